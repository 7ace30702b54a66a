/*
 * Gives the four states a client's geolocation check can report, each with an int that Gson uses
 * as a digit string and valueOf(int) maps back to the constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum GeoLocationClientState {

    @SerializedName("0")
    Unknown(0),

    @SerializedName("1")
    Admissible(1),

    @SerializedName("2")
    Inadmissible(2),

    @SerializedName("3")
    Error(3);

    private static SparseArrayCompat<GeoLocationClientState> map = new SparseArrayCompat<>(values().length);
    private final int value;

    static {
        for (GeoLocationClientState geoLocationClientState : values()) {
            map.put(geoLocationClientState.getValue(), geoLocationClientState);
        }
    }

    /**
     * Uses the map filled by the static block; 4 or any negative number yields null, so callers
     * must check before use.
     */
    public static GeoLocationClientState valueOf(int value) {
        return map.get(value);
    }

    GeoLocationClientState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
