/*
 * Two flags an account can carry: blocked or held transactions.
 */
package com.dorrebex.modules.accounts.model.list;

public enum AccountProperties {
	HAS_BLOCKED_TRANSACTIONS,
	HAS_HELD_TRANSACTIONS,
}
