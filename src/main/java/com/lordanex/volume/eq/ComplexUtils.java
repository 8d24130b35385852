package com.lordanex.volume.eq;

public class ComplexUtils {

    /**
     * Returns the sum of b[k]·e^(-jwk) divided by the same sum over a, with w in radians per
     * sample. An empty b gives a zero numerator.
     */
    public static Complex evaluateFrequencyResponse(double[] b, double[] a, double w) {
        Complex z = expj(-w);
        Complex num = new Complex(0, 0);
        Complex den = new Complex(0, 0);
        // ztemp holds z to the power i for each term.
        Complex ztemp = new Complex(1, 0);
        for (int i = 0; i < b.length; i++) {
            Complex temp = ztemp.multiply(new Complex(b[i], 0));
            num = num.add(temp);
            ztemp = ztemp.multiply(z);
        }
        ztemp = new Complex(1, 0);
        for (int i = 0; i < a.length; i++) {
            Complex temp = ztemp.multiply(new Complex(a[i], 0));
            den = den.add(temp);
            ztemp = ztemp.multiply(z);
        }

        return num.divide(den);
    }

    public static Complex expj(double radius) {
        return new Complex(Math.cos(radius), Math.sin(radius));
    }
}
