/*
 * Abstract root of rich content holding only its RichContentType; subclasses such as
 * RichContentElement call this toString to embed the type.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.RichContentBase
public abstract class RichContentBase
{
	private RichContentType Type;

	// Methods
	public RichContentType getType()
	{
		return Type;
	}

	public void setType(RichContentType type)
	{
		this.Type = type;
	}

	@Override
	public String toString()
	{
		return "RichContentBase: [Type: " + Type + "]";
	}

}
