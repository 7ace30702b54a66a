/*
 * Request object for the LOGIN_INIT post, carrying login, first-login flag and login info as
 * optional elements p0 to p2, set through chained setters.
 */
package pl.britero.britero24.ui.login.logininit;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

@Order(elements = { "id", "p0", "p1", "p2" })
public class LoginInitPostInfo extends PostInfoImpl {
	public static final String NAME = "LOGIN_INIT";

	@Element(required = false, name = "p0")
	private String login;
	
	@Element(required = false, name = "p1")
	private Boolean firstLogin;

	// Written as the enum constant name, UNKNOWN or QR_CODE.
	@Element(required = false, name = "p2")
	private LoginInfo loginInfo;

	public LoginInitPostInfo() {
		super(NAME);
	}

	public LoginInitPostInfo setLogin(String login) {
		this.login = login;
		return this;
	}

	public LoginInitPostInfo setFirstLogin(Boolean firstLogin) {
		this.firstLogin = firstLogin;
		return this;
	}
	
	public LoginInitPostInfo setLoginInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
		return this;
	}
}
