/*
 * Starts the app the way the launcher would and dumps what appears. It asserts the Application
 * class from the manifest, resolves the launch intent through the package manager, checks that the
 * intent targets MainActivity, and drives that activity to RESUMED. It then walks the decor view
 * recursively to stdout, one line per view with class, resource name and text. Finally it draws
 * the decor view into a bitmap and writes it as a PNG, which native graphics mode makes hold real
 * pixels.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as Android makes it: the Application named in the manifest, then the launcher activity
 * created, started and resumed. It prints the activity's view tree and saves its window as target/start.png
 * (the README's start command runs this test alone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {
    @Test
    public void applicationFromManifestThenLauncherActivityResumes() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // getLaunchIntentForPackage returns null when no launcher activity is declared, which
        // would throw here before the assertion.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start, post-create, resume and visible, so the lifecycle is expected
        // to rest at RESUMED.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());

        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(activity, root, "");
        // createBitmap throws for a zero width or height, so this step also relies on the window
        // having been laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png");
        // FileOutputStream does not create directories, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(Activity activity, View view, String indent) {
        // Views without an id print no id part; the others print their resource entry name or,
        // failing that, the number.
        String id = view.getId() == View.NO_ID ? "" : " #" + name(activity, view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so the indentation of the output follows the depth
                // of the tree.
                print(activity, group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(Activity activity, int id) {
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids
            // missing from the resource table, such as ids made at run time; the raw integer is
            // printed instead.
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException notNamed) {
            return Integer.toString(id);
        }
    }
}
