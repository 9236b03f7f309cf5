package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in under the name the code uses for the video view of a dkplayer fork; dkplayer-java 3.3.7 (in the
 * build) lacks the class, so this hands the work to its BaseVideoView and adds what the fork had: play a
 * (proxy) URL while remembering the original one (l0, y), a play-state listener (a, added with j) and a
 * progress listener (b, added with R: percent played each second while playing; reset on release).
 */
public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private final List<b> progressListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String originalUrl;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            if (duration > 0) {
                int percent = (int) (getCurrentPosition() * 100 / duration);
                for (b listener : progressListeners) listener.onProgress(percent);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public MyVideoView(Context context) {
        super(context);
        addOnStateChangeListener(new SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                handler.removeCallbacks(progressTick);
                if (playState == STATE_PLAYING) handler.post(progressTick);
            }
        });
    }

    public interface a {
        void onPlayStateChanged(int playState);
    }

    public interface b {
        void onProgress(int progress);

        void onPlayerReset();
    }

    public void j(final a listener) {
        addOnStateChangeListener(new SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    public void R(b listener) {
        progressListeners.add(listener);
    }

    public String y() {
        return originalUrl;
    }

    public void l0(String playUrl, String url) {
        release();
        originalUrl = url;
        setUrl(playUrl);
        start();
    }

    @Override
    public void release() {
        super.release();
        handler.removeCallbacks(progressTick);
        for (b listener : progressListeners) listener.onPlayerReset();
    }
}
