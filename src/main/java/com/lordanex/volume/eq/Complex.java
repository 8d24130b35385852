package com.lordanex.volume.eq;

/**
 * Immutable value: every operation returns a new instance and leaves both operands unchanged.
 */
public class Complex {

    public final double re;
    public final double im;

    public Complex(double re, double im) {

        this.re = re;
        this.im = im;
    }

    public static Complex fromPolar(double r, double theta) {
        return new Complex(r * Math.cos(theta), r * Math.sin(theta));
    }

    // return |this|
    public double abs() {
        // hypot avoids the overflow or underflow that squaring very large or very tiny parts would
        // cause.
        return Math.hypot(re, im);
    }  // Math.sqrt(re*re + im*im)

    // return a + b
    public Complex add(Complex b) {
        Complex a = this;
        return new Complex(a.re + b.re, a.im + b.im);
    }

    // return a new Complex object whose value is the complex conjugate of this
    public Complex conjugate() {
        return new Complex(re, -im);
    }

    // return a / b
    public Complex divide(Complex b) {
        Complex a = this;
        // d is |b| squared, and the numerator is a times the conjugate of b. For (1+2i)/(3+4i), d
        // = 25 and the result is 0.44 + 0.08i.
        double d = b.re * b.re + b.im * b.im;
        return new Complex((a.re * b.re + a.im * b.im) / d, (a.im * b.re - a.re * b.im) / d);
    }

    // return a * b
    public Complex multiply(Complex b) {
        Complex a = this;
        return new Complex(a.re * b.re - a.im * b.im, a.re * b.im + a.im * b.re);
    }

    // return the phase angle in radians
    public double phase() {
        return Math.atan2(im, re);
    }  // between -pi and pi

    // return a - b
    public Complex subtract(Complex b) {
        Complex a = this;
        return new Complex(a.re - b.re, a.im - b.im);
    }

    // return a string representation of the invoking Complex object
    @Override
    public String toString() {
        // The sign is printed separately, so 1 - 2i shows as "(1.000000 - 2.000000i)".
        return String.format("(%f %c %fi)", re, (im >= 0) ? '+' : '-', Math.abs(im));
    }

}
