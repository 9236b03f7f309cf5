/*
 * Starts DownloadHelper's asynchronous download and waits, idling the main looper, for the failure
 * toast, which must carry the download's title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * APK downloads through the system DownloadManager. The service name the helpers ask for, the completion action
 * and the cursor's column are hidden strings (""): there is no service under "", so a download ends in the
 * failure toast, and no file is ever there to install (a broadcast of action "" with no data also reaches the
 * package receiver, whose filter has the scheme "", and fails there on the missing package name).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadWithNoDownloadServiceShowsTheFailureToast() throws Exception {
        DownloadHelper.getInstance(app).startDownloadAsync("game", "https://example.com/game.apk", "com.example.game", true);
        // Polls up to 100 times at 20 ms, about two seconds. The main looper is idled each time,
        // so a toast posted from the background work gets shown.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("game", ShadowToast.getTextOfLatestToast());
        // Tears down the helper singleton obtained above.
        DownloadHelper.destroy();
    }
}
