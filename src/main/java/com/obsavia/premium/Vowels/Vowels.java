/*
 * An activity screen that builds an HTML explanation of three vowel marks, shows it in two text
 * views, and plays a raw audio clip named by the tag of a tapped view. onCreate allocates the
 * three-slot array, finds the views, fills the array, then formats the text. That order matters,
 * because getExplanation reads vowels[0] to vowels[2]. The audio field is shared by playSound and
 * the pause and destroy callbacks, which release it if it is still playing.
 */
package com.obsavia.premium.Vowels;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obsavia.premium.Letter;
import com.obsavia.premium.R;
import com.obsavia.premium.ShareApp;

public class Vowels  extends AppCompatActivity{

    private TextView vowelsText;
    private TextView secondText;

    /**
     * Three entries in the fixed order fetha, kesra, damma; getExplanation reads them by these
     * indexes.
     */
    private Letter[] vowels;
    /**
     * The most recently created player; each playSound call replaces it.
     */
    private MediaPlayer audio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowels);

        vowels = new Letter[3];

        vowelsText = findViewById(R.id.vowels_text);
        secondText = findViewById(R.id.vowels_second_text);

        saveVowelsInArray();
        setExplanationText();

    }

    private void setExplanationText() {
        String explanation = getExplanation();

        String aboveStrong = getString(R.string.vowels_above_strong);

        // The Html.fromHtml overload with a flags argument exists only from API 24 (N), so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vowelsText.setText(Html.fromHtml(explanation, Html.FROM_HTML_MODE_COMPACT));
            secondText.setText(Html.fromHtml(aboveStrong, Html.FROM_HTML_MODE_COMPACT));
        } else {
            vowelsText.setText(Html.fromHtml(explanation));
            secondText.setText(Html.fromHtml(aboveStrong));
        }
    }

    private String getExplanation() {
        String mainExplanation = getString(R.string.vowels_explain) + ":";

        // Each item starts with a line break plus non-breaking spaces around a dash, which renders
        // as an indented list entry; the later items add a leading comma so the list reads as one
        // sentence.
        String first = " <br/> &nbsp;&nbsp;-&nbsp;&nbsp;"+ getString(R.string.fetha_text) + vowels[0].getLetter() + getString(R.string.is_read) + vowels[0].getPronunciation();

        String second = ", <br/> &nbsp;&nbsp;-&nbsp;&nbsp;" + getString(R.string.kesra_text) + " "+ vowels[1].getLetter() + getString(R.string.is_read) + vowels[1].getPronunciation();

        String third = ", <br/> &nbsp;&nbsp;-&nbsp;&nbsp;" + getString(R.string.damme_text) + " "+  vowels[2].getLetter() + getString(R.string.is_read) + vowels[2].getPronunciation()  ;

        return mainExplanation + first + second + third;
    }

    private void saveVowelsInArray() {
        Letter fetha = new Letter();
        // The mark is wrapped in a red, space-padded span, and the pronunciation is bold, so both
        // stand out once the HTML is parsed.
        fetha.setLetter("<span style=\"color:red\"> &nbsp;&nbsp;"+ getString(R.string.vowel_fetha) + " &nbsp;&nbsp;</span>");
        fetha.setPronunciation("<strong> e</strong>");

        Letter kesra = new Letter();
        kesra.setLetter("<span style=\"color:red\"> &nbsp;&nbsp;"+ getString(R.string.vowel_kesra) + " &nbsp;&nbsp;</span>");
        kesra.setPronunciation("<strong> i</strong>");

        Letter damma = new Letter();
        damma.setLetter("<span style=\"color:red\"> &nbsp;&nbsp;"+ getString(R.string.vowel_damme) + " &nbsp;&nbsp;</span>");
        damma.setPronunciation("<strong> u</strong>");

        vowels[0] = fetha;
        vowels[1] = kesra;
        vowels[2] = damma;
    }


    public void playSound(View view){


        System.out.println("sdfsdf " + view.getTag().toString());

        // The tag must name a file in res/raw: a tag "x" resolves to R.raw.x. An unknown name
        // gives id 0, create then returns null, and start throws, which the catch below logs.
        final String audioName = view.getTag().toString();

        try {
            // Calling isPlaying on a player that was already released throws
            // IllegalStateException, so the check is wrapped and the error is only logged.
            if(audio!=null && audio.isPlaying()){
                audio.release();
            }
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
        try{

            int audioId = getResources().getIdentifier(audioName, "raw", getPackageName());

            audio = MediaPlayer.create(this, audioId);

            audio.start();

            // Frees the player once its clip finishes.
            audio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops a clip that is still playing when the screen leaves the foreground.
        try {
            if(audio!=null && audio.isPlaying()){
                audio.release();
            }
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if(audio!=null && audio.isPlaying()){
                audio.release();
            }
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A click handler that behaves like the system back button.
     */
    public void goBack(View view) {
        super.onBackPressed();
    }

    public void shareApp(View view) {
        new ShareApp(this).share();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
