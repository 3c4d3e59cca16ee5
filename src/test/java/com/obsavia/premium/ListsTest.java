/*
 * Checks that the Ayahs and Hadiths lists show one row per entry of their JSON asset, each row
 * rendered from its entry.
 */
package com.obsavia.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.premium.Ayahs.Ayahs;
import com.obsavia.premium.Hadiths.Hadiths;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Reads the array under key from the asset file and compares it with the list's adapter row by
     * row. Each row is built with getView and no view to reuse. Its text must be non-empty, hold
     * no '<' left from markup, and have its first line inside the entry. For example, a row whose
     * first line is A passes when the entry contains A.
     */
    private void assertShowsEachEntryRendered(Activity screen, int listId, String file, String key) throws Exception {
        JSONArray entries;
        try (InputStream in = screen.getAssets().open(file)) {
            entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(key);
        }
        ListView list = screen.findViewById(listId);
        ListAdapter rows = list.getAdapter();
        assertEquals(entries.length(), rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            String text = ((TextView) rows.getView(i, null, list)).getText().toString();
            assertTrue(text, !text.isEmpty() && !text.contains("<") && entries.getString(i).contains(text.split("\n")[0]));
        }
    }

    @Test
    public void eachScreenShowsOneRenderedRowPerEntryOfItsFile() throws Exception {
        assertShowsEachEntryRendered(Robolectric.buildActivity(Ayahs.class).setup().get(), R.id.ayahsList, "ayahs.json", "ayahs");
        assertShowsEachEntryRendered(Robolectric.buildActivity(Hadiths.class).setup().get(), R.id.hadiths_list, "hadiths.json", "hadiths");
    }
}
