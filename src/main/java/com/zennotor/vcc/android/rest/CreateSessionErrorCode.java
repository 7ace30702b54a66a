/*
 * Seven error codes from None at 0 to TokenIsInvalid at 6; Gson reads and writes each as its
 * number in string form, and valueOf(int) turns a raw number back into a constant.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CreateSessionErrorCode {
    @SerializedName("0")
    None(0),
    @SerializedName("1")
    VersionNotVerified(1),
    @SerializedName("2")
    NewSessionsLimitReached(2),
    @SerializedName("3")
    ParametersNotVerified(3),
    @SerializedName("4")
    HandshakeNotAccepted(4),
    @SerializedName("5")
    ClientIsNotAuthorized(5),
    @SerializedName("6")
    TokenIsInvalid(6);

    private final int value;

    /**
     * Returns the fixed number, which matches the constant's SerializedName text.
     */
    public int getValue() {
        return value;
    }

    private static SparseArrayCompat<CreateSessionErrorCode> map = new SparseArrayCompat<>(values().length);

    static {
        for (CreateSessionErrorCode createSessionErrorCode : CreateSessionErrorCode.values()) {
            map.put(createSessionErrorCode.getValue(), createSessionErrorCode);
        }
    }

    /**
     * Overloads the compiler-made valueOf(String); valueOf(3) gives ParametersNotVerified, while
     * valueOf(7) gives null.
     */
    public static CreateSessionErrorCode valueOf(int createSessionErrorCode) {
        return map.get(createSessionErrorCode);
    }

    CreateSessionErrorCode(int value) {
        this.value = value;
    }
}
