// Small replacement for the chart library's pie entry (the library is not served here): a value;
// the data passed with it is not used.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
