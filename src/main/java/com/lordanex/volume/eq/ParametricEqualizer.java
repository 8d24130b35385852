/*
 * Holds one named equalizer preset: an id, a name, a description, an integer total gain and a list
 * of filter settings. The no-argument constructor starts the list with ten default filter
 * settings. The copy constructor builds a new list of new settings, while copyNoId overwrites the
 * existing settings in place and leaves the id alone.
 */
package com.lordanex.volume.eq;

import java.util.ArrayList;
import java.util.List;

/**
 * Parametric Equalizer Description
 *
 */

public class ParametricEqualizer {
    private int settingId;
    private String name;                                   // name
    private String description;                            // Description

    private int totalGain = 0;

    /**
     * Returns the internal list itself, not a copy, so changes made through it change this
     * equalizer.
     */
    public List<FilterSetting> getFilterSettings() {
        return filterSettings;
    }

    private List<FilterSetting> filterSettings = new ArrayList<>();           // FilterSetting list

    public ParametricEqualizer(){
        // Every new preset starts with exactly ten default filters, and copyNoId relies on this
        // count.
        for(int i = 0; i < 10; i++){
            filterSettings.add(new FilterSetting());
        }
    }

    public void setFilterSettings(List<FilterSetting> filterSettings){
        // Stores the caller's list reference, so later edits on either side are seen by both, and
        // the size may differ from ten.
        this.filterSettings = filterSettings;
    }

    public void copyNoId(ParametricEqualizer source){
        name = source.name;
        description = source.description;
        totalGain = source.totalGain;
        // The loop bound comes from this list, so the source must hold at least as many settings,
        // or get throws IndexOutOfBoundsException.
        int size = filterSettings.size();
        for(int i = 0; i < size; i++){
            FilterSetting srcFilterSetting = source.filterSettings.get(i);
            // Each existing FilterSetting object is updated field by field rather than replaced,
            // so anyone already holding one sees the new values.
            FilterSetting dstFilterSetting = filterSettings.get(i);
            dstFilterSetting.setFilterIndex(srcFilterSetting.getFilterIndex());
            dstFilterSetting.setFilterType(srcFilterSetting.getFilterType());
            dstFilterSetting.setFactor(srcFilterSetting.getFactor());
            dstFilterSetting.setFrequency(srcFilterSetting.getFrequency());
            dstFilterSetting.setGain(srcFilterSetting.getGain());
        }
    }

    @Override
    public String toString() {
        return "ParametricEqualizer{" +
                "settingId='" + settingId + '\'' +
                "name='" + name + '\'' +
                "description='" + description + '\'' +
                "totalGain='" + totalGain + '\'' +
                ", FilterSetting=" + filterSettings +
                '}';
    }

    public String getName() {
        return name;
    }

    public int getSettingId() {
        return settingId;
    }

    public int getTotalGain() {
        return totalGain;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalGain(int totalGain) {
        this.totalGain = totalGain;
    }

    public void setSettingId(int id) {
        this.settingId = id;
    }

    public ParametricEqualizer(ParametricEqualizer other){
        this.settingId = other.settingId;
        this.name = other.name;
        this.description = other.description;
        this.totalGain = other.totalGain;
        // A fresh list of new FilterSetting objects, one per source entry, so list changes on one
        // preset do not reach the other.
        this.filterSettings = new ArrayList<>();
        for(FilterSetting filterSetting : other.filterSettings){
            this.filterSettings.add(new FilterSetting(filterSetting));
        }
    }
}
