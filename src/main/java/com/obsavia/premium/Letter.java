package com.obsavia.premium;

/**
 * A letter or vowel mark and how it is read.
 */
public class Letter {

    private String letter;
    private String pronunciation;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }
}
