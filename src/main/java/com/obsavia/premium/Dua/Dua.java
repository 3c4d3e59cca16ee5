/*
 * Shows a fixed dua screen from its layout. goBack and shareApp take a View so the layout can bind
 * them as click handlers, and shareApp hands this activity to ShareApp.
 */
package com.obsavia.premium.Dua;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavia.premium.R;
import com.obsavia.premium.ShareApp;

public class Dua extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dua);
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
}
