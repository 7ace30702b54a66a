/*
 * Width and height held as boxed Integers, so either may be null; no units or bounds are enforced,
 * and the setters store any value.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.Resolution
public class Resolution
{
	private Integer Width;
	private Integer Height;

	// Methods
	public Integer getHeight()
	{
		return Height;
	}

	public Integer getWidth()
	{
		return Width;
	}

	public void setHeight(Integer height)
	{
		this.Height = height;
	}

	public void setWidth(Integer width)
	{
		this.Width = width;
	}

	@Override
	public String toString()
	{
		return "Resolution: [Width: " + Width + ", Height: " + Height + "]";
	}

}
