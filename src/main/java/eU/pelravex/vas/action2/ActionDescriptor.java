/*
 * A no-argument action that can also describe itself as text for an Android context.
 */
package eu.pelravex.vas.action2;

import android.content.Context;

import com.dorrebex.android.base.interfaces.VoidAction;

public interface ActionDescriptor extends VoidAction {
    String describe(Context context);
}
