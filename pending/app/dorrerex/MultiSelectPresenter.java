/*
 * Extends a dynamic form filler so that choice fields report their selected option codes as option
 * objects. For each param whose FieldType is a choice, fillField subscribes to the field's change
 * bus and then delegates to the base fill. On every change, the field's value is read as a
 * collection of codes. Each code is paired with its param and converted through optionsProvider.
 * The resulting set is handed to optionsListener together with the param.
 */
package app.dorrerex;

import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

import app.collect.Converter;
import app.events.filter.Predicates;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.field.ControlFactory;
import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.field.FieldView;
import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.matchers.Supplier;
import eu.pelravex.vas.matchers.Toggleable;

import common.LabelValue;

import params.FormParam;

import util.FragmentUnwrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MultiSelectPresenter<Group extends Toggleable, Param extends HasText & FormParam & HasCode & Toggleable & ValueAccessor<Object>, Option>
		extends
			DynamicFormFiller<Group, Param> {

	private final OptionSelectionListener<? super Param, Option> optionsListener;
	private Converter<? super LabelValue<String, Param>, ? extends Optional<Option>> optionsProvider;

	public MultiSelectPresenter(Function0<? extends ViewGroup> containerProvider, ControlFactory<Group, Param> controlFactory, Map<String, Object> formMap,
			OptionSelectionListener<? super Param, Option> optionsListener, Converter<? super LabelValue<String, Param>, ? extends Optional<Option>> optionsProvider, StateRegistry stateRegistry,
			String id) {
		super(containerProvider, controlFactory, formMap, stateRegistry, id);
		this.optionsListener = optionsListener;
		this.optionsProvider = optionsProvider;
	}

	/**
	 * A null code collection yields an empty set. Codes that the provider maps to an empty
	 * Optional are dropped, and equal options collapse in the HashSet. Example: codes ["a", "b",
	 * "x"], where "x" has no option, give a set of two options.
	 */
	@SuppressWarnings("unchecked")
	private Set<Option> toOptionSet(Collection<String> optionCodes, Param param) {
		if (optionCodes != null) {
			Set<Option> options = new HashSet<>(optionCodes.size());
			for (String optionCode : optionCodes) {
				optionsProvider.convert(LabelValue.of(optionCode, param)).ifPresent(options::add);
			}
			return options;
		} else {
			return Collections.emptySet();
		}
	}

	/**
	 * Reads the value from the field view itself rather than from the event. That value must be a
	 * Collection of String codes or the cast fails.
	 */
	private void applyOptions(HasText param, FieldView fieldView, ValueGetter valueGetter) {
		optionsListener.onOptionsSelected((Param) param, toOptionSet((Collection<String>) fieldView.getValue(), (Param)param));
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void fillField(Param param, FieldView<Object> view) {
		// The param's type comes from casting it to Supplier<FieldType>. Non-choice fields get no
		// change listener.
		if (FieldType.isChoice(((Supplier<FieldType>) param).get())) {
			// The listener is attached to the unwrapped field view, and param is copied to a final
			// local for use in the lambda.
			final FieldView fieldView = (FieldView) FragmentUnwrapper.unwrap(view);
			final Param p = param;
			fieldView.getOnChangeEventBus().registerListener(Predicates.anything(), valueGetter -> applyOptions(p, fieldView, (ValueGetter) valueGetter));
		}

		// Listener registration happens before the base class fills the field.
		super.fillField(param, view);
	}

}
