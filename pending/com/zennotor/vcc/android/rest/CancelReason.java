package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import h5.c_2;

/**
 * Each constant carries its number twice, as the constructor value and as the annotation string.
 * New constants must keep the two equal.
 */
public enum CancelReason {
	
	@c_2("0") Unknown(0),
	@c_2("1") None(1),
	@c_2("2") NoCameraDevices(2),
	@c_2("3") NoCameraPermission(3),
	@c_2("4") UnavailableCamera(4),
	@c_2("5") UnsupportedBrowser(5),
	@c_2("6") NotSpecified(6),
	@c_2("7") ProcessTimeout(7),
	@c_2("8") StepTimeout(8),
	@c_2("9") UnsupportedDocument(9),
	@c_2("10") FileUploadError(10),
	@c_2("11") UnsupportedDevice(11),
	@c_2("12") InvalidStreamTrack(12),
	@c_2("13") InvalidLicense(13),
	@c_2("14") UnknownMethod(14),
	@c_2("15") InvalidCommandSignature(15),
	@c_2("16") MethodParameterIssue(16),
	@c_2("17") EventCallbackError(17),
	@c_2("18") InvalidDocumentType(18),
	@c_2("19") VideoRecordingTimeout(19),
	@c_2("20") MicUnknownDeviceIssue(20),
	@c_2("21") InvalidProvidedPhoto(21),
	@c_2("22") InvalidBarcodeLicense(22);

	private final int value;

	/**
	 * Sized by the number of constants and filled once in the static block below, after every
	 * constant exists.
	 */
	private static T_2<CancelReason> map = new T_2<>(CancelReason.values().length);

	static {
		for (CancelReason r : CancelReason.values()) {
			map.l(r.getValue(), r);
		}
	}

	private CancelReason(int value) {
		this.value = value;
	}

	/**
	 * Overloads the generated valueOf(String). This one looks up by number, not by name.
	 */
	public static CancelReason valueOf(int value) {
		return map.e(value);
	}

	public int getValue() {
		return value;
	}
}
