/*
 * Holds one filter band: position, type code, frequency, gain and factor. EQProcessor reads it to
 * build coefficients, and EqualizerManager copies it field by field. All fields are primitives, so
 * the copy constructor and clone both give a fully independent object.
 */
package com.lordanex.volume.eq;

public class FilterSetting implements Cloneable {
    private int filterIndex;
    private int filterType;
    /**
     * Whole hertz; EQProcessor divides it by its sample rate.
     */
    private int frequency;
    /**
     * Decibels; only the peak and shelf types use it.
     */
    private double gain;
    /**
     * EQProcessor divides by it, so zero yields infinite coefficients.
     */
    private double factor;

    @Override
    public String toString() {
        return "FilterSetting{" +
                "filterIndex=" + filterIndex +
                ", filterType=" + filterType +
                ", frequency=" + frequency +
                ", gain=" + gain +
                ", factor=" + factor +
                '}';
    }

    public double getFactor() {
        return factor;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getFrequency() {
        return frequency;
    }

    public double getGain() {
        return gain;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    public void setFilterSetting(int filterIndex, boolean enabled, int filterType, int frequency, double gain, double factor) {
        this.filterIndex = filterIndex;
        this.filterType = filterType;
        this.frequency = frequency;
        this.gain = gain;
        this.factor = factor;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGain(double gain) {
        this.gain = gain;
    }


    public FilterSetting() {
    }

    /**
     * Copies all five fields; the result shares nothing with the source.
     */
    public FilterSetting(FilterSetting setting) {
        filterIndex = setting.getFilterIndex();
        filterType = setting.getFilterType();
        frequency = setting.getFrequency();
        gain = setting.getGain();
        factor = setting.getFactor();
    }

    /**
     * Gives the same field-for-field copy as the copy constructor; the class implements Cloneable,
     * so super.clone succeeds.
     */
    @Override
    public FilterSetting clone() {
        FilterSetting result = null;
        try {
            result = (FilterSetting)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
