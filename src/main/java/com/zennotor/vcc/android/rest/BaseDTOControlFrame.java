package com.zennotor.vcc.android.rest;

/**
 * Base class for control frames
 * */
public abstract class BaseDTOControlFrame {

	/**
	 * The class is abstract, so only subclasses are created. It adds no state of its own.
	 */
	public BaseDTOControlFrame() { }
	
	@Override
	public String toString()
	{
		return "BaseDTOControlFrame: []";
	}
}
