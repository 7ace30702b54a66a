/*
 * Runs a back handler as a step of the TransformingExecutor, with no input or output.
 * CallbackFactory builds one task per request from a single shared handler.
 */
package eu.pelravex.vas.navigation;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.TransformingExecutor;
import eu.pelravex.vas.action2.WindowActionCreator;

import operation.binding.ResultErrorListener;

public class BackgroundTask extends TransformingExecutor<Void, Void, Void> {
	private BackHandler callback;

	public BackgroundTask(ResultErrorListener<? super Void, ? super Void> resultListener, BackHandler callback) {
		super(resultListener);
		this.callback = callback;
	}

	@Override
	protected Void process(Void in) {
		// The handler call is the whole step, and null is the only value a Void result can hold.
		callback.handleBack();
		return null;
	}

	public static class CallbackFactory implements WindowActionCreator<Void, Void, Void> {

		private BackHandler callback;

		public CallbackFactory(BackHandler callback) {
			this.callback = callback;
		}

		@Override
		public ValueAction<? super Void> createAction(ResultErrorListener<? super Void, ? super Void> listener, int requestCode) {
			// The request code is ignored, and every task gets the same handler.
			return new BackgroundTask(listener, callback);
		}

	}

}
