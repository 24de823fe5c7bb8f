/*
 * Robolectric tests of the result screen with native graphics. One checks that the bitmap in
 * EditActivity.bm2 is shown as it is and that tapping a strip item copies that item's filter onto
 * the result; the other builds every strip row and checks that row 0 has no filter and the other
 * eighteen each carry a different colour matrix.
 */
package com.sysatia.multipleblender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.ImageView;

import com.sysatia.multipleblender.Model.Effect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEditActivityTest {

    /**
     * Reads a view's filter back as its 20 matrix values, or null when it has none; any filter set
     * here is a ColorMatrixColorFilter.
     */
    private static float[] matrixOf(ImageView view) {
        if (view.getColorFilter() == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void showsTheCollageAndATapOnAnEffectPutsItOnTheResult() {
        // bm2 is static and must be set before the activity is built, because onCreate reads it.
        EditActivity.bm2 = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        NewEditActivity activity = Robolectric.buildActivity(NewEditActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(EditActivity.bm2, ((BitmapDrawable) activity.img_result.getDrawable()).getBitmap());
        assertEquals(19, activity.effect_list.getAdapter().getCount());

        activity.effect_list.performItemClick(activity.effect_list.getChildAt(2), 2, 0);
        // The expected matrix comes from applying effect 2 to a fresh ImageView; a delta of 0
        // demands exact equality.
        ImageView expected = new ImageView(activity);
        Effect.applyEffect2(expected);
        assertArrayEquals(matrixOf(expected), matrixOf(activity.img_result), 0);

        activity.effect_list.performItemClick(activity.effect_list.getChildAt(0), 0, 0);
        // Tapping row 0 takes the filter away again.
        assertNull(activity.img_result.getColorFilter());
    }

    @Test
    public void eachThumbnailWearsItsOwnEffectAndTheFirstNone() {
        NewEditActivity activity = Robolectric.buildActivity(NewEditActivity.class).setup().get();
        Adapter effects = activity.effect_list.getAdapter();
        List<List<Float>> seen = new ArrayList<>();
        for (int position = 0; position < effects.getCount(); position++) {
            // getView with no recycled view builds every row fresh, including rows never on
            // screen.
            ImageView thumbnail = effects.getView(position, null, activity.effect_list).findViewById(R.id.img);
            assertNotNull(thumbnail.getDrawable());
            float[] matrix = matrixOf(thumbnail);
            assertEquals(position == 0, matrix == null);
            if (matrix != null) {
                List<Float> values = new ArrayList<>();
                for (float value : matrix) {
                    values.add(value);
                }
                // Lists compare by value, so two effects with identical matrices fail here.
                assertEquals("effect " + position + " repeats another", -1, seen.indexOf(values));
                seen.add(values);
            }
        }
        assertEquals(18, seen.size());
    }
}
