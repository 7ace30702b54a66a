/*
 * Enumerates histogram data kinds, each tied to an int code, with a static table that maps codes
 * back to constants.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum HistDataType
{

	/**
	 * Gson reads and writes each constant as the JSON string given in SerializedName, here the
	 * same digits as its int code.
	 */
	@SerializedName("0")
	Unknown(0),
	@SerializedName("1")
	AgentReceivedBandwidthForAudio(1),
	@SerializedName("2")
	AgentReceivedBandwidthForVideo(2),
	@SerializedName("3")
	AgentSentBandwidthForAudio(3),
	@SerializedName("4")
	AgentSentBandwidthForVideo(4),
	@SerializedName("5")
	ClientReceivedBandwidthForAudio(5),
	@SerializedName("6")
	ClientReceivedBandwidthForVideo(6),
	@SerializedName("7")
	ClientSentBandwidthForAudio(7),
	@SerializedName("8")
	ClientSentBandwidthForVideo(8),
	@SerializedName("9")
	AgentChannelReconnect(9),
	@SerializedName("10")
	ClientChannelReconnect(10),
	@SerializedName("11")
	AgentSentFps(11),
	@SerializedName("12")
	AgentReceivedFps(12),
	@SerializedName("13")
	ClientReceivedFps(13),
	@SerializedName("14")
	ClientSentFps(14),
	@SerializedName("15")
	InternalServicesExecutionTime(15),
	@SerializedName("16")
	ExternalServicesExecutionTime(16);

	/**
	 * Filled once in the static block below, with one entry per constant keyed by its code.
	 */
	private static SparseArrayCompat<HistDataType> map = new SparseArrayCompat<HistDataType>(values().length);

	static {
		for (HistDataType histDataType : HistDataType.values()) {
			map.put(histDataType.getValue(), histDataType);
		}
	}

	private final int value;

	/**
	 * Looks up the int code: for example 11 gives AgentSentFps, and a code with no constant, such
	 * as 17, gives null.
	 */
	public static HistDataType valueOf(int value) {
		return map.get(value);
	}

	private HistDataType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

}
