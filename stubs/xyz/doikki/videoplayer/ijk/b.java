package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stand-in under the name the code uses for dkplayer's IjkPlayerFactory (dkplayer-player-ijk is not in the
 * build and its player is native code): b() hands the work to dkplayer-java's Android MediaPlayer factory.
 */
public class b {
    public static PlayerFactory b() {
        return AndroidMediaPlayerFactory.create();
    }
}
