/*
 * Holds the media server's time as a boxed Long count of ticks, which stays null until the setter
 * is called.
 */
package com.zennotor.vcc.android.rest;

public class GetMediaServerUtcTimeTicksResponse {

	private Long UtcTimeTicks;

	public Long getUtcTimeTicks() {
		return UtcTimeTicks;
	}

	public void setUtcTimeTicks(Long paramLong) {
		UtcTimeTicks = paramLong;
	}

	public String toString() {
		return "GetMediaServerUtcTimeTicksResponse: [UtcTimeTicks: " + this.UtcTimeTicks + "]";
	}
}
