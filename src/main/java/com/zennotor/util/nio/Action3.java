/*
 * A callback with no arguments and no result; NO_OP is a shared instance that does nothing.
 */
package com.zennotor.util.nio;

public interface Action3 {

	void handle();

	public static final Action3 NO_OP = new Action3() {	@Override public void handle() { } };

}
