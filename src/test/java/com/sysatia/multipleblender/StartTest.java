/*
 * Starts the app the way a device would and checks its first screen under Robolectric. It finds
 * the launcher activity through the package manager's launch intent, runs it through its
 * lifecycle, and draws its window into a PNG. It then taps the start view and checks that the
 * activity it asks for is BgSelectActivity.
 */
package com.sysatia.multipleblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the activity that the manifest names for the launcher, as a device's
 * launcher would, and writes a picture of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherScreenShowsAndOpensTheFramePicker() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This intent comes from the merged manifest. If no activity declares the launcher
        // category it is null, and the next line fails with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the decor view is laid out before it is
        // measured below; createBitmap throws on a zero width or height.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        File png = new File("target", "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);

        activity.findViewById(R.id.start).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back from the activity's shadow.
        assertEquals(BgSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
