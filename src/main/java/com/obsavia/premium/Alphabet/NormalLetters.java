/*
 * Builds the normal letter grid. onViewCreated reads alphabet.json from assets, turns each entry
 * of its "normal" array into a CustomButton, and hands the list to a ButtonsAdapter on an expanded
 * DynamicGridView. The adapter is kept in a field so onPause and onDestroy can stop any sound it
 * is playing, and both rely on onViewCreated having run first.
 */
package com.obsavia.premium.Alphabet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obsavia.premium.ButtonsAdapter;
import com.obsavia.premium.CustomButton;
import com.obsavia.premium.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NormalLetters extends Fragment {

    private ArrayList<CustomButton> lettersList;
    private ButtonsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private String getLettersFromJSON() {
        // Stays empty if the asset cannot be opened or read; the JSONObject constructor then
        // throws on it, and the list stays empty.
        String json = "";
        try {
            InputStream inputStream = getResources().getAssets().open("alphabet.json");
            int sizeOfFile = inputStream.available();
            byte[] buffer = new byte[sizeOfFile];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return json;
    }

    private void saveLettersInArray() {
        try {
            String json = getLettersFromJSON();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("normal");
            // Each entry must carry the string fields letter, pronunciation and sound. A missing
            // one throws JSONException, which ends the loop and keeps only earlier entries: with
            // three entries where the second lacks sound, the list holds just the first.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject innerObject = jsonArray.getJSONObject(i);

                CustomButton letter = new CustomButton();
                letter.setLetter(innerObject.getString("letter"));
                letter.setPronunciation(innerObject.getString("pronunciation"));
                letter.setSound(innerObject.getString("sound"));
                lettersList.add(letter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_normal_letters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DynamicGridView gridView = view.findViewById(R.id.letters_container);
        // The list must exist before saveLettersInArray, which adds to it. A fresh list per view
        // means a recreated view does not repeat letters.
        lettersList = new ArrayList<>();
        saveLettersInArray();
        adapter = new ButtonsAdapter(getActivity(),lettersList, true);
        gridView.setExpanded(true);
        gridView.setAdapter(adapter);
        gridView.setVerticalScrollBarEnabled(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopSound();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.stopSound();
    }
}
