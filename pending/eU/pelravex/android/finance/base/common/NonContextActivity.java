/*
 * Hosts one deferred request for callers that lack a suitable context. A static factory packs a
 * plain intent, an action window or a dialog class with its arguments into extras. onCreate
 * unpacks them into fields, and onPostCreate starts whichever one is set through the window helper
 * inherited from SimpleActivity, checking action, then intent, then dialog. Listeners are
 * registered again on every creation, but the request itself starts only when there is no saved
 * state, so a recreated activity does not launch it a second time. Each factory also stores a
 * filter string, which is read back into the public filter field.
 */
package eu.pelravex.android.finance.base.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import unnamed.ActionCallResultListener;
import unnamed.ChooseReceiverWindow;
import unnamed.DialogCallListener;
import eu.pelravex.android.dialog.DialogEventListener;
import unnamed.EventBus;
import unnamed.IntentCallResultListener;
import unnamed.ResultListener;

public class NonContextActivity extends SimpleActivity {
    /**
     * Extra keys written by the factories and read in onCreate; intentToCallExtra and
     * dialogTagExtra also serve as the keys under which the helpers register listeners and
     * requests.
     */
    public static final String filterExtra = "FILTER";
    public static final String intentToCallExtra = "INTENT_TO_CALL";
    public static final String actionToCallExtra = "ACTION_TO_CALL";
    public static final String dialogToCallExtra = "DIALOG_TO_CALL";
    public static final String actionResultCodeExtra = "ACTION_RESULT_CODE";
    public static final String actionRequestCodeExtra = "ACTION_REQUEST_CODE";
    public static final String actionResultIntentExtra = "ACTION_RESULT_INTENT";
    public static final String actionResultExtra = "ACTION_RESULT";
    public static final String dialogTagExtra = "DIALOG_TAG";
    public static final String dialogEventExtra = "DIALOG_EVENT";
    public static final String dialogArgumentsExtra = "DIALOG_ARGUMENTS";
    Intent intentToCall;
    ChooseReceiverWindow<Object> actionToCall;
    Class<DialogFragment> dialogToCall;
    Bundle dialogArguments;
    public int actionRequestCode;
    public String dialogTag;
    public String filter;

    /**
     * Listeners are built once per instance around this activity. They are registered again on
     * each creation, including after a restore when no new request is started.
     */
    private ResultListener intentResultListener = new IntentCallResultListener(this);
    private EventBus<ChooseReceiverWindow<Object>, Object> actionResultListener = new ActionCallResultListener(this);
    DialogEventListener dialogListener = new DialogCallListener(this);

    /**
     * Wraps a plain intent to launch from this activity; requestCode lands in actionRequestCode,
     * which reads back as -1 when another factory built the intent.
     */
    public static Intent newIntentIntent(Context context, Intent intent, int requestCode, String filter) {
        Intent result = new Intent(context, NonContextActivity.class);
        result.putExtra(intentToCallExtra, intent);
        result.putExtra(actionRequestCodeExtra, requestCode);
        result.putExtra(filterExtra, filter);
        return result;
    }

    /**
     * The action window is read back in onCreate with getSerializableExtra, so it travels as a
     * Serializable extra.
     */
    public static Intent newActionIntent(Context context, ChooseReceiverWindow actionIntent, String filter) {
        Intent result = new Intent(context, NonContextActivity.class);
        result.putExtra(actionToCallExtra, actionIntent);
        result.putExtra(filterExtra, filter);
        return result;
    }

    /**
     * Stores only the dialog's class and its arguments bundle, not the instance. showDialogCall
     * builds a fresh fragment through the no-argument constructor, so any state set on the
     * instance outside its arguments does not carry over.
     */
    public static Intent newDialogIntent(Context context, DialogFragment dialogFragment, String tag, String filter) {
        Intent result = new Intent(context, NonContextActivity.class);
        result.putExtra(dialogToCallExtra, dialogFragment.getClass());
        result.putExtra(dialogArgumentsExtra, dialogFragment.getArguments());
        result.putExtra(dialogTagExtra, tag);
        result.putExtra(filterExtra, filter);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each field is null when its extra is absent, and the request code is -1; onPostCreate
        // relies on these nulls to tell which factory built the intent.
        intentToCall = getIntent().getParcelableExtra(intentToCallExtra);
        actionToCall = (ChooseReceiverWindow<Object>) getIntent().getSerializableExtra(actionToCallExtra);
        actionRequestCode = getIntent().getIntExtra(actionRequestCodeExtra, -1);
        dialogToCall = (Class) getIntent().getSerializableExtra(dialogToCallExtra);
        dialogArguments = getIntent().getBundleExtra(dialogArgumentsExtra);
        dialogTag = getIntent().getStringExtra(dialogTagExtra);
        filter = getIntent().getStringExtra(filterExtra);
        setTitle((String) null);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after SimpleActivity.onPostCreate has bound helperFragment. If an action window is
        // present, the intent and dialog extras are ignored even when they are also set.
        if(actionToCall != null) {
            handleActionCall(savedInstanceState);
        }
        else
        if(intentToCall != null)
        {
            handleIntentCall(savedInstanceState);
        }
        else
        if(dialogToCall != null)
        {
            showDialogCall(savedInstanceState);
        }
    }

    private void handleIntentCall(Bundle savedInstanceState) {
        // Registration happens before any start and under the same intentToCallExtra key that
        // start uses.
        getWindowHelper().getIntentHelper().setListener(intentToCallExtra, intentResultListener);

        // Only a first creation launches; after recreation only the listener registered above is
        // in place.
        if (savedInstanceState == null) {
            helperFragment.getWindowHelper().getIntentHelper().start(intentToCallExtra, intentToCall, intentResultListener);
        }
    }

    private void handleActionCall(Bundle savedInstanceState) {
        // The listener is looked up by the runtime class of the deserialized action window.
        Class clazz = actionToCall.getClass();
        getWindowHelper().getFragmentRegistry().forClass(clazz).setListener(actionResultListener);
        if (savedInstanceState == null) {
            getWindowHelper().getFragmentRegistry().start(actionToCall);
        }
    }

    /**
     * newInstance needs an accessible no-argument constructor. Any failure while building or
     * showing the dialog is rethrown as IllegalStateException.
     */
    public void showDialogCall(Bundle savedInstanceState) {
        helperFragment.getWindowHelper().getDialogHelper().setListener(dialogTagExtra, dialogListener);
        if (savedInstanceState == null) {
            try {
                DialogFragment df = dialogToCall.newInstance();
                df.setArguments(dialogArguments);
                helperFragment.getWindowHelper().getDialogHelper().show(dialogTagExtra, df, dialogListener);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
