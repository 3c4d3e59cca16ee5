/*
 * Lists hadiths from the hadiths.json asset. getHadiths reads the file and passes its text to
 * createArray, which collects the "hadith" string of each entry in the "hadiths" array.
 * createAdapter then binds that list to a ListView whose rows render each string as HTML. onCreate
 * calls them in that order because the adapter's getCount reads the hadiths field.
 */
package com.obsavia.premium.Hadiths;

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

public class Hadiths extends AppCompatActivity {

    private ListView hadithsList;
    private ArrayList<String> hadiths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadiths);

        getHadiths();
        createAdapter();

    }

    private void getHadiths() {
        String json = "";
        try {
            InputStream is = getAssets().open("hadiths.json");

            // The byte count from available() sizes the buffer, which is decoded as UTF-8 once the
            // stream is closed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");

            createArray(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void createArray(String jsonString) {
        // Rebuilt on every call. Entries parsed before a JSONException stay, so if the fifth entry
        // has no "hadith" key the list shows four.
        hadiths = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("hadiths");

            for (int c = 0; c < jsonArray.length(); c++) {
                JSONObject object = jsonArray.getJSONObject(c);
                hadiths.add(object.getString("hadith"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept in the row view's tag so that recycled rows skip findViewById.
     */
    private class HadithHolder {
        protected TextView hadith;

        HadithHolder(View view) {
            hadith = view.findViewById(R.id.hadith);
        }
    }

    private void createAdapter() {
        hadithsList = findViewById(R.id.hadiths_list);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return hadiths.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                HadithHolder holder;

                // A null view means no row is available for recycling, so a new one is inflated
                // with no parent and tagged with its holder.
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.hadiths_adapter, null);
                    holder = new HadithHolder(view);
                    view.setTag(holder);
                } else {
                    holder = (HadithHolder) view.getTag();
                }

                // API 24 and above take a flags argument, with compact mode putting single line
                // breaks between block elements. Earlier versions fall back to the one-argument
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.hadith.setText(Html.fromHtml(hadiths.get(i), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.hadith.setText(Html.fromHtml(hadiths.get(i)));
                }
                return view;
            }
        };
        hadithsList.setAdapter(adapter);
    }

    public void goBack(View view) {
        // Bypasses this class's onBackPressed override by calling the superclass directly.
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
}
