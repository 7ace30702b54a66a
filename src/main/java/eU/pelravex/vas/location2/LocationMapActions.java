/*
 * Builds an action that opens a map for a LocationTarget, using an intent made from the geo string
 * of MapIntentMapper and the VIEW action constant.
 */
package eu.pelravex.vas.location2;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.intents.EmptyIntentHandler;

import intents.IntentCaller;
import app.intent.callers.BlankIntentCaller;
import app.intent.callers.SafeIntentCaller;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.extras.ExtrasBuilder;

public final class LocationMapActions {

    public static <T extends LocationTarget> ValueAction<T> createShowMapAction(final Context context,
                                                                                final IntentCaller intentCaller) {


        final ExtrasBuilder<T> extras = new ExtrasBuilder<T>()
                .addStringValue(MapIntentMapper.INSTANCE)
                .addConstant("android.intent.action.VIEW");
        // The intent goes through a SafeIntentCaller around the given caller, with
        // EmptyIntentHandler for the result, and ActionCallbacks.onMainThread moves the whole
        // action onto the main thread.
        return ActionCallbacks.onMainThread(
                new BlankIntentCaller<>(new SafeIntentCaller(intentCaller, context),
                        extras, "ShowMap", EmptyIntentHandler.INSTANCE));
    }
}
