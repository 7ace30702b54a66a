package pl.britero.britero24.ui.login.logininit;

/**
 * Ogólnie info do jaki sposób dany login jest wprowadzony. 
 * 
 */
public enum LoginInfo {
	/**
	 * Sent by constant name as p2 of the LOGIN_INIT request.
	 */
	UNKNOWN,
	
	QR_CODE
}
