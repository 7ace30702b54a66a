/*
 * Meeting info reply holding a MeetingStatus2, a status message key string, and start and end
 * times.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

// Type: com.zennotor.vcc.android.rest.ScheduledMeetingInfoResponse
public class ScheduledMeetingInfoResponse
{
	private MeetingStatus2 Status;
	/**
	 * Kept as a plain string; nothing here resolves or checks it.
	 */
	private String StatusMessageKey;
	/**
	 * Date objects are mutable and the getters return the stored instances, so changing one alters
	 * this response; no order between StartTime and EndTime is enforced.
	 */
	private Date StartTime;
	private Date EndTime;

	// Methods
	public Date getEndTime()
	{
		return EndTime;
	}

	public Date getStartTime()
	{
		return StartTime;
	}

	public MeetingStatus2 getStatus()
	{
		return Status;
	}

	public String getStatusMessageKey()
	{
		return StatusMessageKey;
	}

	public void setEndTime(Date endTime)
	{
		this.EndTime = endTime;
	}

	public void setStartTime(Date startTime)
	{
		this.StartTime = startTime;
	}

	public void setStatus(MeetingStatus2 status)
	{
		this.Status = status;
	}

	public void setStatusMessageKey(String statusMessageKey)
	{
		this.StatusMessageKey = statusMessageKey;
	}

	@Override
	public String toString()
	{
		return "ScheduledMeetingInfoResponse: [Status: " + Status + ", StatusMessageKey: "
				+ StatusMessageKey + ", StartTime: " + StartTime + ", EndTime: " + EndTime + "]";
	}

}
