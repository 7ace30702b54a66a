package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents process verification result.
 */
public enum ProcessVerificationResult {
    /**
     * Process result is unknown.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Positive execution result.
     */
    @SerializedName("1") Positive(1),

    /**
     * Neutral execution result.
     */
    @SerializedName("2") Neutral(2),

    /**
     * Negative execution result.
     */
    @SerializedName("3") Negative(3),

    /**
     * Negative liveness-only result.
     */
    @SerializedName("4") NegativeLivenessOnly(4),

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
     * Codes differ from ProcessResult: Positive is 1 here but 2 there, and 4 is
     * NegativeLivenessOnly here but Negative there, so decode a code only with the enum that
     * produced it.
     */
    public static ProcessVerificationResult valueOf(int value_) {
        return map_.get(value_);
    }

    /**
     * Returns the constructor argument, not ordinal(); the two match here only because the codes
     * run 0 to 8 in declaration order.
     */
    public int getValue() {
        return value_;
    }

    private ProcessVerificationResult(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<ProcessVerificationResult> map_;

    static {
        map_ = new SparseArrayCompat<ProcessVerificationResult>(ProcessVerificationResult.values().length);
        for (ProcessVerificationResult val : ProcessVerificationResult.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
