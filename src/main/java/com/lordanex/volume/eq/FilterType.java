/*
 * Integer filter codes matched by EQProcessor; any other value falls to its pass-through default,
 * like DISABLE.
 */
package com.lordanex.volume.eq;

public class FilterType {
    public static final int DISABLE = 0;
    public static final int LOW_SHELF = 1;
    public static final int PEAK = 2;
    public static final int HIGH_SHELF = 3;
    public static final int LOW_PASS = 4;
    public static final int HIGH_PASS = 5;
    public static final int BAND_PASS = 6;
    public static final int ALL_PASS = 7;
}
