/*
 * Maps numeric question type codes 0 to 2 to constants, used by Gson through the SerializedName
 * strings and by valueOf(int) through a sparse table built in the static block.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Specifies type of the question.
 */
public enum QuestionType {
    /**
     * Unknown question type.
     */
    @SerializedName("0") Unknown(0),

    /**
     * Open ended question type.
     */
    @SerializedName("1") OpenEnded(1),

    /**
     * Closed ended question type.
     */
    @SerializedName("2") ClosedEnded(2);

    public static QuestionType valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private QuestionType(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<QuestionType> map_;

    static {
        // Runs after all constants exist; codes must stay unique, as put replaces an earlier entry
        // with the same key.
        map_ = new SparseArrayCompat<QuestionType>(QuestionType.values().length);
        for (QuestionType val : QuestionType.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
