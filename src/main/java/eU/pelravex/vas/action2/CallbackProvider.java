/*
 * callback() returns an action that can accept ParcelableTarget values.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface CallbackProvider {
	ValueAction<? super ParcelableTarget> callback();
}
