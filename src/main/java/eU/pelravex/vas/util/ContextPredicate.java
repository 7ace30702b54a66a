/*
 * Boolean test on an Android Context; DeviceUtils.isOnline uses it as its replaceable connectivity
 * check.
 */
package eu.pelravex.vas.util;

import android.content.Context;

/**
 * Predykat dla Context'u
 */
public interface ContextPredicate {
	public boolean test(Context context);
}
