package com.zennotor.vcc.android.rest;

/**
 * Informs that timeout has occurred for authorization proccess.
 */
public class AuthorizationTimeoutDTO
{
	/**
	 * Has no fields, so every instance holds the same empty state.
	 */
	public AuthorizationTimeoutDTO() { }
	
	@Override
	public String toString()
	{
		return "AuthorizationTimeoutDTO: []";
	}
}
