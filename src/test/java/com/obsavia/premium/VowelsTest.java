/*
 * Checks the Vowels screen: its two explanation texts, which sound a tagged vowel plays and when
 * it stops, and that a tag naming no sound leaves the screen running with no player.
 */
package com.obsavia.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.obsavia.premium.Vowels.Vowels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VowelsTest {

    @Test
    public void theExplanationShowsEachVowelAndHowItIsRead() {
        Vowels screen = Robolectric.buildActivity(Vowels.class).setup().get();
        // Runs of whitespace and non-breaking spaces collapse to one space, so the phrases match
        // however the text is wrapped.
        String text = ((TextView) screen.findViewById(R.id.vowels_text)).getText().toString().replaceAll("[\\s\\u00a0]+", " ");
        assertTrue(text, text.contains("Fetha ـَ is read as e,"));
        assertTrue(text, text.contains("Kesra ـِ is read as i,"));
        assertTrue(text, text.contains("Damme ـُ is read as u"));
        String second = ((TextView) screen.findViewById(R.id.vowels_second_text)).getText().toString();
        // No '<' in the second text means its markup was rendered, not shown as written.
        assertTrue(second, second.contains("fetha is read as a") && !second.contains("<"));
    }

    @Test
    public void aTapOnAVowelPlaysItsSoundUntilTheScreenLeaves() {
        ActivityController<Vowels> controller = Robolectric.buildActivity(Vowels.class).setup();
        Vowels screen = controller.get();
        int kesra = screen.getResources().getIdentifier("kesra", "raw", screen.getPackageName());
        // The media info is registered after setup but before the tap, which creates the player.
        // It gives the kesra resource a 300 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + screen.getPackageName() + "/" + kesra), new ShadowMediaPlayer.MediaInfo(300, 0));

        // The vowel's view is found by a tag equal to its raw sound's name, and the activity keeps
        // the player in its own audio field.
        screen.getWindow().getDecorView().findViewWithTag("kesra").performClick();
        MediaPlayer audio = ReflectionHelpers.getField(screen, "audio");
        assertEquals(kesra, shadowOf(audio).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(audio).getState());

        controller.pause();
        // END means the player was released when the activity paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
    }

    @Test
    public void aTagThatNamesNoSoundPlaysNothing() {
        Vowels screen = Robolectric.buildActivity(Vowels.class).setup().get();
        View view = new View(screen);
        view.setTag("no_such_sound");
        screen.playSound(view);
        assertNull(ReflectionHelpers.getField(screen, "audio"));
        assertFalse(screen.isFinishing());
    }
}
