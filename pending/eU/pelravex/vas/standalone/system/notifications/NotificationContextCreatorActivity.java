/*
 * Turns a tapped notification into an opened window for a context. onCreate reads the ContextId
 * from the launching intent, registers a combined callback (window opener plus cancel handler)
 * with ActionRegistry under a fixed action key, and fires it with that ContextId on a fresh
 * launch. The static openWindowFrom and cancelFrom helpers reach the private openWindow and
 * onCancel methods from outside the instance. prepareIntent fills a notification intent with a
 * context-specific action, default flags and the caller's extras.
 */
package eu.pelravex.vas.standalone.system.notifications;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.impl.BaseActivity;
import eu.pelravex.vas.notifications.NotificationConfig;
import eu.pelravex.vas.windows.ActivityWindow;

import unnamed.ActionRegistry;
import unnamed.CancelCallback;
import unnamed.ContextIntents;
import unnamed.IntentDecorator;
import unnamed.NoCacheIntentDecorator;
import unnamed.NotificationWindowFactory;
import unnamed.OpenWindowCallback;
import unnamed.ResultCallback;
import unnamed.ResultCallbacks;
import unnamed.WindowFactory;
import unnamed.WindowIntents;

/**
 * Activity for creating context out of a clicked notification.
 */
public class NotificationContextCreatorActivity extends BaseActivity {
    private static final String CONTEXT_CREATOR_ACTION = "NotificationContextCreatorActivity.CONTEXT_CREATOR_ACTION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ContextId contextId = ContextIntents.getContextId(intent);
        ResultCallback<? super Object> callback = ActionRegistry.register(getDelegate(), getDelegate(), ResultCallbacks.combine(buildContextCreator(intent, contextId), createContextCreator()), CONTEXT_CREATOR_ACTION);

        // On recreation with saved state the callback is registered again but not fired, so the
        // flow starts once per fresh launch.
        if (savedInstanceState == null) {
            callback.call(contextId);
        }
    }

    private ResultCallback<? super Object> createContextCreator() {
        return CancelCallback.create(this);
    }

    private void onCancel(Object param) {
        onBackPressed();
    }

    private ResultCallback<? super Object> buildContextCreator(Intent intent, ContextId contextId) {
        return OpenWindowCallback.create(this, intent, contextId);
    }

    private void openWindow(Intent data, ContextId contextId, Object param) {
        // finish() only schedules this activity to close, so the window start below still runs.
        finish();
        ActivityWindow activityWindow = WindowIntents.getWindow(data);
        getSessionInfo().prepare(activityWindow, buildWindowRequest(data, contextId)).withContextId(contextId).build().start();
    }

    private static IntentDecorator buildWindowRequest(Intent data, ContextId contextId) {
        return NoCacheIntentDecorator.create(contextId, data);
    }

    private static void setupNoCacheIntent(ContextId contextId, Intent data, Intent outIntent) {
        // Putting the context's id in the action keeps intents for different contexts unequal
        // under Intent.filterEquals; for example, ids 5 and 7 give NO CACHE:5 and NO CACHE:7.
        String action = "NO CACHE:" + contextId.getMostImportantId();
        outIntent.setAction(action);
        outIntent.setFlags(NotificationConfig.getDefaultIntentFlags());
        // Extras from data are copied onto outIntent, and any key that is already there is
        // overwritten.
        outIntent.putExtras(data);
    }

    @Override
    protected WindowFactory createFactory() {
        return new NotificationWindowFactory(getWindowComponent());
    }

    public static void prepareIntent(ContextId contextId, Intent data, Intent outIntent) {
        setupNoCacheIntent(contextId, data, outIntent);
    }

    public static void openWindowFrom(NotificationContextCreatorActivity activity, final Intent data, final ContextId contextId, Object param) {
        activity.openWindow(data, contextId, param);
    }

    public static void cancelFrom(NotificationContextCreatorActivity activity, Object param) {
        activity.onCancel(param);
    }

}
