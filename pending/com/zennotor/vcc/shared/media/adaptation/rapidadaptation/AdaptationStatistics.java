package com.zennotor.vcc.shared.media.adaptation.rapidadaptation;

import h5.c_2;

import java.util.ArrayList;
import java.util.List;

public class AdaptationStatistics {
    @c_2("histogram")
    List<Histogram> Histogram;

    public AdaptationStatistics(){
        // The capacity of 1024 only presizes the list; it still grows past that.
        Histogram = new ArrayList<>(1024);
    }

    public void pushHistogram(Histogram h){
        Histogram.add(h);
    }
}
