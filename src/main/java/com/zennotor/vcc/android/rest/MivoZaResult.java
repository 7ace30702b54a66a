/*
 * Names three ways the flow ends, each with a fixed int code. valueOf(int) finds a constant by
 * that code through a SparseArrayCompat built once when the enum loads.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum MivoZaResult {
    /**
     * Each SerializedName string repeats the constant's number. Change both together or they disagree.
     */
    @SerializedName("0")
    Finished(0),
    @SerializedName("1")
    Canceled(1),
    @SerializedName("2")
    CanceledByGetProposalFailed(2);

    private final int value;
    private static SparseArrayCompat<MivoZaResult> map = new SparseArrayCompat<>(MivoZaResult.values().length);

    static {
        for (MivoZaResult pageEnum : MivoZaResult.values()) {
            map.put(pageEnum.getValue(), pageEnum);
        }
    }

    /**
     * Returns null for any code with no constant, for example valueOf(3). The inherited
     * valueOf(String) is a separate overload that matches constant names.
     */
    public static MivoZaResult valueOf(int pageType) {
        return map.get(pageType);
    }

    MivoZaResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
