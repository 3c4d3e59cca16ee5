package com.obsavia.premium;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system's share sheet with a text that names the app and its store page.
 */
public class ShareApp {

    private final Activity activity;

    public ShareApp(Activity activity) {
        this.activity = activity;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
