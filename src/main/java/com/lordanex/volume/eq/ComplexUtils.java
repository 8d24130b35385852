/*
 * Evaluates a digital filter's transfer function on the unit circle using Complex arithmetic.
 */
package com.lordanex.volume.eq;

public class ComplexUtils {

    /**
     * w is in radians per sample, and each loop adds coefficient k times e^(-jwk). For example, b
     * = a = {1, 0, 0} gives 1 + 0i at any w.
     */
    public static Complex evaluateFrequencyResponse(double[] b, double[] a, double w) {
        Complex z = expj(-w);
        Complex num = new Complex(0, 0);
        Complex den = new Complex(0, 0);
        Complex ztemp = new Complex(1, 0);
        for (int i = 0; i < b.length; i++) {
            num = num.add(ztemp.multiply(new Complex(b[i], 0)));
            ztemp = ztemp.multiply(z);
        }
        ztemp = new Complex(1, 0);
        for (int i = 0; i < a.length; i++) {
            den = den.add(ztemp.multiply(new Complex(a[i], 0)));
            ztemp = ztemp.multiply(z);
        }

        return num.divide(den);
    }

    public static Complex expj(double angle) {
        return new Complex(Math.cos(angle), Math.sin(angle));
    }
}
