/*
 * IntentCaller decorator that passes request-code and registration calls to the delegate and
 * checks, before each launch, that some activity resolves the intent. If none does, it shows a
 * short toast and reports a result to the handler instead of launching.
 */
package app.intent.callers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.android.resource.MessageIds;
import intents.IntentCaller;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.util.ViewUtils;

public class SafeIntentCaller implements IntentCaller {
    private final IntentCaller delegate;
    private final Context context;

    public SafeIntentCaller(IntentCaller delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public int generateRequestCode(String code) {
        return delegate.generateRequestCode(code);
    }

    @Override
    public void register(String requestCode, IntentHandlerFactory resultIntentHandler) {
        delegate.register(requestCode, resultIntentHandler);
    }

    @Override
    public void unregister(String requestCode) {
        delegate.unregister(requestCode);
    }

    @Override
    public void call(String requestCode, Intent intent, IntentHandlerFactory resultIntentHandler) {
        // Goes through the four-argument form, so the resolve check also covers launches without
        // options.
        call(requestCode, intent, resultIntentHandler, null);
    }

    @Override
    public void call(String requestCode, Intent intent, IntentHandlerFactory resultIntentHandler,
            Bundle startOptions) {
        // resolveActivity returns null when no activity matches, which is the case handled in the
        // else branch.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            delegate.call(requestCode, intent, resultIntentHandler, startOptions);
        } else {
            ViewUtils.showShortToastFromRes(context, MessageIds.noActivityFound);

            if (resultIntentHandler != null) {
                // 0 equals Activity.RESULT_CANCELED, so the handler sees the missing activity as a
                // cancel with null data; a null handler is skipped.
                resultIntentHandler.handleResultIntent(0, null);
            }
        }
    }
}
