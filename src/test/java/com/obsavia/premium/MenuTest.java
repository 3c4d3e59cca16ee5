/*
 * Checks that each menu button starts the activity its screen is named after.
 */
package com.obsavia.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachMenuButtonStartsItsScreen() throws Exception {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String screen : new String[] {"Alphabet", "Vowels", "Ayahs", "Hadiths", "Dua"}) {
            Launch.viewWithText(menu, screen).performClick();
            // getNextStartedActivity returns and removes the intent the click started, so each
            // pass sees only its own.
            Intent started = shadowOf(menu).getNextStartedActivity();
            // A button labelled Vowels must resolve, through the manifest, to
            // com.obsavia.premium.Vowels.Vowels. That class is then built with the started intent
            // and must not finish at once.
            String name = "com.obsavia.premium." + screen + "." + screen;
            assertEquals(name, menu.getPackageManager().resolveActivity(started, 0).activityInfo.name);
            Activity opened = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup().get();
            assertFalse(opened.isFinishing());
        }
    }
}
