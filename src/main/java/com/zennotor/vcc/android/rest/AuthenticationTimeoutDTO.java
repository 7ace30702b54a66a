/*
 * Has no fields, so only its type carries meaning; toString prints empty brackets.
 */
package com.zennotor.vcc.android.rest;

public class AuthenticationTimeoutDTO
{
	public AuthenticationTimeoutDTO() { }
	
	@Override
	public String toString()
	{
		return "AuthenticationTimeoutDTO: []";
	}
}
