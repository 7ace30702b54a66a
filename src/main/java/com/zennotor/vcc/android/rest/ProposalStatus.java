package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the proposal status.
 */
public enum ProposalStatus {
    /**
     * Unknown status.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Undefined status.
     */
    @SerializedName("1") Undefined(1),

    /**
     * Status is new.
     */
    @SerializedName("2") New(2),

    /**
     * Status is waiting.
     */
    @SerializedName("3") Waiting(3),

    /**
     * Status is in progress.
     */
    @SerializedName("4") InProgress(4),

    /**
     * Status is waiting for verification.
     */
    @SerializedName("5") WaitingForVerification(5),

    /**
     * Status is verification.
     */
    @SerializedName("6") Verification(6),

    /**
     * Status is finish.
     */
    @SerializedName("14") Finish(14),

    /**
     * Status is inactive.
     */
    @SerializedName("15") Inactive(15);

    /**
     * Codes jump from 6 to 14, so code and position part ways: Finish has ordinal 7 but code 14,
     * and valueOf(14) goes through map_, not values()[14].
     */
    public static ProposalStatus valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private ProposalStatus(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<ProposalStatus> map_;

    static {
        // Sized by the count of constants, 9, not by the largest code, 15.
        map_ = new SparseArrayCompat<ProposalStatus>(ProposalStatus.values().length);
        for (ProposalStatus val : ProposalStatus.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
