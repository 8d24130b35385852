/*
 * Carries one integer volume value in a public mutable field.
 */
package com.lordanex.volume;

public class NormalVolumeEvent {

    public int volume;

    public NormalVolumeEvent(int volume){
        this.volume=volume;
    }

}
