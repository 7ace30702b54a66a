/*
 * Declares no members, so implementing it only gives a class this type.
 */
package app.text11;

public interface SecureMarker {}
