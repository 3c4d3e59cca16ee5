/*
 * Hosts the alphabet screen by inflating its layout. goBack and shareApp are public and take a
 * View, the signature Android needs for click handlers bound from layout XML.
 */
package com.obsavia.premium.Alphabet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavia.premium.R;
import com.obsavia.premium.ShareApp;

public class Alphabet extends AppCompatActivity {

    private FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alfphabet);

        bannerContainer = findViewById(R.id.bannerContainer);
    }

    public void goBack(View view) {
        // Calls the superclass directly, so this class's own onBackPressed override is bypassed.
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
