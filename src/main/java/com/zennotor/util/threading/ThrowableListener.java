/*
 * A sink for throwables, with and without a boolean flag.
 */
package com.zennotor.util.threading;

public interface ThrowableListener {

	void handle(Throwable throwable, boolean result);

	void handle(Throwable throwable);

	Throwable getInternalThrowableInfo();



}
