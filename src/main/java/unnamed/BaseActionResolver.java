package unnamed;

import com.dorrebex.android.actions.ActionCallback;
import com.dorrebex.android.actions.ActionResolver;

/**
 * Resolver base of the legacy app's actions: onCreate receives the result callback and the window
 * the action runs for (getContext), onExecute starts the work, returnResult hands the result back.
 */
public abstract class BaseActionResolver<ACTION extends Action<RESULT>, RESULT, WINDOW>
		implements ActionResolver<ACTION, RESULT, WINDOW> {

	private ResultCallback<RESULT> resultCallback;
	private WINDOW window;

	@Override
	public final void attach(ActionCallback<RESULT> callback, WINDOW helper) {
		onCreate(callback instanceof ResultCallback ? (ResultCallback<RESULT>) callback : callback::onResult, helper);
	}

	@Override
	public final void execute(ACTION caller) {
		onExecute(caller);
	}

	public void onCreate(ResultCallback<RESULT> resultCallback, WINDOW window) {
		this.resultCallback = resultCallback;
		this.window = window;
	}

	public abstract void onExecute(ACTION action);

	protected WINDOW getContext() {
		return window;
	}

	protected void returnResult(RESULT result) {
		resultCallback.onResult(result);
	}
}
