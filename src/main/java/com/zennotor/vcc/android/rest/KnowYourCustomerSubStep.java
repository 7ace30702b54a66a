/*
 * Maps sub-step kinds to the fixed integers 0 to 4, which Gson writes as the strings "0" to "4",
 * and looks them up by number through valueOf(int). It follows the same pattern as
 * KnowYourCustomerStep: compile-time int constants feed the constructors, and a static block fills
 * a SparseArrayCompat keyed by those numbers.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum KnowYourCustomerSubStep {
    @SerializedName(value = "0")
    Unknown(KnowYourCustomerSubStep.UNKNOWN),

    @SerializedName(value = "1")
    Instruction(KnowYourCustomerSubStep.INSTRUCTION),

    @SerializedName(value = "2")
    Realization(KnowYourCustomerSubStep.REALIZATION),

    @SerializedName(value = "3")
    Summary(KnowYourCustomerSubStep.SUMMARY),

    @SerializedName(value = "4")
    FileUpload(KnowYourCustomerSubStep.FILEUPLOAD),

    ;

    private final int value;
    KnowYourCustomerSubStep(int value) {
        this.value = value;
    }
    static final int UNKNOWN = 0;
    static final int INSTRUCTION = 1;
    static final int REALIZATION = 2;
    static final int SUMMARY = 3;
    static final int FILEUPLOAD = 4;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<KnowYourCustomerSubStep> map;
    static {
        map = new SparseArrayCompat<KnowYourCustomerSubStep>(KnowYourCustomerSubStep.values().length);
        for (KnowYourCustomerSubStep status : KnowYourCustomerSubStep.values()) {
            map.put(status.getValue(), status);
        }
    }

    /**
     * valueOf(2) returns Realization; any number outside 0 to 4 returns null, so callers must
     * check for null.
     */
    public static KnowYourCustomerSubStep valueOf(int kycSubStep) {
        KnowYourCustomerSubStep substep = map.get(kycSubStep);
        return substep;
    }
}
