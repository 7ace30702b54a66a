/*
 * Keeps a set of watched values, each with a value binding that runs a main rule plus extra rules,
 * and answers their combined result from one ActionCollector. The watchers map ties each bound
 * value to its binding so the binding can be removed from the collector. The bindings map ties an
 * input view to the value made for it, so a text input can be unbound and rebound. Helper methods
 * wrap labeled containers and text inputs into bound values, then bind them with the required-text
 * rule built in the constructor.
 */
package app.validation3;

import android.content.Context;

import app.collect.Factory;
import com.dorrebex.android.base.interfaces.ValueGetter;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.matchers.Clearable;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.HashMap;
import java.util.Map;

/**
 * Modele uklada zbior obserwowanych wartosci
 * pozwala sprawdzic czy spelniaja one zbior regul
 *
 */

public class ValidationManager implements Clearable, ResultSupplier<ValidationResult> {

	/**
	 * Lets unbind find the binding that bind added to results for a given value.
	 */
	private Map<BoundValue<?>, ResultSupplier<ResultItem>> watchers = new HashMap<>();

	/**
	 * Keyed by the input view, so unbindText can find the value created earlier for the same
	 * input.
	 */
	private Map<Object, BoundValue<?>> bindings = new HashMap<>();

	/**
	 * Holds the active bindings; get() returns its combined result.
	 */
	private ActionCollector results = new ActionCollector();

	/**
	 * Built once from the constructor's context and shared by every default binding.
	 */
	private Validator2<Object> defaultRule;

	public ValidationManager(Context context) {
		defaultRule = Validations.requiredTextRule(context);
	}

	private <T, V extends LabeledContainer & ValueGetter<T>> BoundValue<T> createBinding(final V input) {
		// The input is both the value getter and the labeled container, so it is passed twice.
		return new LabeledBinding<T>(input, input);
	}

	private static BoundValue textBinding(final LabeledInputText input) {
		return new EditTextValue(input.getEditText(), input.getLabelView());
	}

	private static BoundValue spinnerBinding(SimpleLabeledInputSpinner spinner) {
		// A spinner is both the getter and the container; the raw type lets any element type
		// through.
		return new LabeledBinding<Object>(spinner, spinner);
	}

	@SuppressWarnings("rawtypes")
	public static <T> Factory<BoundValue<T>, SimpleLabeledInputSpinner<T>> spinnerMapper() {
		// The lambda form of spinnerBinding, so callers can pass it wherever a Factory is
		// expected.
		return (s) -> spinnerBinding(s);
	}

	@SuppressWarnings("unchecked")
	private BoundValue<CharSequence> textValue(LabeledInputText input) {
		// The cast is unchecked because textBinding returns a raw BoundValue.
		return (BoundValue<CharSequence>) textMapper().create(input);
	}

	public static Factory<BoundValue<CharSequence>, LabeledInputText> textMapper() {
		return (text) -> textBinding(text);
	}

	/* (non-Javadoc)
	 * @see eu.pelravex.vas.matchers.Clearable#clear()
	 */
	@Override
	public void clear() {
		// Drops every binding from both watchers and the collector, so nothing contributes to
		// get() until the next bind.
		watchers.clear();
		results.clear();
	}

	/**
	 * Usuwa walidator przypisany do wskazanej wartosci
	 */
	public void unbind(final BoundValue<?> value) {
		// A value that was never bound gives null, and nothing happens.
		ResultSupplier<ResultItem> supplier = watchers.get(value);
		if (supplier != null) {
			results.remove(supplier);
		}
	}

	/**
	 * Przypisuje walidator dla wybranej wartosci
	 * @param <T> Typ wartosci do walidacji
	 * @param value obserwowana wartosc
	 * @param mainValidator glowa regula
	 * @param optional czy wartosc jest wymagana
	 * @param validators opcjonalne reguly dodatkowe
	 */
	@SafeVarargs
	public final <T> void bind(BoundValue<T> value, Validator2<? super T> mainValidator, boolean optional, Validator2<? super T>... validators) {
		// The value's action is fetched here, so for an EditTextValue this is the moment its
		// cached action is first built.
		ValueBinding<T, T> binding = new ValueBinding<T, T>(value, value.getAction(), optional, mainValidator);
		// The extra rules are added in argument order, after the main rule.
		for (Validator2<? super T> another : validators) {
			binding.addValidator(another);
		}
		// put replaces any earlier watcher entry for an equal value.
		watchers.put(value, binding);
		results.add(binding);
	}

	/**
	 * Przypisuje domyslny walidator dla wybranej wartosci
	 */
	@SafeVarargs
	public final <T> void bindWithDefault(BoundValue<T> value, boolean optional, Validator2<? super T>... validators) {
		// The default rule is typed for Object, so it fits as a Validator2 for any T.
		bind(value, defaultRule, optional, validators);
	}

	@SafeVarargs
	public final <T, V extends LabeledContainer & ValueGetter<T>> void bindField(final V input, boolean optional,
			Validator2<? super T>... validators) {
		BoundValue<T> binding = createBinding(input);
		// The view is recorded so that later lookups with the same view find this value.
		bindings.put(input, binding);
		bindWithDefault(binding, optional, validators);
	}

	/**
	 * Przypisuje wymagane walidatory dla wybranego pola
	 */
	@SafeVarargs
	public final <T, V extends LabeledContainer & ValueGetter<T>> void bindRequiredField(final V input,
			Validator2<? super T>... additional) {
		bindField(input, true, additional);
	}

	public void bindTextInput(final LabeledInputText input, boolean optional) {
		// The old binding for this input is removed from results first, so that only the new one
		// contributes.
		unbindText(input);
		bindText(input, optional);
	}

	/**
	 * Przypisuje walidatory dla pola tekstowego
	 */
	@SafeVarargs
	public final void bindText(final LabeledInputText input, boolean optional, Validator2<? super CharSequence>... additional) {
		// Each call creates a new EditTextValue, so an earlier binding for the same input is a
		// different key in watchers.
		BoundValue<CharSequence> value = textValue(input);
		bindings.put(input, value);
		bindWithDefault(value, optional, additional);
	}

	/**
	 * Przypisuje opcjonalne zestawy walidatorow dla danej wartosci
	 */
	@SafeVarargs
	public final void bindOptionalText(LabeledInputText value, Validator2<? super CharSequence>... additional) {
		// Passes false for the flag, the opposite of bindRequiredText.
		bindText(value, false, additional);
	}

	@Override
	public ValidationResult get() {
		return results.get();
	}

	/**
	 * Usuwa walidator dla wybranego pola
	 */
	public void unbindText(LabeledInputText input) {
		// Inputs never bound through bindText or bindField give null and are skipped.
		BoundValue<?> binding = bindings.get(input);
		if (binding != null) {
			unbind(binding);
		}
	}

	/**
	 * Przypisuje walidatory dla wymaganego pola tekstowego
	 */
	@SafeVarargs
	public final void bindRequiredText(LabeledInputText input, Validator2<? super CharSequence>... additional) {
		// Passes true for the flag.
		bindText(input, true, additional);
	}
}
