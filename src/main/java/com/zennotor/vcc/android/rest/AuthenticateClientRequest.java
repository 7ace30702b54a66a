/*
 * Gathers the values a client sends for an authentication step into a plain bean: the step, the
 * credential type, a login, password or token, and an authentication id. Every field starts null
 * until its setter runs, and toString lists them all.
 */
package com.zennotor.vcc.android.rest;

public class AuthenticateClientRequest
{
	private String AuthenticationId;
	/**
	 * When serialized with Gson, this enum becomes the string of its code, such as "2" for
	 * Password.
	 */
	private AuthenticationCredentialType CredentialType;
	private String Login;
	private String Password;
	/**
	 * The step is written the same way, so MainPassword becomes "2".
	 */
	private AuthenticationStep Step;
	private String Token;
	
	public String getAuthenticationId()
	{
		return AuthenticationId;
	}
	public AuthenticationCredentialType getCredentialType()
	{
		return CredentialType;
	}
	public String getLogin()
	{
		return Login;
	}
	public String getPassword()
	{
		return Password;
	}
	public AuthenticationStep getStep()
	{
		return Step;
	}
	public String getToken()
	{
		return Token;
	}
	public void setAuthenticationId(String value)
	{
		AuthenticationId = value;
	}
	public void setCredentialType(AuthenticationCredentialType value)
	{
		CredentialType = value;
	}
	public void setLogin(String value)
	{
		Login = value;
	}
	public void setPassword(String value)
	{
		Password = value;
	}
	public void setStep(AuthenticationStep value)
	{
		Step = value;
	}
	public void setToken(String value)
	{
		Token = value;
	}
	
	@Override
	public String toString()
	{
		return "AuthenticateClientRequest: ["
				+ "Login: " + this.Login + ", "
				+ "Password: " + this.Password + ", "
				+ "Token: " + this.Token + ", "
				+ "Step: " + this.Step + ", "
				+ "CredentialType: " + this.CredentialType + ", "
				+ "AuthenticationId: " + this.AuthenticationId + "]";
	}
}
