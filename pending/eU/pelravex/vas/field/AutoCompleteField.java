/*
 * Turns an options list into an auto-complete text field. The base class builds the view, then
 * createWidget pulls the AutoCompleteTextView out of it, attaches a dropdown adapter, and wraps
 * the view in a filler. Writes go through execute to the filler, whose callback calls back into
 * TextFieldBase.execute, so text reaches the box through that callback and not directly. The
 * filler is created only in createWidget, so execute must not be called before the widget exists.
 * Subclasses get onAutoCompleteReady as a last hook once everything is wired.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.text.AutoCompleteViewFillerWrapper;
import com.dorrebex.android.toolkit.view.ViewCreator;

import adapter2.BoundArrayAdapter;
import adapter2.TextViewBinder;
import suggest.DropdownOpenBinder;
import app.collect.Converter;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.functional.ToStringFunction;
import app.parse.Parser;
import resources.Layouts;
import app.validation3.Validator2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AutoCompleteField<T, L, V extends View>
		extends TextFieldBase<T, L, V, OptionsSource<? extends ValueGetter<?>>> {
	/**
	 * Caller-supplied adapter; when null, createAdapter builds one from the item's options
	 * instead.
	 */
	private final @Nullable ArrayAdapter<? extends ValueGetter<?>> adapter;
	/**
	 * Also passed to the base class as its EditText getter, so both this class and the base read
	 * and write the same inner widget.
	 */
	private final Converter<? super V, ? extends AutoCompleteTextView> autoCompleteGetter;
	/**
	 * Assigned in createWidget and used by execute, so it stays null until the widget has been
	 * created.
	 */
	private AutoCompleteViewFillerWrapper<T> filler;

	protected AutoCompleteField(Validator2<? super T> validator, Validator2<? super T> requiredValidator, Validator2<? super T> titleValidator,
			OptionsSource<? extends ValueGetter<?>> optionsSource, Converter<? super T, ? extends CharSequence> formater,
			Converter<? super CharSequence, ? extends T> parser, ViewCreator<? extends V> viewCreator,
			Converter<? super V, ? extends AutoCompleteTextView> autoCompleteGetter, ViewCreator<? extends LabeledContainer> labelCreator,
			Parser<T> valueParser,
			@Nullable ArrayAdapter<? extends ValueGetter<?>> adapter, ViewAction viewAction) {
		super(validator, requiredValidator, titleValidator, optionsSource, formater, parser, viewCreator, autoCompleteGetter, labelCreator,
				valueParser, viewAction);
		this.autoCompleteGetter = autoCompleteGetter;
		this.adapter = adapter;
	}

	/**
	 * Same as the full constructor with a null adapter, so the dropdown is always built from the
	 * options source.
	 */
	protected AutoCompleteField(Validator2<? super T> validator, Validator2<? super T> requiredValidator, Validator2<? super T> titleValidator,
			OptionsSource<? extends ValueGetter<?>> options, Converter<? super T, ? extends CharSequence> formater,
			Converter<? super CharSequence, ? extends T> parser, ViewCreator<? extends V> viewCreator,
			Converter<? super V, ? extends AutoCompleteTextView> autoCompleteGetter, ViewCreator<? extends LabeledContainer> labelCreator,
			Parser<T> valueParser,
			ViewAction viewAction) {
		this(validator, requiredValidator, titleValidator, options, formater, parser, viewCreator, autoCompleteGetter, labelCreator, valueParser,
				null, viewAction);
	}

	/**
	 * Target of the filler's callback: hands the value to TextFieldBase.execute, which formats it
	 * into the text box; the cast to T is unchecked.
	 */
	private void applyValue(Object value) {
		super.execute((T) value);
	}

	/**
	 * Returns the supplied adapter if there is one, otherwise a new adapter over a copy of the
	 * options that shows each option's value by composing getValue with toString.
	 */
	private ArrayAdapter<? extends ValueGetter<?>> createAdapter(Context context) {
		if (adapter != null) {
			return adapter;
		}
		Converter<ValueGetter<?>, String> converter = NullSafeComposedFunction.of(Functions.getValueFunction(), ToStringFunction.INSTANCE);
		return new BoundArrayAdapter<>(context, Layouts.dropdownItem, Layouts.dropdownItem, loadItems(),
				new TextViewBinder(converter));
	}

	/**
	 * Copies the options into a new list for the adapter; a null collection gives an empty list,
	 * so the dropdown simply has no entries.
	 */
	private List<ValueGetter<?>> loadItems() {
		Collection<? extends ValueGetter<?>> items = getItem().getOptions();
		return items == null ? Collections.emptyList() : new ArrayList<>(items);
	}

	/**
	 * Empty hook, called at the end of createWidget after the adapter, threshold and listeners are
	 * in place.
	 */
	protected void onAutoCompleteReady(AutoCompleteTextView autoCompleteTextView) {

	}

	@Override
	protected V createWidget(Context context) {
		final V view = super.createWidget(context);
		final AutoCompleteTextView autoCompleteView = autoCompleteGetter.convert(view);
		// The filler wraps the inner view and calls applyValue with each value it writes.
		filler = new AutoCompleteViewFillerWrapper<>(autoCompleteView, (value) -> applyValue(value));

		autoCompleteView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		autoCompleteView.setAdapter(createAdapter(context));
		// A threshold of 1 starts showing suggestions after the first typed character.
		autoCompleteView.setThreshold(1);
		// Picking a suggestion clears any validation error shown on the text view.
		autoCompleteView.setOnItemClickListener((adapterView, view1, i, l) -> {
			clearError(autoCompleteView, adapterView, view1, i, l);
		});

		DropdownOpenBinder.INSTANCE.execute(autoCompleteView);
		onAutoCompleteReady(autoCompleteView);
		return view;
	}

	/**
	 * Routed through the filler, not straight to the text box; calling this before createWidget
	 * throws a NullPointerException, because filler is still null.
	 */
	@Override
	public void execute(T value) {
		filler.execute(value);
	}

	/**
	 * Returns the inner auto-complete view instead of the outer view made by the view creator.
	 */
	@Override
	protected View resolveView(V view) {
		return autoCompleteGetter.convert(view);
	}

	/**
	 * Only the text view is used; the remaining parameters just match the item-click listener's
	 * signature.
	 */
	private static void clearError(AutoCompleteTextView autoCompleteTextView, AdapterView<?> adapterView, View view, int i, long l) {
		autoCompleteTextView.setError(null);
	}
}
