package com.obsavia.premium;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fills a letters grid: each cell is a button with the letter, and its pronunciation under it
 * when asked for. A tap plays the letter's raw sound.
 */
public class ButtonsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CustomButton> letters;
    private boolean showPronunciation;
    private MediaPlayer audio;

    public ButtonsAdapter(Context context, ArrayList<CustomButton> letters, boolean showPronunciation) {
        this.context = context;
        this.letters = letters;
        this.showPronunciation = showPronunciation;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.letter_button, parent, false);
        }
        final CustomButton letter = letters.get(position);

        Button button = view.findViewById(R.id.letter);
        button.setText(letter.getLetter());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(letter.getSound());
            }
        });

        TextView pronunciation = view.findViewById(R.id.pronunciation);
        pronunciation.setText(letter.getPronunciation());
        pronunciation.setVisibility(showPronunciation ? View.VISIBLE : View.GONE);
        return view;
    }

    private void playSound(String audioName) {
        // Plays the way Vowels.playSound does: a sound still playing is released first.
        stopSound();
        try {
            int audioId = context.getResources().getIdentifier(audioName, "raw", context.getPackageName());

            audio = MediaPlayer.create(context, audioId);

            audio.start();

            // A finished clip releases itself.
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

    /**
     * Releases a sound that still plays. A player already released by its completion listener
     * throws IllegalStateException from isPlaying.
     */
    public void stopSound() {
        try {
            if (audio != null && audio.isPlaying()) {
                audio.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
