package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

public enum IntegrationRequestStatus {

	/**
	 * The numbers run from 0 to 11 with no gaps. Annotation strings must match them.
	 */
	@c_2("0")
    Sent(0),
	@c_2("1")
    Positive(1),
	@c_2("2")
    Negative(2),
	@c_2("3")
    Error(3),
	@c_2("4")
    Canceled(4),
	@c_2("5")
    Retry(5),
	@c_2("6")
    Expired(6),
	@c_2("7")
    TermsAECBAccept(7),
	@c_2("8")
    TermsAECBReject(8),
	@c_2("9")
    TermsApplicationAccept(9),
	@c_2("10")
    TermsApplicationReject(10),
	@c_2("11")
    ExternalNotificationError(11);

    private final int value;
    /**
     * Sized to the number of constants, one entry per value.
     */
    private static T_2<IntegrationRequestStatus> map = new T_2<>(IntegrationRequestStatus.values().length);

    static {
        for (IntegrationRequestStatus elt : IntegrationRequestStatus.values()) {
            map.l(elt.getValue(), elt);
        }
    }

    /**
     * Resolves by getValue() number, not by ordinal() or name.
     */
    public static IntegrationRequestStatus valueOf(int value) {
        return map.e(value);
    }

    IntegrationRequestStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
}
