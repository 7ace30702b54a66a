/*
 * Holds a chat history as an array of detailed chat messages plus a map from String keys to
 * Integer values, both stored by reference.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;
import java.util.HashMap;

public class KasistoChatHistoryDto
{
	private DetailedChatMessageDto[] ChatEntries;
	private HashMap<String, Integer> Intents;

	public DetailedChatMessageDto[] getChatEntries()
	{
		return this.ChatEntries;
	}

	public HashMap<String, Integer> getIntents()
	{
		return this.Intents;
	}

	public void setChatEntries(DetailedChatMessageDto[] value)
	{
		this.ChatEntries = value;
	}

	public void setIntents(HashMap<String, Integer> value)
	{
		this.Intents = value;
	}

	@Override
	public String toString()
	{
		// HashMap.toString prints entries in no fixed order, so the Intents part of the output can
		// vary.
		return "KasistoChatHistoryDto: [ChatEntries: " + Arrays.toString(this.ChatEntries) + ", Intents: " + this.Intents + "]";
	}
}
