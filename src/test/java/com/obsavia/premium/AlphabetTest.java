/*
 * Checks the Alphabet screen against its asset and its sounds under Robolectric. One test parses
 * assets/alphabet.json and expects each grid to hold one cell per entry of its normal or strong
 * array. The other taps a letter, reads the grid adapter's private audio player by reflection, and
 * expects it to play the raw resource ba until the activity pauses.
 */
package com.obsavia.premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.GridView;

import com.obsavia.premium.Alphabet.Alphabet;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothGridsHoldAButtonForEachLetterOfAlphabetJson() throws Exception {
        JSONObject alphabet;
        try (InputStream in = context.getAssets().open("alphabet.json")) {
            alphabet = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Alphabet screen = Robolectric.buildActivity(Alphabet.class).setup().get();
        // getChildCount counts the cell views the grid has laid out after setup, so each grid must
        // lay out every entry of its array.
        assertEquals(alphabet.getJSONArray("normal").length(), ((GridView) screen.findViewById(R.id.normal_letters)).getChildCount());
        assertEquals(alphabet.getJSONArray("strong").length(), ((GridView) screen.findViewById(R.id.strong_letters)).getChildCount());
        // Pinning the sizes to 21 and 7 keeps the equal counts above from passing with empty
        // arrays.
        assertEquals(21, alphabet.getJSONArray("normal").length());
        assertEquals(7, alphabet.getJSONArray("strong").length());
    }

    @Test
    public void aTapPlaysTheLettersSoundAndLeavingTheScreenStopsIt() {
        int ba = context.getResources().getIdentifier("ba", "raw", context.getPackageName());
        // Robolectric's shadow player prepares only sources it has media info for. This registers
        // a 300 ms clip with no preparation delay for the android.resource URI of ba, before the
        // tap creates the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + ba), new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<Alphabet> controller = Robolectric.buildActivity(Alphabet.class).setup();

        Launch.viewWithText(controller.get(), "ب").performClick();
        Object adapter = ((GridView) controller.get().findViewById(R.id.normal_letters)).getAdapter();
        MediaPlayer audio = ReflectionHelpers.getField(adapter, "audio");
        assertEquals(ba, shadowOf(audio).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(audio).getState());

        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(audio).getState());
    }
}
