/*
 * Secure file states coded 0 to 8 in declaration order, which Gson writes as quoted codes;
 * valueOf(int) maps a code back through the static table.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

// Type: com.zennotor.vcc.android.rest.SecureFileReadyState
public enum SecureFileReadyState
{
	@SerializedName("0") Ready(0), @SerializedName("1") Downloading(1), @SerializedName("2") DownloadedForOpen(2),
	@SerializedName("3") DownloadedForSend(3), @SerializedName("4") Queued(4),
	@SerializedName("5") InProgress(5), @SerializedName("6") Succeed(6),
	@SerializedName("7") ErrorFetching(7), @SerializedName("8") TransferFailed(8);

	private final int value;
	/**
	 * The initial capacity equals the constant count, nine, so the static block fills the table
	 * without it having to grow.
	 */
	private static SparseArrayCompat<SecureFileReadyState> map = new SparseArrayCompat<SecureFileReadyState>(
			values().length);

	// Constructors
	private SecureFileReadyState(int value)
	{
		this.value = value;
	}

	// Methods
	public static SecureFileReadyState valueOf(int value)
	{
		// valueOf(7) gives ErrorFetching; any code outside 0 to 8 gives null.
		return map.get(value);
	}

	public int getValue()
	{
		return value;
	}

	static
	{
		for (SecureFileReadyState securefilereadystate : values())
			map.put(securefilereadystate.getValue(), securefilereadystate);
	}
}
