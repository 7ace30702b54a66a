package com.zennotor.vcc.android.rest;

import java.util.Date;

/**
 * DTO containing requested bitrate and timestamp of the bitrate request
 */
public class BitRateChangeRequestDto {
	
	/**
	 * Timestamp of bitraterequest 
	 */
	private Date RequestTimeStamp;
	
	/**
	 * Requested bitrate in kbps 
	 */
	private Integer RequestedBitRateKbps; 
	
	public BitRateChangeRequestDto() { }

	public Date getRequestTimeStamp()
	{
		return RequestTimeStamp;
	}

	public Integer getRequestedBitRateKbps()
	{
		// Value is in kbps, so 512 means 512,000 bits per second. It may be null.
		return RequestedBitRateKbps;
	}

	public void setRequestTimeStamp(Date value)
	{
		// Stores the Date reference given, not a copy.
		RequestTimeStamp = value;
	}

	public void setRequestedBitRateKbps(Integer value)
	{
		RequestedBitRateKbps = value;
	}
	
	@Override
	public String toString()
	{
		return "BitRateChangeRequestDto: ["
				+ "RequestTimeStamp: " + this.RequestTimeStamp + ", "
				+ "RequestedBitRateKbps: " + this.RequestedBitRateKbps + "]";
	}
}
