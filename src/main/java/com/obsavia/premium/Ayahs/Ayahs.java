/*
 * Lists ayahs from the ayahs.json asset. getAyahs reads the file, createArray pulls the "ayah"
 * string from each entry of its "ayahs" array, and createAdapter shows them in a ListView through
 * an anonymous BaseAdapter that renders each string as HTML. getAyahs must run before
 * createAdapter because getCount reads the ayahs field.
 */
package com.obsavia.premium.Ayahs;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavia.premium.R;
import com.obsavia.premium.ShareApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ayahs extends AppCompatActivity {

    private ListView ayahsList;
    private ArrayList<String> ayahs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayahs);

        getAyahs();
        createAdapter();
    }

    private void getAyahs() {
        String json = "";
        try {
            InputStream is = getAssets().open("ayahs.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

            // Called only after the whole read has succeeded. On IOException the stack trace is
            // printed and parsing is skipped.
            createArray(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createArray(String jsonString) {
        // A new list is built on each call. Entries added before a JSONException are kept: if the
        // third entry lacks "ayah", only the first two are shown.
        ayahs = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("ayahs");

            for (int c = 0; c < jsonArray.length(); c++) {
                JSONObject object = jsonArray.getJSONObject(c);
                ayahs.add(object.getString("ayah"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createAdapter() {
        ayahsList = findViewById(R.id.ayahsList);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return ayahs.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows arrive in convertView with their AyahHolder in the tag, so
                // findViewById runs only when a row is first inflated.
                View view = convertView;
                AyahHolder holder;

                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Reuses the hadiths_adapter row layout; its TextView with id hadith holds the
                    // ayah text.
                    view = inflater.inflate(R.layout.hadiths_adapter, null);
                    holder = new AyahHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (AyahHolder) view.getTag();
                }

                // From API 24 (N), fromHtml takes a flags argument, and FROM_HTML_MODE_COMPACT
                // separates block elements with single line breaks. Older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.ayah.setText(Html.fromHtml(ayahs.get(position), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.ayah.setText(Html.fromHtml(ayahs.get(position)));
                }

                return view;
            }
        };
        ayahsList.setAdapter(adapter);
    }

    public void goBack(View view) {
        super.onBackPressed();
    }

    public void shareApp(View view) {
        new ShareApp(this).share();
    }

    @Override
    public void onBackPressed() {
        // Perform the transition back
        super.onBackPressed();
    }

    /**
     * Caches the row's TextView so it is looked up once per inflated row.
     */
    private class AyahHolder {
        protected TextView ayah;

        AyahHolder(View view) {
            ayah = view.findViewById(R.id.hadith);
        }
    }
}
