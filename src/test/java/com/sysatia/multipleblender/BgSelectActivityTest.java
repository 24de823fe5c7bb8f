/*
 * Robolectric tests of the frame picker: the grid's frames, the editor opened with the tapped
 * frame, and the two ways back. waitForDrawable is shared with EditActivityTest for any image that
 * Glide loads.
 */
package com.sysatia.multipleblender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BgSelectActivityTest {

    /** Glide decodes on its own threads and posts the drawable to the main looper. */
    static void waitForDrawable(ImageView view) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round runs the main looper so
        // posted results are applied, and the assert fails the test if none arrived.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void gridListsTheFramesAndATapOpensTheEditorWithThatFrame() throws Exception {
        // setup takes the activity through create, start and resume.
        BgSelectActivity activity = Robolectric.buildActivity(BgSelectActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridBack);
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals(R.drawable.c18, grid.getAdapter().getItem(15));
        waitForDrawable(grid.getChildAt(0).findViewById(R.id.img1));

        // Position 4 must send c5 to the editor in the FrmID extra.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(R.drawable.c5, editor.getExtras().getInt("FrmID"));
    }

    @Test
    public void backIconOpensTheStartScreenAndSystemBackFinishes() {
        BgSelectActivity activity = Robolectric.buildActivity(BgSelectActivity.class).setup().get();
        // The back icon starts MainActivity, while system back finishes this screen instead.
        activity.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
