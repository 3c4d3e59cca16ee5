/*
 * Checks the Dua text, and the Share and Back buttons on five screens. Launch.viewWithText throws
 * an AssertionError when no view shows the text, so each lookup is itself an assertion.
 */
package com.obsavia.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obsavia.premium.Alphabet.Alphabet;
import com.obsavia.premium.Ayahs.Ayahs;
import com.obsavia.premium.Dua.Dua;
import com.obsavia.premium.Hadiths.Hadiths;
import com.obsavia.premium.Vowels.Vowels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuaTest {

    @Test
    public void theDuaScreenShowsTheDua() {
        Dua screen = Robolectric.buildActivity(Dua.class).setup().get();
        Launch.viewWithText(screen, screen.getString(R.string.dua_arabic));
        Launch.viewWithText(screen, "My Lord, expand for me my chest");
    }

    @Test
    public void everyScreenSharesTheAppAndGoesBack() {
        // The array is raw, so each element is taken as an Activity class by the loop variable.
        for (Class<? extends Activity> type : new Class[] {Alphabet.class, Vowels.class, Ayahs.class, Hadiths.class, Dua.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();

            Launch.viewWithText(screen, "Share").performClick();
            // The Share click starts a chooser whose EXTRA_INTENT holds a plain-text ACTION_SEND
            // intent. Its text must name the app and end with this package's store id.
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("Arabic Alphabet") && text.endsWith("?id=com.obsavia.premium"));

            Launch.viewWithText(screen, "Back").performClick();
            // Back must finish the screen, and the class name in the message tells which of the
            // five failed.
            assertTrue(type.getName(), screen.isFinishing());
        }
    }
}
