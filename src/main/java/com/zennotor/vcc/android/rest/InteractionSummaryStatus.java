/*
 * Maps an int status to OK (0) or Error (1) through a lookup built once when the enum class is
 * initialized.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum InteractionSummaryStatus {
    @SerializedName("0")
    OK(0),
    @SerializedName("1")
    Error(1);
    
    /**
     * This must stay declared before the static block that fills it; valueOf(1) returns Error, and
     * an unmapped int such as 5 returns null.
     */
    private static SparseArrayCompat<InteractionSummaryStatus> map = new SparseArrayCompat<>(values().length);
    private final int value;

    static {
        for (InteractionSummaryStatus interactionSummaryStatus : values()) {
            map.put(interactionSummaryStatus.getValue(), interactionSummaryStatus);
        }
    }

    public static InteractionSummaryStatus valueOf(int i) {
        return map.get(i);
    }

    private InteractionSummaryStatus(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
