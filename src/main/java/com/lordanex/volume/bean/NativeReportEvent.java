/*
 * Carries a type code with up to four int values. Each constructor fills only the leading fields
 * and leaves the rest at 0, so a reader can't tell an omitted value from a sent 0. All fields stay
 * public and mutable.
 */
package com.lordanex.volume.bean;

public class NativeReportEvent {
    public int type;
    public int value ;
    public int value1;
    public int value2;
    public int value3;

    public NativeReportEvent(int type , int value) {
        this.type = type;
        this.value = value;
    }

    public NativeReportEvent(int type , int value , int value1) {
        this.type = type;
        this.value = value;
        this.value1 = value1;
    }

    public NativeReportEvent(int type , int value , int value1 , int value2) {
        this.type = type;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
    }

    public NativeReportEvent(int type , int value , int value1 , int value2 , int value3) {
        this.type = type;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
