/*
 * Rich content kinds with integer codes 0 to 9; through SerializedName, Gson reads and writes each
 * one as its quoted code, and valueOf(int) looks codes up in a table that the static block fills.
 */
package com.zennotor.vcc.android.rest;

import androidx.collection.SparseArrayCompat;

import com.google.gson.annotations.SerializedName;

// Type: com.zennotor.vcc.android.rest.RichContentType
public enum RichContentType
{
	@SerializedName("0") Unknown(0), @SerializedName("1") Image(1), @SerializedName("2") Video(2),
	@SerializedName("3") QuickReplies(3), @SerializedName("4") Buttons(4), @SerializedName("5") Carousel(5),
	@SerializedName("6") Postback(6), @SerializedName("7") QuickReply(7), @SerializedName("8") Url(8),
	@SerializedName("9") DeepLink(9);

	private final int value;
	private static SparseArrayCompat<RichContentType> map = new SparseArrayCompat<RichContentType>(
			values().length);

	// Constructors
	private RichContentType(int value)
	{
		this.value = value;
	}

	// Methods
	public static RichContentType valueOf(int value)
	{
		// valueOf(5) gives Carousel; any code outside 0 to 9 gives null.
		return map.get(value);
	}

	public int getValue()
	{
		return value;
	}

	static
	{
		for (RichContentType richcontenttype : values())
			map.put(richcontenttype.getValue(), richcontenttype);
	}
}
