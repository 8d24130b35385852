/*
 * Carries one integer filter value in a public mutable field.
 */
package com.lordanex.volume;

public class DigitalFilterEvent {

    public int value;

    public DigitalFilterEvent(int value){
        this.value=value;
    }

}
