// Stand-in for MPAndroidChart's PieDataSet: the slices and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    private final List<Integer> colors = new ArrayList<>();

    /** The label would name the set in a legend; the stand-in's legend names the slices only. */
    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getValues() {
        return values;
    }

    /** Slice i takes colors[i % size]. */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public List<Integer> getColors() {
        return colors;
    }
}
