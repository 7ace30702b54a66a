/*
 * Status values for a login-image row, matched against the C3 element text by constant name.
 */
package com.dorrebex.modules.login.model.image;

public enum LoginImageDataStatus {

	OK,
	UNDEFINED,
	BLOCKED,
	OTHER_ERROR

}
