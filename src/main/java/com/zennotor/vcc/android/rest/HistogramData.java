/*
 * One chunk of histogram data: a kind, a payload string, a timestamp string and a flag marking the
 * last chunk.
 */
package com.zennotor.vcc.android.rest;

public class HistogramData {

	private String Data;
	private HistDataType DataType;
	/**
	 * Boxed, so an unset flag is null, and unboxing it in a condition then throws
	 * NullPointerException.
	 */
	private Boolean IsLastChunk;
	/**
	 * Kept as a raw string; nothing here parses it.
	 */
	private String Timestamp;

	public String getData() {
		return Data;
	}

	public HistDataType getDataType() {
		return DataType;
	}

	public Boolean getIsLastChunk() {
		return IsLastChunk;
	}

	public String getTimestamp() {
		return Timestamp;
	}

	public void setData(String paramString) {
		Data = paramString;
	}

	public void setDataType(HistDataType paramDataType) {
		DataType = paramDataType;
	}

	public void setIsLastChunk(Boolean paramBoolean) {
		IsLastChunk = paramBoolean;
	}

	public void setTimestamp(String paramString) {
		Timestamp = paramString;
	}

	public String toString() {
		return "HistogramData: [DataType: " + this.DataType + ", Data: " + this.Data + ", IsLastChunk: " + this.IsLastChunk + ", Timestamp: " + this.Timestamp + "]";
	}
}
