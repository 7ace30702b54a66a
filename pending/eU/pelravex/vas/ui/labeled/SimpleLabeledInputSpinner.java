/*
 * Places an InputSpinner under a label and presents it as a typed, observable value. Reads,
 * writes, the adapter, selection and change events are all forwarded to the inner spinner, and
 * getInputView casts the superclass's spinner back to InputSpinner for this.
 */
package eu.pelravex.vas.ui.labeled;

import listing.ValueView;

import app.view2.ValueConsumer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventSource;

import app.validation3.ObservableValue;

import eu.pelravex.form.labeled.LabeledSpinner;
import eu.pelravex.vas.ui.widget.spinner.InputSpinner;

/**
 * Labeled spinner wrapping an InputSpinner.
 */
public class SimpleLabeledInputSpinner<T> extends LabeledSpinner
	implements ValueView<T>, ObservableValue<T>
{

	/**
	 * Builds a fresh InputSpinner, gives it idWidget and wraps it with the private constructor.
	 * Unlike the AttributeSet path, that constructor applies no layout parameters.
	 */
	public static <T> SimpleLabeledInputSpinner<T> create(Context context, int idWidget) {
		InputSpinner<T> inputSpinner = InputSpinner.create(context);
		inputSpinner.setId(idWidget);
		return new SimpleLabeledInputSpinner<T>(context, inputSpinner);
	}

	public SimpleLabeledInputSpinner(Context context, AttributeSet attrs) {
		this(context, attrs, InputSpinner.<T> create(context));
	}

	@Override
	public void setOnItemSelectedListener(ValueConsumer<? super T> listener) {
		getInputView().setOnItemSelectedListener(listener);
	}

	public SimpleLabeledInputSpinner(
			Context context,
			AttributeSet attrs,
			InputSpinner<T> inputView) {
		// The full-width, wrap-height parameters are applied after the superclass has received the
		// spinner.
		super(context, attrs, inputView);
		inputView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * This overload takes the platform listener type and sits beside the ValueConsumer version.
	 * Both hand the listener straight to the inner spinner.
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		getInputView().setOnItemSelectedListener(listener);
	}

	private SimpleLabeledInputSpinner(Context context, InputSpinner<T> inputView) {
		super(context, inputView);
	}

	public SpinnerAdapter getAdapter() {
		return getInputView().getAdapter();
	}

	public InputSpinner<T> getInputView() {
		return (InputSpinner<T>) getSpinner();
	}

	@Override
	public EventSource<ValueGetter<? extends T>> getOnChangeEventBus() {
		return getInputView().getOnChangeEventBus();
	}

	public T getSelectedItem() {
		return getInputView().getSelectedItem();
	}

	public int getSelectedItemPosition() {
		return getInputView().getSelectedItemPosition();
	}

	/**
	 * Reads back the selected item, while setValue goes through InputSpinner.setValue.
	 */
	@Override
	public T getValue()
	{
		return getSelectedItem();
	}

	/**
	 * Returns this compound view itself, not the inner spinner.
	 */
	@Override
	public View invoke()
	{
		return this;
	}

	public void setAdapter(SpinnerAdapter adapter) {
		getInputView().setAdapter(adapter);
	}

	public void setSelection(int position) {
		getInputView().setSelection(position);
	}

	@Override
	public void setValue(T value) {
		getInputView().setValue(value);
	}
}
