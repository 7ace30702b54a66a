/*
 * Enumerates cancel reasons with fixed integer codes and offers a lookup from code back to
 * constant. Gson reads and writes each constant by its SerializedName text, which is its code as a
 * string, while valueOf(int) uses a static map built at class load.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum CancelReason {
	
	@SerializedName("0") Unknown(0),
	@SerializedName("1") None(1),
	@SerializedName("2") NoCameraDevices(2),
	@SerializedName("3") NoCameraPermission(3),
	@SerializedName("4") UnavailableCamera(4),
	@SerializedName("5") UnsupportedBrowser(5),
	@SerializedName("6") NotSpecified(6),
	@SerializedName("7") ProcessTimeout(7),
	@SerializedName("8") StepTimeout(8),
	@SerializedName("9") UnsupportedDocument(9),
	@SerializedName("10") FileUploadError(10),
	@SerializedName("11") UnsupportedDevice(11),
	@SerializedName("12") InvalidStreamTrack(12),
	@SerializedName("13") InvalidLicense(13),
	@SerializedName("14") UnknownMethod(14),
	@SerializedName("15") InvalidCommandSignature(15),
	@SerializedName("16") MethodParameterIssue(16),
	@SerializedName("17") EventCallbackError(17),
	@SerializedName("18") InvalidDocumentType(18),
	@SerializedName("19") VideoRecordingTimeout(19),
	@SerializedName("20") MicUnknownDeviceIssue(20),
	@SerializedName("21") InvalidProvidedPhoto(21),
	@SerializedName("22") InvalidBarcodeLicense(22);

	private final int value;

	/**
	 * Sized to the number of constants and filled once by the static block below, which runs after
	 * every constant has been created.
	 */
	private static SparseArrayCompat<CancelReason> map = new SparseArrayCompat<>(CancelReason.values().length);

	static {
		for (CancelReason r : CancelReason.values()) {
			map.put(r.getValue(), r);
		}
	}

	private CancelReason(int value) {
		this.value = value;
	}

	/**
	 * Returns null for a code with no constant, for example valueOf(23) or valueOf(-1), since
	 * SparseArrayCompat.get yields null for a missing key.
	 */
	public static CancelReason valueOf(int value) {
		return map.get(value);
	}

	public int getValue() {
		return value;
	}
}
