package eu.pelravex.vas.action2;

import android.content.Context;

import com.dorrebex.android.base.interfaces.Action;

public interface ActionDescriptor extends Action {
    /**
     * An Action that can also produce a text description; building the text needs an Android
     * Context.
     */
    String describe(Context context);
}
