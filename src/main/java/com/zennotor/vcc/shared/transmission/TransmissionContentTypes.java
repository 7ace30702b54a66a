/*
 * Content kinds with one-byte wire codes 1, 10, 20 and 30. fromByte maps a byte back and throws
 * IllegalArgumentException for any other value.
 */
package com.zennotor.vcc.shared.transmission;

public enum TransmissionContentTypes
{
	Audio(0x1),
	Video(0xA),
	Callback(0x14),
	Screen(0x1E);

	int value;

	TransmissionContentTypes(int val)
	{
		this.value = val;
	}

	public byte getAsByte()
	{
		return (byte) value;
	}

	public int getValue()
	{
		return value;
	}

	public static TransmissionContentTypes fromByte(byte val)
	{
		for (TransmissionContentTypes temp : values())
		{
			if (temp.value == val)
				return temp;
		}

		throw new IllegalArgumentException("Unknow TransmissionContentTypes: " + val);
	}

	public static TransmissionContentTypes[] values(Boolean audioAndVideoDisabled)
	{
		// True limits the list to Callback and Screen; a null argument throws NullPointerException
		// on unboxing.
		if (audioAndVideoDisabled)
			return new TransmissionContentTypes[]{Callback, Screen};
		else
			return TransmissionContentTypes.values();
	}
}
