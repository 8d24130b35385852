/*
 * Pairs numerator b and denominator a arrays, storing the given references without copying.
 */
package com.lordanex.volume.eq;

public class FilterCoefficients {

    public double[] b;
    public double[] a;

    public FilterCoefficients(double[] num, double[] den) {
        this.b = num;
        this.a = den;
    }
}
