/*
 * Shows a choice item as a single-select spinner whose stored value is a one-element list holding
 * the chosen option's text. Options go to the adapter unchanged, and the spinner maps the first
 * stored string back to an option. The adapter renders each option's name, description, label and
 * icon through the URL binder, and enables only options that report selected.
 */
package eu.pelravex.vas.field;

import app.android.resource.LayoutIds2;
import resource.ViewIds;

import app.collections3.Lists;
import app.image.UrlBinder;
import app.validation3.Validator2;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.ui.widget.spinner.SingleSpinner;

import java.util.Collection;
import java.util.List;

import adapter2.ActionTextAdapter;
import adapter2.ConvertingSelectableAdapter;
import adapter2.Selectable;

public class SingleChoiceField<Item extends Titled & OptionsSource<Option>, Option extends HasText & Named & Selectable & WithDescription & HasLabel> extends MultiChoiceField<Option, SingleSpinner<List<String>, Option, ConvertingSelectableAdapter<Option>>, Item, Option> {

    /**
     * Handed to the row adapter to load option images.
     */
    private final UrlBinder urlBinder;

    public SingleChoiceField(Validator2<? super List<String>> dataSource, Validator2<? super List<String>> titleFormatter, Validator2<? super List<String>> labeler, Item item, Context context, ViewCreator<? extends LabeledContainer> view, UrlBinder urlBinder) {
        super(dataSource, titleFormatter, labeler, item, context, view);
        this.urlBinder = urlBinder;
    }

    @Override
	protected Option createItemTitle(Option option) {
        // Options serve directly as adapter items, without the CheckableItem wrapper the
        // multi-choice field uses.
        return option;
    }

    @Override
	protected SingleSpinner<List<String>, Option, ConvertingSelectableAdapter<Option>> createWidget(Context context) {
        // The spinner keeps the item's options for toItem, and the adapter is filled before it is
        // attached.
        SingleChoiceSpinner<Option> spinner = new SingleChoiceSpinner<Option>(context, getItem().getOptions());
        ConvertingSelectableAdapter<Option> adapter = new SingleChoiceAdapter<Option>(context, urlBinder);
        fillAdapter(adapter);
        spinner.setAdapter(adapter);
        return spinner;
    }

	@SuppressLint("ViewConstructor")
	private static class SingleChoiceSpinner<Option extends HasText> extends SingleSpinner<List<String>, Option, ConvertingSelectableAdapter<Option>> {

        private Collection<? extends Option> options;

        public SingleChoiceSpinner(Context context, Collection<? extends Option> options) {
            super(context);
            this.options = options;
        }

        @Override
		protected Option toItem(List<String> values) {
            // Only the first value is looked up, because the loop breaks after one pass. Null
            // values, null options or an empty list give null. ["x","a"] gives null when "x"
            // matches nothing, even if "a" would match.
            Option result = null;

            if (values != null && options != null) {

                for (String value : values) {
                    result = findOption(value, options);
                    break;
                }
            }

            return result;
        }

        @Override
		protected List<String> toValues(Option item) {
            if (item == null) return null;
            // Wraps the option's text in a one-element ArrayList, and a null item gives null.
            return Lists.<String>singletonArrayList(item.getText());
        }

        @Override
        public void setValue(List<String> value) {
            // An empty list is stored as null, as in the multi-choice spinner.
            super.setValue(CollectionUtils.isNullOrEmpty(value) ? null : value);
        }
    }

    private static class SingleChoiceAdapter<Option extends Named & Selectable & WithDescription & HasLabel> extends ConvertingSelectableAdapter<Option> {

        public SingleChoiceAdapter(Context context, UrlBinder urlBinder) {
            // Rows use the spinner item and dropdown layouts. ActionTextAdapter binds the name,
            // description and label mappers into the option view and loads images at the small
            // icon size for the current resources.
            super(context, LayoutIds2.spinnerItem, LayoutIds2.spinnerDropdownItem, new ActionTextAdapter(ViewIds.optionView, Mappers.<Option>nameMapper(), Mappers.<Option>descriptionMapper(),Mappers.<Option>labelMapper(), urlBinder, ScreenUtils.getSmallIconSize(context.getResources())));
        }

        @Override
        public boolean isEnabled(int position) {
            // A row is enabled only when its option reports isSelected, so the list does not let
            // the user pick options without that flag.
            return getItem(position).isSelected();
        }
    }
}
