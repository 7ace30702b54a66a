package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents process result.
 */
public enum ProcessResult {
    /**
     * Process result is unknown.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Process result is undefined.
     */
    @SerializedName("1") Undefined(1),

    /**
     * Positive execution result.
     */
    @SerializedName("2") Positive(2),

    /**
     * Neutral execution result.
     */
    @SerializedName("3") Neutral(3),

    /**
     * Negative execution result.
     */
    @SerializedName("4") Negative(4),

    /**
     * Process was cancelled by agent.
     */
    @SerializedName("5") CancelledByAgent(5),

    /**
     * Process was cancelled by client.
     */
    @SerializedName("6") CancelledByClient(6),

    /**
     * Process was cancelled by technical disconnect.
     */
    @SerializedName("7") CancelledByTechnicalDisconnect(7),

    /**
     * Process is still in progress.
     */
    @SerializedName("8") InProgress(8);

    /**
     * Takes the numeric code, e.g. 5 for CancelledByAgent; the String overload every enum has
     * still takes the name "CancelledByAgent".
     */
    public static ProcessResult valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private ProcessResult(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<ProcessResult> map_;

    static {
        // Runs once when the enum class is initialised, keying every constant by its getValue()
        // code so that valueOf(int) can find it.
        map_ = new SparseArrayCompat<ProcessResult>(ProcessResult.values().length);
        for (ProcessResult val : ProcessResult.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
