/*
 * Maps the one supported audio codec to its numeric wire id.
 */
package com.zennotor.vcc.shared.media.audio;

public enum AudioCodecs {

	Speex(0);

	private int id;
	AudioCodecs(int id)
	{
		this.id = id;
	}
	
	public int getId()
	{
		return id;
	}
}
