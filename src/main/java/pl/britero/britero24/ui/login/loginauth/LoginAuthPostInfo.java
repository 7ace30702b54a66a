/*
 * Request object for the LOGIN_AUTH post, carrying login, password, token, first-login flag,
 * captcha and login type as elements p0 to p5 after id. Callers fill it through chained setters,
 * each returning this, and can read the same values back through getters.
 */
package pl.britero.britero24.ui.login.loginauth;

import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import pl.britero.britero24.ui.login.login.LoginType;

@Order(elements = { "id", "p0", "p1", "p2", "p3", "p4", "p5" })
public class LoginAuthPostInfo extends PostInfoImpl {
	public static final String NAME = "LOGIN_AUTH";

	@Element(required = false, name = "p0")
	private String login;
	
	@Element(required = false, name = "p1")
	private SecureCharSequence password;

	@Element(required = false, name = "p2")
	private String token;

	// Boxed Boolean, so null means the flag is not sent.
	@Element(required = false, name = "p3")
	private Boolean firstLogin;

	@Element(required = false, name = "p4")
	private String captcha;
	
	// Written as the enum constant name, STANDARD or MOBILE.
	@Element(required = false, name = "p5")
	private LoginType loginType;

	public LoginAuthPostInfo() {
		super(NAME);
	}

	public LoginAuthPostInfo setLogin(String login) {
		this.login = login;
		return this;
	}

	public LoginAuthPostInfo setPassword(SecureCharSequence password) {
		this.password = password;
		return this;
	}

	public LoginAuthPostInfo setToken(String token) {
		this.token = token;
		return this;
	}

	public LoginAuthPostInfo setFirstLogin(Boolean firstLogin) {
		this.firstLogin = firstLogin;
		return this;
	}

	public LoginAuthPostInfo setCaptcha(String captcha) {
		this.captcha = captcha;
		return this;
	}
	
	public LoginAuthPostInfo setLoginType(LoginType loginType) {
		this.loginType = loginType;
		return this;
	}
	
	public String getLogin() {
		return this.login;
	}
	
	public CharSequence getPassword() {
		return this.password;
	}
	
	public String getToken() {
		return this.token;
	}
	
	public Boolean getFirstLogin() {
		return this.firstLogin;
	}
	
	public String getCaptcha() {
		return this.captcha;
	}
	
	public LoginType getLoginType() {
		return this.loginType;
	}
}
