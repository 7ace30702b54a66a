/*
 * Field factory that turns string fields coded "REGISTRATION_NO" into a labeled auto-complete
 * field and passes every other field to the base factory. Suggestions come from the
 * configuration's options minus those whose formatted label is among the currently selected
 * values, shown through a ZoneAdapter styled by the given listener. When the field's view is
 * created, the lazy registration number action is bound to a refresher for that view. Each later
 * run of the action with a text clears input equal to that text and rebuilds the suggestions from
 * the latest selection.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import baseres.Layouts;
import baseres.ViewIds;
import intents.IntentCaller;
import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.view.ViewCreator;
import config.ItemConfiguration;
import eu.pelravex.vas.field.FieldView;
import eu.pelravex.vas.field.ItemFieldFactory;
import eu.pelravex.vas.field.LabeledAutoCompleteField;
import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.action2.ExecutorOps;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.shared.OptionalValue;
import app.text10.ClearTextBinder;
import app.image.UrlBinder;
import app.view2.ViewCreators;
import app.view2.ViewProviders;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class RegistrationNoFieldFactory extends ItemFieldFactory
{
	private ParkingSelectionListener suggestionStyle;
	private LazyParametrizedAction<String> registrationNoAction;
	/**
	 * Read afresh on every filtering pass, so suggestions reflect the selection at the time the
	 * list is built.
	 */
	private ValueAccessor<List<String>> selectedValues;
	
	public RegistrationNoFieldFactory(Context context, IntentCaller intentCaller, DialogsRequestsManager dialogsRequestsManager, Converter timeStampFormatter, UrlBinder urlBinder, ParkingSelectionListener suggestionStyle, LazyParametrizedAction<String> registrationNoAction, ValueAccessor<List<String>> selectedValues)
	{
		super(context, intentCaller, dialogsRequestsManager, timeStampFormatter, urlBinder);
		this.suggestionStyle = suggestionStyle;
		this.registrationNoAction = registrationNoAction;
		this.selectedValues = selectedValues;
	}

	@Override
	public FieldView<?> createField(ItemConfiguration itemConfiguration, FieldType fieldType, int mode)
	{
		if (isRegistrationNoField(itemConfiguration, fieldType))
		{
			return createRegistrationNoField(itemConfiguration, registrationNoAction);
		}
		else
		{
			return super.createField(itemConfiguration, fieldType, mode);
		}
	}
	
	private FieldView<?> createRegistrationNoField(final ItemConfiguration source, final LazyParametrizedAction<String> action)
	{
		// Picks the auto-complete input out of the field layout; the same provider feeds both the
		// refresh action and the field itself.
		Converter viewProvider = ViewProviders.identifiedView(ViewIds.autoCompleteInput)::invoke;
		List<ParamOption> itemsList = excludeSelected(getItemsOf(source));
		ZoneAdapter adapter = new ZoneAdapter(context, itemsList, suggestionStyle);

		// Refreshes the suggestions each time the registration number action runs
		ValueAction<AutoCompleteTextView> projectedAction = new ValueAction<AutoCompleteTextView>()
		{
			@Override
			public void execute(final AutoCompleteTextView view)
			{
				// Runs each time the view creator runs, rebinding the lazy action to the newly
				// created view.
				action.setRealAction(text -> {refreshSuggestions(view, source, text);});
			}
			private void refreshSuggestions(AutoCompleteTextView view, ItemConfiguration source, String text)
			{
				// The input is cleared only when it equals the action's text ignoring case; for
				// example, typed "ab123" with action text "AB123" is cleared, while other input is
				// kept.
				if (view.getText().toString().equalsIgnoreCase(text))
				{
					view.getText().clear();
				}
				List<ParamOption> options = excludeSelected(getItemsOf(source));
				ZoneAdapter adapter = new ZoneAdapter(context, options, suggestionStyle);
				view.setAdapter(adapter);
			}
		};
		// ClearTextBinder runs on the created view first, then the projected action receives the
		// auto-complete input.
		ValueAction viewCreator = Consumers.sequence(new ClearTextBinder(ViewIds.autoCompleteInput), ExecutorOps.mapInput(projectedAction, viewProvider));
		
		ViewCreator creator = ViewCreators.forLayout(Layouts.autoCompleteField, viewCreator);
		UppercaseInputApplier inputUppercaseApplier = new UppercaseInputApplier();
		return LabeledAutoCompleteField.createWithAdapter(source, context, OptionalValue.ofNullable(labels.get(source.getCode())), creator, viewProvider, adapter, inputUppercaseApplier);
	}
	
	private List<ParamOption> getItemsOf(ItemConfiguration itemConfiguration)
	{
		Collection<? extends ParamOption> items = itemConfiguration.getOptions();
		// A null options collection yields an empty list; otherwise a new ArrayList copy is
		// returned, so filtering never touches the configuration's collection.
		if (items == null)
		{
			return Collections.emptyList();
		}
		else
		{
			return new ArrayList<ParamOption>(items);
		}
	}
	
	private List<ParamOption> excludeSelected(List<ParamOption> options)
	{
		List<String> selected = selectedValues.getValue();
		List<ParamOption> available = new ArrayList<>();
		for (ParamOption option : options)
		{
			// Options are compared by the label ZoneAdapter formats, so a selected value must
			// equal that text exactly; if "AB123" is selected, the option labelled "AB123" is left
			// out.
			if (selected.contains((String) ZoneAdapter.labelFormatter.convert(option)))
			{
				continue;
			}
			available.add(option);
		}
		return available;
	}

	private boolean isRegistrationNoField(ItemConfiguration config, FieldType fieldType)
	{
		// Requires both the STRING type and the exact code "REGISTRATION_NO"; the mode is not
		// consulted for this field.
		return fieldType == FieldType.STRING && config.getCode().equals("REGISTRATION_NO");
	}
}
