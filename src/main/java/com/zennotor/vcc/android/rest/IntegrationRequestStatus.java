/*
 * Codes integration request statuses as integers 0 to 11, in the same order as the constants, and
 * Gson serializes them as those numbers in string form. A static block fills a sparse array from
 * values() once when the class loads, so that valueOf(int) can find a constant by code.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum IntegrationRequestStatus {

	@SerializedName("0")
    Sent(0),
	@SerializedName("1")
    Positive(1),
	@SerializedName("2")
    Negative(2),
	@SerializedName("3")
    Error(3),
	@SerializedName("4")
    Canceled(4),
	@SerializedName("5")
    Retry(5),
	@SerializedName("6")
    Expired(6),
	@SerializedName("7")
    TermsAECBAccept(7),
	@SerializedName("8")
    TermsAECBReject(8),
	@SerializedName("9")
    TermsApplicationAccept(9),
	@SerializedName("10")
    TermsApplicationReject(10),
	@SerializedName("11")
    ExternalNotificationError(11);

    private final int value;
    private static SparseArrayCompat<IntegrationRequestStatus> map = new SparseArrayCompat<>(IntegrationRequestStatus.values().length);

    static {
        for (IntegrationRequestStatus elt : IntegrationRequestStatus.values()) {
            map.put(elt.getValue(), elt);
        }
    }

    public static IntegrationRequestStatus valueOf(int value) {
        // valueOf(9) returns TermsApplicationAccept; 12 or any other unlisted code returns null.
        return map.get(value);
    }

    IntegrationRequestStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
