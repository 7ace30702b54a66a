/*
 * Maps the integer availability codes 0 to 3 to enum constants in both directions. Gson reads and
 * writes each constant as its digit string, and valueOf(int) finds a constant through a sparse
 * array filled once when the class loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum HttpTunnelingServerAvailability {

	@SerializedName("0")
    Available(0),
	@SerializedName("1")
    TurnedOff(1),
	@SerializedName("2")
    LimitExceeded(2),
	@SerializedName("3")
    InteractionTypeForbidden(3);

    private final int value;
    private static SparseArrayCompat<HttpTunnelingServerAvailability> map = new SparseArrayCompat<>(HttpTunnelingServerAvailability.values().length);

    static {
        for (HttpTunnelingServerAvailability elt : HttpTunnelingServerAvailability.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static HttpTunnelingServerAvailability valueOf(int value) {
        // Returns null for any code outside 0 to 3.
        return map.get(value);
    }

    HttpTunnelingServerAvailability(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
