/*
 * Account state read from the C5 element by exact constant name.
 */
package com.dorrebex.modules.accounts.model.list;

public enum AccountStatus {
	ACTIVE,
	BLOCKED;
}
