/*
 * A field whose value lives in one widget that is created lazily. createView gives createContainer
 * a creator that, when run, builds and stores the widget, calls onViewCreated, applies the
 * optional decorator to the view from resolveView, and binds the widget's events to the change
 * bus. Until that creator runs, getValue returns null. The change bus is created with the field,
 * so listeners registered before the widget exists stay in place.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import app.parse.Parser;
import app.validation3.Validator2;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.accessibility.ViewAction;

public abstract class ViewFormField<T, V extends View> extends BaseFormField<T>
{

	private SimpleEventDispatcher<ValueGetter<? extends T>> changeEventBus = new SimpleEventDispatcher<>();
	private ViewAction viewDecorator;
	private V view;



	protected ViewFormField(Validator2<? super T> primary, Validator2<? super T> secondary, Validator2<? super T> tertiary,
	                        Parser<T> resolver, ViewAction viewDecorator)
	{
		super(primary, secondary, tertiary, resolver);
		this.viewDecorator = viewDecorator;

	}

	private void decorateView(V view)
	{
		if (viewDecorator != null)
		{
			View decoratedView = resolveView(view);
			if (decoratedView != null)
			{
				viewDecorator.perform(decoratedView);
			}
		}
	}

	@Override
	public void setViewTag(int widgetKey, Object tagValue) {
		// The widget must exist already; if this is called before the creator has run, it throws
		// NullPointerException.
		this.view.setTag(widgetKey, tagValue );
	}

	@Override
	public EventSource<ValueGetter<? extends T>> getOnChangeEventBus()
	{
		return changeEventBus;
	}

	@Override
	public T getValue()
	{
		if (view == null){
			return null;
		}
		return extractValue(view);
	}

	protected abstract T extractValue(V view);

	protected abstract void bindEvents(V view, EventPropagator<ValueGetter<? extends T>> events);

	protected abstract V createWidget(Context context);

	protected abstract View createContainer(Context context, ViewCreator<V> view);

	@Override
	public View createView(Context context)
	{
		return createContainer(context, new ViewCreator<V>() {

			@Override
			public V createView(Context context)
			{
				// Stored before the hooks run, so getView inside onViewCreated already returns the
				// new widget. Running the creator again replaces it.
				view = createWidget(context);
				onViewCreated(view);
				decorateView(view);
				bindEvents(view, changeEventBus);
				return view;
			}

		});
	}

	protected void onViewCreated(V view)
	{
	}

	/**
	 * Subclasses may return another view to decorate; returning null skips decoration.
	 */
	protected View resolveView(V view)
	{
		return view;
	}


	protected V getView() {
		return view;
	}
}
