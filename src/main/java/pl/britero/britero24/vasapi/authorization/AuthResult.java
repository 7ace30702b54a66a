/*
 * Two-valued outcome of an authorization check: authorized or not.
 */
package pl.britero.britero24.vasapi.authorization;

public enum AuthResult 
{
	AUTHORIZED,
	UNAUTHORIZED
}
