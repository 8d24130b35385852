/*
 * Carries one integer volume value in a public mutable field.
 */
package com.lordanex.volume;

public class Dc06VolumeEvent {

    public int volume;

    public Dc06VolumeEvent(int volume){
        this.volume=volume;
    }

}
