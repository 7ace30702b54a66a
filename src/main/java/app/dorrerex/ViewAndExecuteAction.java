/*
 * A ParamAction that, on execute, creates a view, binds a null model to it through the
 * ModelViewBinder, and then runs the next action. Parameter filling is passed unchanged to the
 * given ParamFiller, so it is unaffected by the view step.
 */
package app.dorrerex;

import app.view2.ModelViewBinder;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreator;

import java.util.Map;

/**
 * Создаёт view с помощью {@link #viewCreator} и выполняет {@link #nextAction}.
 *
 */
public class ViewAndExecuteAction implements ParamAction {

	private ViewCreator<? extends View> viewCreator;
	private ModelViewBinder<?> consumer;
	private VoidAction nextAction;

	/**
	 * Контекст, нужный для создания View.
	 */
	private Context context;
	/**
	 * Действие, дополняющее параметры запроса
	 */
	private ParamFiller paramsFiller;

	public ViewAndExecuteAction(ParamFiller paramsFiller, VoidAction nextAction, ModelViewBinder<?> consumer, ViewCreator<? extends View> viewCreator, Context context) {
		this.paramsFiller = paramsFiller;
		this.nextAction = nextAction;
		this.consumer = consumer;
		this.viewCreator = viewCreator;
		this.context = context;
	}

	/**
	 * Casting the binder to accept Void lets null be passed as its model. The unchecked warning is
	 * suppressed for that cast.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void execute() {
		// A new view is created on every execute, using the stored context.
		View view = viewCreator.createView(context);
		((ModelViewBinder<? super Void>) consumer).bindModel(null, view);
		// The next action runs only after the view has been created and bound.
		nextAction.execute();
	}

	@Override
	public void fillParams(Map<String, Object> params) {
		paramsFiller.fillParams(params);
	}

}
