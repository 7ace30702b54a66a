/*
 * A type with no fields, whose toString always returns the same fixed text.
 */
package com.zennotor.vcc.android.rest;

public class AgentScreenSharingStartNotificationChangedInfo
{

	@Override
	public String toString()
	{
		return "AgentScreenSharingStartNotificationChangedInfo: []";
	}


}
