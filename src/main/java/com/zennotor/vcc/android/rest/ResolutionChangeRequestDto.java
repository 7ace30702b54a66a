/*
 * Pairs a Resolution with a ConnectionDirectionInfo; the getters return the stored objects
 * themselves.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.ResolutionChangeRequestDto
public class ResolutionChangeRequestDto
{
	/**
	 * The field has its type's name: in expressions the simple name Resolution means this field,
	 * while in type positions it still means the class.
	 */
	private Resolution Resolution;
	private ConnectionDirectionInfo DirectionInfo;

	// Methods
	public ConnectionDirectionInfo getDirectionInfo()
	{
		return DirectionInfo;
	}

	public Resolution getResolution()
	{
		return Resolution;
	}

	public void setDirectionInfo(ConnectionDirectionInfo directionInfo)
	{
		this.DirectionInfo = directionInfo;
	}

	public void setResolution(Resolution resolution)
	{
		this.Resolution = resolution;
	}

	@Override
	public String toString()
	{
		return "ResolutionChangeRequestDto: [Resolution: " + Resolution + ", DirectionInfo: "
				+ DirectionInfo + "]";
	}

}
