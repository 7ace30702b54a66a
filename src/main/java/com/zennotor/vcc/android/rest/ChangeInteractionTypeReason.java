/*
 * Two-valued reason enum with integer codes 0 and 1, written by Gson as the annotated strings and
 * looked up from an int through a static map.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

public enum ChangeInteractionTypeReason {

	@SerializedName("0") Upgrade(0),
	@SerializedName("1") Transfer(1);

	private final int value;

	private static SparseArrayCompat<ChangeInteractionTypeReason> map = new SparseArrayCompat<>(ChangeInteractionTypeReason.values().length);

	static {
		for (ChangeInteractionTypeReason r : ChangeInteractionTypeReason.values()) {
			map.put(r.getValue(), r);
		}
	}

	/**
	 * Returns null for any code other than 0 or 1.
	 */
	public static ChangeInteractionTypeReason valueOf(int statusCode) {
		return map.get(statusCode);
	}

	private ChangeInteractionTypeReason(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
