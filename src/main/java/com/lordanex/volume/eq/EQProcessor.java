/*
 * Turns one filter setting into second-order filter coefficients for a fixed sample rate.
 * Frequency, gain in dB and factor feed shared terms, and the type code picks the formulas for
 * numerator b and denominator a. All five values are then divided by a0, so the returned a always
 * starts with 1. The b and a arrays match the inputs that ComplexUtils.evaluateFrequencyResponse
 * takes.
 */
package com.lordanex.volume.eq;

public class EQProcessor {
    /**
     * This value is read on each call, so changing this public static changes every later result.
     * Coefficients computed earlier are not updated.
     */
    public static double SAMPLE_RATE = 48000;

    public static FilterCoefficients calculateCoefficients(FilterSetting filterSetting) {
        double frequency = filterSetting.getFrequency();
        double gainDb = filterSetting.getGain();
        double factor = filterSetting.getFactor();
        int type = filterSetting.getFilterType();
        double a0, a1, a2, b0, b1, b2;
        // w0 is the centre or corner frequency in radians per sample; 1000 Hz gives 2π·1000/48000
        // ≈ 0.1309.
        double w0 = 2 * Math.PI * frequency / SAMPLE_RATE;
        // A is the square root of the linear amplitude gain, hence 40 rather than 20. A gain of 6
        // dB gives A = 10^0.15 ≈ 1.413, and 0 dB gives A = 1.
        double A = Math.pow(10, gainDb / 40.0);
        double sn = Math.sin(w0);
        double cs = Math.cos(w0);
        // A larger factor makes alpha smaller and the band narrower. With w0 ≈ 0.1309 and factor
        // 0.707, alpha ≈ 0.1305 / 1.414 ≈ 0.092. A factor of zero makes alpha infinite.
        double alpha = sn / (2 * factor);
        switch (type) {
            // At 0 dB, A = 1, so b and a match term for term and this case passes the signal
            // unchanged.
            case FilterType.PEAK:
                b0 = 1 + alpha * A;
                b1 = -2 * cs;
                b2 = 1 - alpha * A;
                a0 = 1 + alpha / A;
                a1 = -2 * cs;
                a2 = 1 - alpha / A;
                break;

            // The shelves use sqrt(2A)/factor·sn where the other cases use alpha, and the extra A
            // on each b term sets the shelf level.
            case FilterType.LOW_SHELF:
                b0 = A * ((A + 1) - (A - 1) * cs + Math.sqrt(2 * A) / factor * sn);
                b1 = 2 * A * ((A - 1) - (A + 1) * cs);
                b2 = A * ((A + 1) - (A - 1) * cs - Math.sqrt(2 * A) / factor * sn);
                a0 = ((A + 1) + (A - 1) * cs + Math.sqrt(2 * A) / factor * sn);
                a1 = -2 * ((A - 1) + (A + 1) * cs);
                a2 = ((A + 1) + (A - 1) * cs - Math.sqrt(2 * A) / factor * sn);
                break;

            case FilterType.HIGH_SHELF:
                b0 = A * ((A + 1) + (A - 1) * cs + Math.sqrt(2 * A) / factor * sn);
                b1 = -2 * A * ((A - 1) + (A + 1) * cs);
                b2 = A * ((A + 1) + (A - 1) * cs - Math.sqrt(2 * A) / factor * sn);
                a0 = (A + 1) - (A - 1) * cs + Math.sqrt(2 * A) / factor * sn;
                a1 = 2 * ((A - 1) - (A + 1) * cs);
                a2 = (A + 1) - (A - 1) * cs - Math.sqrt(2 * A) / factor * sn;
                break;

            // This case and the high-pass, band-pass and all-pass cases ignore gainDb; only
            // frequency and factor shape them.
            case FilterType.LOW_PASS:
                b0 = (1 - cs) / 2;
                b1 = 1 - cs;
                b2 = (1 - cs) / 2;
                a0 = 1 + alpha;
                a1 = -2 * cs;
                a2 = 1 - alpha;
                break;

            case FilterType.HIGH_PASS:
                b0 = (1 + cs) / 2;
                b1 = -(1 + cs);
                b2 = (1 + cs) / 2;
                a0 = 1 + alpha;
                a1 = -2 * cs;
                a2 = 1 - alpha;
                break;

            case FilterType.BAND_PASS:
                b0 = alpha;
                b2 = -alpha;
                b1 = 0;
                a0 = 1 + alpha;
                a1 = -2 * cs;
                a2 = 1 - alpha;
                break;

            // Here b is a reversed, so the magnitude is 1 at every frequency and only the phase
            // changes.
            case FilterType.ALL_PASS:
                b0 = 1 - alpha;
                b1 = -2 * cs;
                b2 = 1 + alpha;
                a0 = 1 + alpha;
                a1 = -2 * cs;
                a2 = 1 - alpha;
                break;

            // Any code outside the seven filter kinds also lands here, giving b = a = [1, 0, 0], a
            // pass-through.
            case FilterType.DISABLE:
            default:
                b0 = 1;
                b1 = 0;
                b2 = 0;
                a0 = 1;
                a1 = 0;
                a2 = 0;
            //Unity gain
        }

        // Normalize by a0
        b0 /= a0;
        b1 /= a0;
        b2 /= a0;
        a1 /= a0;
        a2 /= a0;

        // Since a0/a0 is exactly 1, the array stores 1.0 directly, and a difference equation built
        // from it needs no division by a[0].
        return new FilterCoefficients(
                new double[]{b0, b1, b2},
                new double[]{1.0, a1, a2}
        );
    }

}
