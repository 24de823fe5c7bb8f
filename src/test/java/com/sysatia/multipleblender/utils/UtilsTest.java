/*
 * Checks two helpers on Robolectric's Android. A stored preference string is read back and
 * outlives repeated or null writes. Util.dpToPx turns dp into whole pixels for a fixed screen
 * density.
 */
package com.sysatia.multipleblender.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void preferenceIsKeptAndARepeatWritesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("none", AppPreferences.getPreference("key", "none", activity));
        assertTrue(AppPreferences.setPreference("key", "value", activity));
        assertEquals("value", AppPreferences.getPreference("key", "none", activity));
        // Writing the value already stored returns false, and so does a null value. The raw
        // SharedPreferences read below shows the stored string is still there.
        assertFalse(AppPreferences.setPreference("key", "value", activity));
        assertFalse(AppPreferences.setPreference("key", null, activity));
        assertEquals("value", activity.getSharedPreferences(AppPreferences.Preference_Name, 0).getString("key", null));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxGivesWholePixelsForTheDensity() {
        Resources res = Robolectric.buildActivity(Activity.class).get().getResources();
        // hdpi is density 1.5, so 16 dp is exactly 24 px. 5 dp is 7.5, and the expected 7 shows
        // the fraction is dropped, not rounded up to 8.
        assertEquals(24, Util.dpToPx(res, 16));
        assertEquals(7, Util.dpToPx(res, 5));
    }
}
