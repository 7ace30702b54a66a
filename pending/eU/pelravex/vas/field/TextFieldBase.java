/*
 * Base for fields edited through an EditText that may sit inside a larger view. createWidget
 * builds the view, finds the EditText with the getter and keeps it. Writes format the value into
 * that EditText, and reads parse its current text. Text changes are forwarded by a watcher that
 * propagates this field, and the label toggle is bound to the EditText. IME options set before the
 * widget exists are remembered and applied when it is created.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import app.collect.Converter;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import app.parse.Parser;
import com.dorrebex.android.toolkit.view.Binding;
import app.validation3.Toggleable;
import app.validation3.Validator2;
import app.text10.EventTextWatcher;

import static eu.pelravex.vas.utils.TextViewUtils.setMaxLength;
import static app.validation3.UiBindings.bindActionView;

public abstract class TextFieldBase<T, L, V extends View, Item extends TitledItem> extends ItemBackedField<T, L, V, Item> {
	private ViewCreator<? extends V> viewCreator;
	/**
	 * Cached by createWidget; execute and bindLabel both use it, so they need the widget to exist
	 * first.
	 */
	private EditText editText;
	private final Converter<? super V, ? extends EditText> editTextGetter;
	private Converter<? super T, ? extends CharSequence> formater;
	private Converter<? super CharSequence, ? extends T> parser;
	/**
	 * Null until setImeOptions is called; kept so an option set before the widget exists still
	 * gets applied in createWidget.
	 */
	private @Nullable Integer imeOptions;

	protected TextFieldBase(Validator2<? super T> validator, Validator2<? super T> requiredValidator, Validator2<? super T> titleValidator, Item item, Converter<? super T, ? extends CharSequence> formater, Converter<? super CharSequence, ? extends T> parser, ViewCreator<? extends V> viewCreator, Converter<? super V, ? extends EditText> editTextGetter, ViewCreator<? extends LabeledContainer> labelCreator, Parser<T> valueParser, ViewAction viewAction) {
		super(validator, requiredValidator, titleValidator, item, labelCreator, valueParser, viewAction);
		this.formater = formater;
		this.parser = parser;
		this.viewCreator = viewCreator;
		this.editTextGetter = editTextGetter;
	}

	static void applyImeOptions(TextView textView, @Nullable Integer imeOptions) {
		if (imeOptions != null) {
			setMaxLength(imeOptions, textView);
		}
	}

	@Override
	public void setImeOptions(int imeOptions) {
		this.imeOptions = imeOptions;
		// Applies at once only if the widget already exists; otherwise createWidget applies the
		// stored value.
		if (editText != null) {
			editText.setImeOptions(imeOptions);
		}
	}

	@CallSuper
	@Override
	protected V createWidget(Context context) {
		View view = viewCreator.createView(context);
		// The raw cast lets the V-typed getter take the created view, which is held here only as a
		// View.
		editText = (EditText) ((Converter) editTextGetter).convert(view);
		if (imeOptions != null) {
			editText.setImeOptions(imeOptions);
		}
		return (V) view;
	}

	@Override
	public void execute(T value) {
		// Formats the value into the EditText; the text change fires the watcher, just as typing
		// does.
		editText.setText(formater.convert(value));
	}

	@Override
	protected T readValue(V view) {
		// Parses the current text on every read, so the result always reflects what is typed now.
		return parser.convert(editTextGetter.convert(view).getText());
	}

	@Override
	protected void subscribe(V view, EventPropagator<ValueGetter<? extends T>> propagator) {
		editTextGetter.convert(view).addTextChangedListener(new EventTextWatcher<>(propagator, this));
	}

	/**
	 * Always true for this class and its subclasses.
	 */
	@Override
	public boolean isTextInput() {
		return true;
	}

	@Override
	protected Binding bindLabel(Toggleable toggleable) {
		return bindActionView(toggleable, editText);
	}
}
