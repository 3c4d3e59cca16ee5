package com.obsavia.premium;

/**
 * A letter of the alphabet grids, with the name of the raw resource that plays it.
 */
public class CustomButton extends Letter {

    private String sound;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
