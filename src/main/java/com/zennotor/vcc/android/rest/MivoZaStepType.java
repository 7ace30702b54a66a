/*
 * Numbers the step kinds with int codes. Gson's SerializedName supplies the string form, and a
 * SparseArrayCompat backs lookup by code in valueOf(int).
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum MivoZaStepType {
    @SerializedName("0")
    IdentityFrontVerification(0),
    @SerializedName("1")
    IdentityBackVerification(1),
    @SerializedName("2")
    FaceVerification(2),
    @SerializedName("3")
    HorizontalSwayVerification(3),
    @SerializedName("4")
    VerticalSwayVerification(4),
    @SerializedName("5")
    Signature(5),
    @SerializedName("100")
    AdditionalVerification(100),
    /**
     * -1 is an ordinary key in the map, so valueOf(-1) returns None. A code with no constant, such
     * as 6 or 99, returns null.
     */
    @SerializedName("-1")
    None(-1);

    private final int value;
    private static SparseArrayCompat<MivoZaStepType> map = new SparseArrayCompat<>(MivoZaStepType.values().length);

    static {
        // The constants exist before this block runs, so values() is complete here. If two
        // constants shared a code, put would keep the later one.
        for (MivoZaStepType pageEnum : MivoZaStepType.values()) {
            map.put(pageEnum.getValue(), pageEnum);
        }
    }

    public static MivoZaStepType valueOf(int pageType) {
        return map.get(pageType);
    }

    MivoZaStepType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
