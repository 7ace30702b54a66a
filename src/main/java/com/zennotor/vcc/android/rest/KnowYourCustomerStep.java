/*
 * Maps each step kind to a fixed integer in both directions. Gson reads and writes each constant
 * as the string in its SerializedName, such as "3" for TakePhoto. getValue and valueOf(int)
 * convert to and from the same number through a lookup that is built once when the enum
 * initializes.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum KnowYourCustomerStep {
    @SerializedName(value = "0")
    Unknown(KnowYourCustomerStep.UNKNOWN),

    @SerializedName(value = "1")
    Instruction(KnowYourCustomerStep.INSTRUCTION),

    @SerializedName(value = "2")
    Agreement(KnowYourCustomerStep.AGREEMENT),

    @SerializedName(value = "3")
    TakePhoto(KnowYourCustomerStep.TAKEPHOTO),

    @SerializedName(value = "4")
    LivenessCheck(KnowYourCustomerStep.LIVENESSCHECK),

    @SerializedName(value = "5")
    Identification(KnowYourCustomerStep.IDENTIFICATION),

    @SerializedName(value = "6")
    Verification(KnowYourCustomerStep.VERIFICATION),

    @SerializedName(value = "7")
    Summary(KnowYourCustomerStep.SUMMARY),

    @SerializedName(value = "8")
    ConfirmData(KnowYourCustomerStep.CONFIRMDATA),

    @SerializedName(value = "9")
    ExternalForm(KnowYourCustomerStep.EXTERNALFORM),

    @SerializedName(value = "10")
    LoadPhoto(KnowYourCustomerStep.LOADPHOTO),

    @SerializedName(value = "11")
    Holograms(KnowYourCustomerStep.HOLOGRAMS),

    @SerializedName(value = "12")
    Checklist(KnowYourCustomerStep.CHECKLIST),

    @SerializedName(value = "13")
    PostSaleSupportChecklist(KnowYourCustomerStep.POSTSALESUPPORTCHECKLIST),

    ;

    private final int value;
    KnowYourCustomerStep(int value) {
        this.value = value;
    }
    /**
     * These are compile-time constants, so they are inlined into the constructor arguments above
     * even though they are declared later; if one were computed at run time, the qualified
     * reference would read 0 while the constants are built.
     */
    static final int UNKNOWN = 0;
    static final int INSTRUCTION = 1;
    static final int AGREEMENT = 2;
    static final int TAKEPHOTO = 3;
    static final int LIVENESSCHECK = 4;
    static final int IDENTIFICATION = 5;
    static final int VERIFICATION = 6;
    static final int SUMMARY = 7;
    static final int CONFIRMDATA = 8;
    static final int EXTERNALFORM = 9;
    static final int LOADPHOTO = 10;
    static final int HOLOGRAMS = 11;
    static final int CHECKLIST = 12;
    static final int POSTSALESUPPORTCHECKLIST = 13;

    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<KnowYourCustomerStep> map;
    static {
        // Runs after all constants exist, so values() is complete. Each constant is keyed by its
        // number, and if two constants shared a number, only the later one would stay in the map.
        map = new SparseArrayCompat<KnowYourCustomerStep>(KnowYourCustomerStep.values().length);
        for (KnowYourCustomerStep status : KnowYourCustomerStep.values()) {
            map.put(status.getValue(), status);
        }
    }

    /**
     * valueOf(3) returns TakePhoto. A number with no constant, such as 14, returns null instead of
     * throwing, unlike the String valueOf.
     */
    public static KnowYourCustomerStep valueOf(int kycStep) {
        KnowYourCustomerStep step = map.get(kycStep);
        return step;
    }
}
