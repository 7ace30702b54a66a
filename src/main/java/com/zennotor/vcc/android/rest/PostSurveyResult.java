/*
 * Maps the numeric codes for posting a survey to constants. Gson reads and writes them by their
 * SerializedName strings, while valueOf(int) looks a code up in a table that the static block
 * fills once, at class initialization.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum PostSurveyResult {
    /**
     * Indicates, that posting survey was rejected.
     */
    @SerializedName("0") SurveyRejected(0),

    /**
     * Indicates, that posting survey was successful.
     */
    @SerializedName("1") Success(1);

    /**
     * Returns null for a code with no constant, for example valueOf(2).
     */
    public static PostSurveyResult valueOf(int value_) {
        return map_.get(value_);
    }

    public int getValue() {
        return value_;
    }

    private PostSurveyResult(int value) {
        value_ = value;
    }

    private final int value_;
    private static SparseArrayCompat<PostSurveyResult> map_;

    static {
        map_ = new SparseArrayCompat<PostSurveyResult>(PostSurveyResult.values().length);
        for (PostSurveyResult val : PostSurveyResult.values()) {
            map_.put(val.getValue(), val);
        }
    }
}
