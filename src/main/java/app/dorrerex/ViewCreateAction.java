/*
 * On each execute, creates a view from the ViewCreator with the stored context and hands it to the
 * binder with a null model. It takes the same steps as ViewAndExecuteAction, but without a
 * following action or parameter filling.
 */
package app.dorrerex;

import app.view2.ModelViewBinder;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreator;

public class ViewCreateAction implements VoidAction {

	private ViewCreator<? extends View> viewCreator;
	private ModelViewBinder<? super Void> consumer;
	private Context context;

	public ViewCreateAction(ViewCreator<? extends View> viewCreator, ModelViewBinder<? super Void> consumer, Context context) {
		this.viewCreator = viewCreator;
		this.consumer = consumer;
		this.context = context;
	}

	@Override
	public void execute() {
		View view = viewCreator.createView(context);
		// The binder is typed to accept Void, so null is the only model it is given.
		consumer.bindModel(null, view);
	}

}
