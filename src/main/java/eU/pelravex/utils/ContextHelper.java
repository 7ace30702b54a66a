/*
 * Process-wide holder of the application context: init wraps the given context's application
 * context, and getInstance returns it or throws IllegalStateException when init has not run.
 */
package eu.pelravex.utils;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextHelper extends ContextWrapper {

	static ContextHelper instance;

	private ContextHelper(Context base) {
		// Wrapping the application context rather than base keeps an Activity passed to init from
		// being held here.
		super(base.getApplicationContext());
		instance = this;
	}

	public static void init(Context base) {
		instance = new ContextHelper(base);
	}

	public static ContextHelper getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Context helper was not initialized");
		} else {
			return instance;
		}
	}
}
