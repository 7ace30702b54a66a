/*
 * Request type with no fields; toString always returns the same fixed label.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ScheduledMeetingInfoRequest
public class ScheduledMeetingInfoRequest
{
	// Methods
	@Override
	public String toString()
	{
		return "ScheduledMeetingInfoRequest: []";
	}

}
