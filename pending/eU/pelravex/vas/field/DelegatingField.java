/*
 * Adapts an external observable value and writer into a form field. Reads and change events come
 * from the value source, writes go to the writer, and the created view only displays. The
 * validator is wrapped with the given title for its messages. createView must run before
 * setViewTag or createSource, since both use the stored view.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.ViewCreator;

import app.collect.Factory;
import app.parse.Parser;
import com.dorrebex.android.toolkit.view.Binding;
import app.validation3.ObservableValue;
import app.validation3.Validator2;

import static app.validation3.Validations.messageRule;

public class DelegatingField<T, V extends View> extends BaseFormField<T> {
	private ObservableValue<T> valueSource;
	private ValueAction<? super T> writer;
	private ViewCreator<? extends V> viewCreator;
	/**
	 * Stored by createView and null until then.
	 */
	private V view;
	/**
	 * Builds the field's binding from the created view when createSource is called.
	 */
	private Factory<? extends Binding, ? super V> binder;

	public DelegatingField(Validator2<? super T> validator, Validator2<? super T> requiredValidator, Validator2<? super T> titleValidator, ObservableValue<T> valueSource, ViewCreator<? extends V> viewCreator, ValueAction<? super T> writer, Context context, CharSequence title, Factory<? extends Binding, ? super V> binder, Parser<T> parser) {
		super(messageRule(context, validator, title), requiredValidator, titleValidator, parser);
		this.viewCreator = viewCreator;
		this.writer = writer;
		this.valueSource = valueSource;
		this.binder = binder;
	}

	@Override
	public void setViewTag(int tag, Object value) {
		view.setTag(tag, value);
	}

	@Override
	protected Binding createSource() {
		return binder.create(view);
	}

	@Override
	public View createView(Context context) {
		view = viewCreator.createView(context);
		return view;
	}

	/**
	 * Writes never touch the view directly; what the user sees depends on what the writer and
	 * value source do with the value.
	 */
	@Override
	public void execute(T object) {
		writer.execute(object);
	}

	@Override
	public EventSource<ValueGetter<? extends T>> getOnChangeEventBus() {
		return valueSource.getOnChangeEventBus();
	}

	/**
	 * Comes from the value source, not from parsing the view's content.
	 */
	@Override
	public T getValue() {
		return valueSource.getValue();
	}
}
