/*
 * Holds raw log bytes; the getter returns the stored array itself, and toString prints the array's
 * type and hash rather than its contents.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ScreenSharingStatsLogDto
public class ScreenSharingStatsLogDto
{
	private byte[] LogData;

	// Methods
	public byte[] getLogData()
	{
		return LogData;
	}

	public void setLogData(byte[] logData)
	{
		this.LogData = logData;
	}

	@Override
	public String toString()
	{
		return "ScreenSharingStatsLogDto: [LogData: " + LogData + "]";
	}

}
