package com.obsavia.premium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example: runs the app from the launcher activity that the manifest names, Robolectric
 * being its host. Each comma-separated word of the system property taps clicks the view whose text
 * holds it, e.g. mvn -q test -Dtest=Launch -Dtaps=Alphabet,ب. At the end it prints the texts on
 * the current screen and writes its screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (String word : System.getProperty("taps", "").split(",")) {
            if (!word.isEmpty()) {
                viewWithText(current(), word).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                follow(shadowOf(current()).getNextStartedActivity());
            }
        }
        View root = current().getWindow().getDecorView();
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The first view on the activity's screen whose text holds the given text, ignoring case. */
    static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            throw new AssertionError("No view shows " + text + " on " + activity.getLocalClassName());
        }
        return found.get(0);
    }

    private Activity current() {
        return screens.peek().get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        ResolveInfo screen = app.getPackageManager().resolveActivity(intent, 0);
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(screen.activityInfo.name).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** A screen of the app comes to the front; any other intent is what the system would show. */
    private void follow(Intent started) throws ClassNotFoundException {
        if (started != null) {
            ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
            if (screen != null && app.getPackageName().equals(screen.activityInfo.packageName)) {
                open(started);
            } else {
                for (Intent shown = started; shown != null; shown = shown.getParcelableExtra(Intent.EXTRA_INTENT)) {
                    System.out.println("The system shows " + shown + " " + shown.getExtras());
                }
            }
        }
        if (current().isFinishing() && screens.size() > 1) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
        }
    }

    private void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
