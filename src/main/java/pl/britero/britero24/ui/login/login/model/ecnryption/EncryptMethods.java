/*
 * Encryption method types; MASK_SHA1 is the only one.
 */
package pl.britero.britero24.ui.login.login.model.ecnryption;

public enum EncryptMethods {
	MASK_SHA1;
}
