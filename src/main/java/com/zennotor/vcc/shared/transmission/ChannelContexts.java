/*
 * Two channel contexts with one-byte wire codes. getAsByte writes the code, and fromByte maps it
 * back, throwing IllegalArgumentException for any other value.
 */
package com.zennotor.vcc.shared.transmission;

public enum ChannelContexts
{
	Interaction(0x1),
	Session(0x2);

	public int value;

	ChannelContexts(int val)
	{
		this.value = val;
	}

	public byte getAsByte()
	{
		return (byte) value;
	}

	public static ChannelContexts fromByte(byte val)
	{
		for (ChannelContexts temp : values())
		{
			if (temp.value == val)
				return temp;
		}

		throw new IllegalArgumentException("Unknown ChannelContexts: " + val);
	}

	public int getValue()
	{
		return value;
	}
}
