/*
 * Accumulates Histogram entries in order under the JSON key "histogram".
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdaptationStatistics {
    @SerializedName("histogram")
    List<Histogram> Histogram;

    public AdaptationStatistics(){
        // 1024 is only the starting capacity; the list grows past it as entries are added.
        Histogram = new ArrayList<>(1024);
    }

    public void pushHistogram(Histogram h){
        Histogram.add(h);
    }
}
