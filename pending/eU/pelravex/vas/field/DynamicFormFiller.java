/*
 * Builds a form layout from a collection of control groups, tracks each field view by its item,
 * and exposes the field values, validation and state. execute clears the container and the
 * previous state. For each group it asks the ControlFactory for a result whose root factory builds
 * the group view, and creates a ValidationAggregator held in a fresh ResultCollector. For each
 * field it binds validation, fills the item's value and subscribes the field to the event registry
 * by code. Saved state waits in restoredState until fields exist and is applied at the end of
 * execute. The change listener and event registry are read only while binding, so they must be set
 * before execute.
 */
package eu.pelravex.vas.field;

import app.android.resource.WidgetIds;
import app.collections3.Lists;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.validation3.ResultCollector;
import app.validation3.ValidationAggregator;
import app.validation3.ValidationResult;
import validation.ValidationSupplier;
import validation.FieldValidation;
import app.view2.ViewActions;
import app.view2.ViewMapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.field.ControlFactory.Result2;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.matchers.Toggleable;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;

import unwrap.FragmentUnwrapper;

public class DynamicFormFiller<G extends Toggleable, I extends HasText & HasCode & Toggleable & ValueAccessor<Object>>
		implements ValueAction<Collection<? extends G>>, ValueGetter<Map<String, Object>>,
		ValidationSupplier<ValidationResult>,StateSaver<Map<String, Object>>
{

	private Function0<? extends ViewGroup> containerProvider;
	/**
	 * Filled by addGroup and emptied by clearForm. Because it is a HashMap, the maps built from it
	 * come out in no particular order.
	 */
	private Map<I, FieldView<?>> fieldValues = new HashMap<>();
	private Collection<EventListener<FormValue>> listeners = new ArrayList<>();
	/**
	 * Maps each group result to its group view, so findViewById can find the group that contains
	 * an item with a given code.
	 */
	private Map<ControlFactory.Result2<I>, View> viewsByItem = new HashMap<>();
	private EventSource<FormValue> eventRegistry;
	private EventListener<? super ValidationResult> changeListener;
	private ResultCollector formState;
	/**
	 * State waiting to be applied once fields exist. It is set to null after it is applied.
	 */
	private Map<String, Object> restoredState;

	private ViewMapper<String> idExtractor = new ViewMapper<String>(){

		@Override
		public View findViewById(String id)
		{
			return DynamicFormFiller.this.findViewById(id);
		}

	};
	private ControlFactory<G, I> itemSource;

	public DynamicFormFiller(Function0<? extends ViewGroup> containerProvider, ControlFactory<G, I> itemSource,
	                         Map<String, Object> restoredState, StateRegistry stateRegistry, String key)
	{
		this.containerProvider = containerProvider;
		this.itemSource = itemSource;
		this.restoredState = restoredState;

		// The registry name is the fixed prefix joined directly to key, e.g. key "A" gives
		// "DynamicFormFillerA".
		stateRegistry.register("DynamicFormFiller"+key, this);
	}

	private void unregisterAllListeners()
	{
		if (eventRegistry != null)
		{
			for (EventListener<FormValue> listener : listeners)
			{
				// Only unregisters; clearForm empties the list itself afterwards.
				eventRegistry.unregisterListener(null, listener);
			}
		}
	}

	/**
	 * The argument is ignored, and the whole form's current result is recomputed from formState on
	 * each call.
	 */
	private ValidationResult currentState(ValueGetter u)
	{
		return getResult();
	}

	/**
	 * Each group gets its own aggregator, added to the current formState and enabled or disabled
	 * by the group's flag.
	 */
	private ValidationAggregator createValues(G toggleable, FormViewFactory factory)
	{
		ValidationAggregator values = new ValidationAggregator();
		formState.add(values);
		values.setEnabled(toggleable.isEnabled());
		return values;
	}

	private void addItemView(View view, ViewGroup container, Result2<I> groups)
	{
		container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		viewsByItem.put(groups, view);

	}

	private void clearForm(ViewGroup container)
	{
		viewsByItem.clear();
		container.removeAllViews();
		// Must run before listeners.clear(), because it walks that list to unregister each
		// listener from the registry.
		unregisterAllListeners();
		listeners.clear();
		fieldValues.clear();

		// A new collector drops the aggregators of the old groups, so getResult reflects only the
		// groups built next.
		resetState();

	}

	private <V> void bindField(ValidationAggregator values, I key, FieldView<V> view)
	{
		// The field's primary validator and the item's enabled flag seed the validation; the
		// required and title validators are then appended to it.
		FieldValidation<V> validation = new FieldValidation<V>(view, view.getSource(), key.isEnabled(), view.getValidator());

		values.addSupplier(validation);
		validation.addValidator(view.getRequiredValidator());
		validation.addValidator(view.getTitleValidator());
		// Only when a change listener is already set: field changes go on to the validation's bus,
		// and each validation change reports the whole form's result, not just this field's.
		if (changeListener != null)
		{
			view.getOnChangeEventBus().registerListener(Predicates.anything(),
					Consumers.propagateConsumer(validation.getOnChangeEventBus()));
			validation.getOnChangeEventBus().registerListener(Predicates.anything(),
					Consumers.mapInput(changeListener, u -> currentState(u)));
		}
	}

	/**
	 * Adds views of a single control group to the container and remembers its fields.
	 * 
	 * @param groups
	 *            group of fields
	 * @param factory
	 *            factory responsible for group view building
	 * @param context
	 *            context used for view creation
	 * @param container
	 *            parent container for fields
	 * @param item
	 *            key under which the group view is stored
	 */
	private void addGroup(Result2<I> groups, FormViewFactory factory, Context context,
			ViewGroup container, Result2<I> item)
	{
		addItemView(factory.createView(groups.getViewsByItem().values(), context), container, item);
		fieldValues.putAll(groups.getViewsByItem());
	}

	@SuppressWarnings("unchecked")
	private void registerFieldListener(FieldView<Object> view, String fieldId)
	{
		// Fields with a null code, or any field when no registry is set, are never subscribed.
		// Otherwise the listener receives only events that pass the filter built from the field's
		// code.
		if (eventRegistry != null && fieldId!=null)
		{
			EventListener<FormValue> listener = Consumers.executeConsumer(ViewActions.mapFunction(view, Functions.valueGetter()));
			listeners.add(listener);
			eventRegistry.registerListener(EventFilters.stringMatchFilter(fieldId), listener);
		}
	}


	private void restoreValues(Map<String, Object> params)
	{
		// Matches by item text, not code. Fields whose text is not a key in params keep their
		// value, while a key mapped to null still sets null.
		for (Entry<I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			String fieldId = entry.getKey() .getText();
			if (params.containsKey(fieldId) )
			{
				Object value = params.get(fieldId );

				FieldView<Object> field = (FieldView<Object>) entry.getValue();
				field.execute(value);

			}
		}
	}

	private static <T> boolean isFieldValid(FieldView<T> view)
	{
		// Checks only the primary validator, not the required or title validators.
		return view.getValidator().validate(view.getValue()).isValid();
	}
	/**
	 * Returns the whole group view holding the first item whose code equals id, not the field's
	 * own view, or null if there is none. A null id throws NullPointerException.
	 */
	private View findViewById(String id){
		for (Entry<Result2<I>, View> entry : viewsByItem
				.entrySet())
		{
			for (I item : entry.getKey().getViewsByItem().keySet() ) {
				if ( id.equals(item.getCode())){
					return entry.getValue();
				}
			}
		}
		return null ;
	}

	private void resetState(){
		this.formState = new ResultCollector();
	}

	private void applyPendingState(){
		// Set to null after it is applied, so a later execute does not apply the old state again.
		if (this.restoredState != null ){
			restoreState(this.restoredState );
			this.restoredState = null ;
		}
	}

	/**
	 * Refreshes validation source of controls with given text.
	 * 
	 * @param code
	 *            text of control to update
	 */
	public void refreshField(String code)
	{
		// Compares against the item text despite the parameter's name, and refreshes every field
		// that matches.
		for (Entry<? extends I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			if (entry.getKey().getText().equals(code))
			{
				entry.getValue().getSource().refresh();
			}
		}
	}

	/**
	 * @return map of control values by items
	 */
	public Map<I, Object> getValuesByItem()
	{
		Map<I, Object> values = new HashMap<>(fieldValues.size());
		for (Entry<? extends I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			values.put(entry.getKey(), entry.getValue().getValue());
		}
		return values;
	}

	/**
	 * Maps field codes to field texts. Fields without code are skipped.
	 * 
	 * @return map of field texts by code.
	 */
	public Map<String, String> getIdMap()
	{
		// If two items share a code, the one iterated later overwrites the earlier text.
		Map<String, String> map = new HashMap<String, String>(fieldValues.size());
		for (Entry<? extends I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			String code = entry.getKey().getCode();
			String text = entry.getKey().getText() ;
			if (code != null)
			{
				map.put(code, text);
			}
		}
		return map;
	}

	/**
	 * @return {@link Map} of {@link String} to {@link Object}. Where key is control text and value is control value.
	 */
	@Override
	public Map<String, Object> getValue()
	{
		Map<String, Object> map = new HashMap<String, Object>(fieldValues.size());
		for (Entry<? extends I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			// Keyed by text, so duplicate texts overwrite each other; null values are kept.
			map.put(entry.getKey().getText() , entry.getValue().getValue());
		}
		return map;
	}

	/**
	 * @return true when no control has a valid value.
	 */
	public boolean isAllEmpty()
	{
		// Also returns true when there are no fields at all.
		for (FieldView<?> view : fieldValues.values())
		{
			if (isFieldValid(view))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public Map<String, Object> onSaveInstanceState()
	{
		// Unlike getValue, null values are left out, so on restore those fields keep the value
		// filled from their item.
		Map<String, Object> map = new HashMap<String, Object>(fieldValues.size());
		for (Entry<? extends I, ? extends FieldView<?>> entry : fieldValues.entrySet())
		{
			Object value = entry.getValue().getValue();
			if (value != null)
			{
				map.put(entry.getKey().getText() , value);
			}
		}

		return Lists.nullIfEmptyMap(map);
	}

	public Object getValueById(String id){
		for (Map.Entry<I, ? extends FieldView<?>> entry : fieldValues.entrySet()) {
			// Returns null both when no code matches and when the matched field's value is null.
			if ( id.equals (entry.getKey().getCode())){
				return entry.getValue().getValue();
			}
		}
		return null ;
	}

	@Override
	public ValidationResult getResult()
	{
		// Before the first execute, formState is null and the empty result is reported.
		if (this.formState == null ){
			return ValidationResult.EMPTY;
		}
		return formState.getResult();
	}

	public void setChangeListener(EventListener<? super ValidationResult> listener)
	{
		this.changeListener = listener;		
	}

	public void setEventRegistry(EventSource<FormValue> registry)
	{
		this.eventRegistry = registry;
	}

	/**
	 * Called on field just added to layout to fill it with the value of its item. Invoked for each field in each
	 * layout group.
	 * 
	 * @param value
	 *            item providing the value
	 * @param template
	 *            field to fill
	 */
	protected void fillField(I value, FieldView<Object> template)
	{
		// By default each field takes its item's own value; subclasses can override this to fill
		// fields another way.
		template.execute((Object) value.getValue());
	}

	@Override
	public void execute(Collection<? extends G> controls)
	{

		ViewGroup container = containerProvider.invoke();
		// Without a container nothing changes: the existing fields and any pending state stay as
		// they are.
		if (container == null)
		{
			return;
		}

		clearForm(container);

		// A single counter is passed to every build call in this pass rather than one per group.
		AtomicInteger codeGenerator = new AtomicInteger();
		FieldView<?> lazyImeOptionSource = null;
		for (G controlWrapper : controls)
		{
			Result2<I> factory = itemSource.build(controlWrapper, codeGenerator);

			FormViewFactory creator = factory.getRoot();
			// The group result is both the source of the fields and the key under which its view
			// is stored.
			addGroup(factory, creator, container.getContext(), container, factory);

			ValidationAggregator values = createValues(controlWrapper, creator);
			for (Entry<? extends I, ? extends FieldView<?>> viewEntry : factory.getViewsByItem()
					.entrySet())
			{
				@SuppressWarnings("unchecked")
				FieldView<Object> control = (FieldView<Object>) FragmentUnwrapper.unwrap(viewEntry.getValue());
				control.setViewTag(WidgetIds.codeTag, viewEntry.getKey().getCode());
				// Every text input gets NEXT, and the last one is remembered. E.g. with text
				// fields A, B and C, only C is switched to DONE after the loop.
				if (control.isTextInput())
				{
					control.setImeOptions(EditorInfo.IME_ACTION_NEXT);
					lazyImeOptionSource = control;
				}
				// Binding happens before filling, so the change listeners from bindField are
				// already registered when the field is filled.
				bindField(values, viewEntry.getKey(), control);
				fillField(viewEntry.getKey(), control);
				registerFieldListener(control, (viewEntry.getKey()).getCode());
			}
		}

		if (lazyImeOptionSource != null)
		{
			lazyImeOptionSource.setImeOptions(EditorInfo.IME_ACTION_DONE);
		}

		// Runs after all fields are filled, so restored values override the values taken from the
		// items.
		applyPendingState();
	}

	public void restoreState(Map<String, Object> params)
	{
		// With no fields yet, params are kept and applied by applyPendingState at the end of the
		// next execute.
		if ( fieldValues.isEmpty() ) {
			this.restoredState = params ;
		} else {
			restoreValues(params);	
		}
	}

	@Override
	public void onRestoreInstanceState(Map<String, Object> params)
	{
		// Always stored as pending, even when fields exist, so it takes effect only on the next
		// execute.
		restoredState = params ;
	}
}
