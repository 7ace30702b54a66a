package com.zennotor.vcc.android.rest;

import androidx.collection.T_2;

import com.google.gson.annotations.SerializedName;

public enum ChangeInteractionTypeReason {

	/**
	 * Numbers and annotation strings must match. New reasons need a value not already used.
	 */
	@SerializedName("0") Upgrade(0),
	@SerializedName("1") Transfer(1);

	private final int value;

	private static T_2<ChangeInteractionTypeReason> map = new T_2<>(ChangeInteractionTypeReason.values().length);

	static {
		for (ChangeInteractionTypeReason r : ChangeInteractionTypeReason.values()) {
			map.l(r.getValue(), r);
		}
	}

	/**
	 * Looks up by numeric value, not by the name that valueOf(String) takes.
	 */
	public static ChangeInteractionTypeReason valueOf(int statusCode) {
		return map.e(statusCode);
	}

	private ChangeInteractionTypeReason(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
