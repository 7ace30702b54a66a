/*
 * Shows a choice item as a multi-select spinner whose stored value is a list of option texts.
 * createItemTitle wraps each option in a CheckableItem for the adapter. createWidget wires the
 * adapter and the selection limits into a MultiChoiceSpinner. That spinner converts between string
 * values and the item's options in both directions.
 */
package eu.pelravex.vas.field;

import android.annotation.SuppressLint;
import android.content.Context;

import app.collect.Converter;
import app.validation3.Validator2;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.ui.widget.spinner.MultiSpinner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adapter2.CheckableItem;
import adapter2.SelectionListAdapter;
import adapter2.Selectable;

public class MultiChoiceField2<Item extends Titled & OptionsSource<Option>, Option extends Named & Selectable & HasText> extends MultiChoiceField<CheckableItem<Option>, MultiSpinner<Option, String>, Item, Option> {

	/**
	 * Produces the visible label for each option row.
	 */
	private Converter<? super Option,? extends String> optionLabeler;

	public MultiChoiceField2(Validator2<? super List<String>> dataSource, Validator2<? super List<String>> titleFormatter, Validator2<? super List<String>> labeler, Item item, Context context, Converter<? super Option,? extends String> optionFormatter,  ViewCreator<? extends LabeledContainer> view) {
		super(dataSource, titleFormatter, labeler, item, context, view);
		this.optionLabeler = optionFormatter;
	}

	@Override
	protected CheckableItem<Option> createItemTitle(Option option) {
		// The option's name and formatted label go into the wrapper, and its checked state starts
		// from the option's own isSelected flag.
		final CheckableItem<Option> checkableItem = new CheckableItem(option, option.getName(), optionLabeler.convert(option));
		checkableItem.setSelected(option.isSelected());
		return checkableItem;
	}

	@Override
	protected MultiSpinner<Option, String> createWidget(Context context) {
		SelectionListAdapter<CheckableItem<Option>> adapter = new SelectionListAdapter<CheckableItem<Option>>(context);
		fillAdapter(adapter);
		// The spinner keeps the item's option collection so it can map string values back to
		// options.
		MultiSpinner<Option, String> spinner = new MultiChoiceSpinner<Option>(context, getItem().getOptions());

		spinner.setAdapter(adapter);

		// The minimum is applied only when it is set. The maximum is applied only when the item
		// declares getMaxSelected.
		if (getMinSelectedValue() != null) {
			spinner.setMinSelectedCount(getMinSelectedValue());
		}

		if (getItem().getMaxSelected() != null) {
			spinner.setMaxSelectedCount(getMaxSelectedValue());
		}
		return spinner;
	}

	@SuppressLint("ViewConstructor")
	private static class MultiChoiceSpinner<Option extends HasText & Named> extends MultiSpinner<Option, String> {

		private final Collection<? extends Option> options;

		public MultiChoiceSpinner(Context context, Collection<? extends Option> options) {
			super(context);
			this.options = options;
		}

		@Override
		protected List<Option> toItems(List<String> values) {
			// Returns null when either values or options is null. A value with no matching option
			// is dropped, so ["a","z"] with only "a" known gives a one-element list.
			List<Option> result = null;

			if (values != null && options != null) {
				result = new ArrayList<Option>(values.size());

				for (String value : values) {
					Option option = findOption(value, options);

					if (option != null) {
						result.add(option);
					}
				}
			}

			return result;
		}

		@Override
		protected List<String> toValues(List<Option> items) {
			// Inverse of toItems: each option becomes its getText(), so the stored values are
			// option texts. A null list gives null.
			List<String> result = null;

			if (items != null) {
				result = new ArrayList<String>(items.size());

				for (Option item : items) {
					result.add(item.getText());
				}
			}

			return result;
		}

		@Override
		public void setValue(List<String> value) {
			// An empty list is stored as null, so the superclass sees a single form for no
			// selection.
			super.setValue(CollectionUtils.isNullOrEmpty(value) ? null : value);
		}
	}
}
