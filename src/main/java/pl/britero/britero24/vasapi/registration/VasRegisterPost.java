/*
 * Request body named VAS_REGISTER that carries the login, password, VAS key and session value as
 * elements p0 to p3. Each setter returns this, so the calls can be chained after the no-argument
 * constructor. All four values must be set before serialization, because every element is
 * required.
 */
package pl.britero.britero24.vasapi.registration;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import unnamed.DecimalValue;

/**
 * Fixes the written element order: id first, then p0 to p3.
 */
@Order(elements={"id","p0","p1","p2","p3"})
public class VasRegisterPost extends PostInfoImpl
{
	public static final String NAME = "VAS_REGISTER";
	
	@Element(name ="p0", required=true)
	private String userLogin;
	
	@Element(name ="p1",required=true)
	private String userPassword;
	
	@Element(name ="p2",required=true)
	private String vasKey;
	
	@Element(name ="p3",required=true)
	private DecimalValue sessionGuid;
	
	public VasRegisterPost() {
		super(NAME);
	}

	public VasRegisterPost setUserLogin(String userLogin) {
		this.userLogin = userLogin;
		return this;
	}

	public VasRegisterPost setUserPassword(String userPassword) {
		this.userPassword = userPassword;
		return this;
	}

	public VasRegisterPost setVasKey(String vasKey) {
		this.vasKey = vasKey;
		return this;
	}

	public VasRegisterPost setSessionGuid(DecimalValue sessionGuid) {
		this.sessionGuid = sessionGuid;
		return this;
	}
}
