/*
 * Four fixed status constants for watched instruments, matched by exact name.
 */
package com.dorrebex.modules.stock.model.watched;

public enum WatchedInstrumentStatus {

	T_K_O, CLOSED, SUSPENDED, POST_AUCTION

}
