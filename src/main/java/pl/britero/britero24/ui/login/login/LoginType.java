package pl.britero.britero24.ui.login.login;

/**
 * Sposób logowania
 * 
 */
public enum LoginType {
	/* dostęp standardowy */
	STANDARD,
	/* dostęp mobilny */
	MOBILE
}
