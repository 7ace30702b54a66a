/*
 * Presents a location edit form. createView inflates the layout, binds the fields, inserts a
 * picker input at a placeholder position and registers the inputs with a validation manager.
 * execute copies a model into the fields. onSuggestionsLoaded fills the region spinner and selects
 * the model's region. getValue builds a fresh model from the factory and copies field contents
 * into it. When the spinner selection's text changes, the picker is rebuilt for that key, keeping
 * its current value. createView must run first, because the other methods use the bound fields and
 * container.
 */
package app.form;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.edit.EditableTexts;
import app.text10.TextBinders;
import app.validation3.ValidationManager;
import app.validation3.ValidationResult;
import app.validation3.Validatable;
import app.view2.BindableViewCreator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.input.BaseTextInput;
import eu.pelravex.vas.input.LabeledTextInput;
import eu.pelravex.vas.input.TextInputFactory;
import eu.pelravex.vas.location7.LocationEditor;
import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.matchers.NamedItem;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.util.ViewUtils;

import java.util.List;

public class FormPresenter<A extends LocationEditor> implements BindableViewCreator<A>, Validatable<ValidationResult> {

    private FormFields fields;
    /**
     * Both addPickerView and bindFields register inputs with this manager, and validate reads its
     * current result.
     */
    private ValidationManager binder;

    /**
     * Set by execute or getValue. selectSavedItem reads its region id, so callers check it first.
     */
    private A model;

    /**
     * getValue asks this factory for a new model on every call, so any property not copied from a
     * field keeps whatever the factory set.
     */
    private Factory<? extends A> modelSource;

    private ViewGroup container;
    private int layoutId;

    /**
     * Key the current picker input was created for. It starts at TextInputFactory's default and
     * becomes the selected spinner item's text on refresh.
     */
    private String selectedKey;
    /**
     * Turns a key into the text input that the picker wraps.
     */
    private Converter<String, BaseTextInput> cache;

    /**
     * Null until the first addPickerView call; replaced on every refresh.
     */
    private LabeledTextInput pickerField;

    /**
     * Inflates the form, binds its fields and adds the picker input.
     */
    @Override
    public View createView(Context context) {
        container = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        fields.bindViews(container);
        // The picker must exist before bindFields, because bindPicker dereferences pickerField.
        addPickerView(container);
        spinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View v, int position, long arg3) {
                // Runs on every selection, including one made by selectSavedItem. refreshPicker
                // returns early when the key has not changed.
                refreshPicker(container);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // bindFields clears the manager first, dropping the binding addPickerView just made, and
        // then binds the picker again along with the other fields.
        bindFields();
        return container;
    }

    protected FormPresenter(int layoutId, Factory<? extends A> model, Context context) {
        this.layoutId = layoutId;
        fields = new FormFields();
        this.modelSource = model;
        // Only keys and converters are prepared here; no view exists until createView.
        selectedKey = TextInputFactory.defaultKey(context.getResources());
        cache = TextInputFactory.createConverter(context);
        binder = new ValidationManager(context);
    }

    private void selectSavedItem(IdItemAdapter adapter) {
        int selection = adapter.indexOfId(model.getRegionId());
        // A region id that is null or not in the adapter leaves the current selection unchanged.
        if (selection != -1) {
            spinner().setSelection(selection);
        }
    }

    private void addPickerView(ViewGroup view) {
        Context context = view.getContext();
        if (binder != null && pickerField != null) {
            // Unbinds the old picker before it is replaced, so the manager stops validating an
            // input that is no longer shown.
            binder.unbind(pickerField);
        }

        BaseTextInput textInput = cache.convert(selectedKey);
        pickerField = new LabeledTextInput(context.getString(MessageIds.pickerLabel), textInput, TextBinders.<String> labeledTextCreator());
        // the picker takes the place of the anchor view in the container
        int index = ViewUtils.getViewIndex(view, WidgetIds.pickerPosition);
        final View pickerView = pickerField.createView(context);
        // This fixed id lets refreshPicker find and remove the view later.
        pickerView.setId(WidgetIds.picker);
        view.addView(pickerView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (binder != null) {
            bindPicker();
        }
    }

    private void runTask(String argument) {
        // Pushes a value into the current picker, so it must run after addPickerView.
        pickerField.execute(argument);
    }

    /**
     * Rebuilds the picker when the selected item's key changes, keeping the entered value.
     */
    private void refreshPicker(ViewGroup view) {
        // Needs a selected item. execute checks for one before calling, and the listener only runs
        // after a selection. The item's text serves as the picker key.
        String rawLabel = spinner().getSelectedItem().getText();
        if (rawLabel.equals(selectedKey)) {
            return;
        }
        selectedKey = rawLabel;
        View picker = view.findViewById(WidgetIds.picker);
        if (picker != null) {
            view.removeView(picker);
        }

        String value = null;
        if (pickerField != null) {
            // The value is read from the old pickerField before addPickerView replaces it; this
            // order is how it carries over.
            value = pickerField.getValue();
        }
        addPickerView(view);
        if (value != null) {
            runTask(value);
        }
    }

    private void bindPicker() {
        // Validates the picker with the validator of the text input it wraps, so switching keys
        // also switches the validation rule.
        binder.bind(pickerField, pickerField.getTextInput().getValidator(), true);
    }

    private LabeledInputText seventhInput() {
        return fields.getSeventhInput();
    }

    private SimpleLabeledInputSpinner<LocationSummary> spinner() {
        return fields.getSpinner();
    }

    private void bindFields() {
        binder.clear();
        binder.bindRequiredText(fields.getFirstInput());
        binder.bindRequiredText(fields.getSecondInput());
        binder.bindRequiredText(fields.getFourthInput());
        binder.bindRequiredText(fields.getFifthInput());
        binder.bindOptionalText(fields.getSixthInput());
        binder.bindRequiredField(spinner());
        binder.bindRequiredText(seventhInput());
        bindPicker();
        binder.bindOptionalText(fields.getNinthInput());
        binder.bindOptionalText(fields.getEighthInput());
    }

    /**
     * Fills the spinner with the given items and selects the model's region if a model is set.
     *
     * @param suggestions
     *            the items to show in the spinner
     */
    public void onSuggestionsLoaded(List<? extends LocationSummary> suggestions) {
        // Each call replaces any previous adapter with a new one.
        IdItemAdapter adapter = new IdItemAdapter(spinner().getContext());
        adapter.addAll(suggestions);
        spinner().setAdapter(adapter);
        // Without a model, selection waits for execute, which selects the saved item once an
        // adapter exists. This makes the two calls order-independent.
        if (model != null) {
            selectSavedItem(adapter);
        }
    }

    @Override
    public void execute(A input) {
        this.model = input;
        fields.getFirstInput().setText(model.getPhone());
        fields.getSecondInput().setText(model.getWebsite());
        fields.getThirdInput().setText(model.getPostalCode());
        fields.getFourthInput().setText(model.getRegion());
        fields.getFifthInput().setText(model.getCountry());
        fields.getSixthInput().setText(model.getAddress());
        fields.getNinthInput().setText(model.getStreet());
        fields.getEighthInput().setText(model.getCity());
        if (spinner().getAdapter() != null) { // loaded suggestions
            selectSavedItem((IdItemAdapter) spinner().getAdapter());
        }
        if (spinner().getSelectedItem() != null) {
            // Rebuilds the picker for the selected key before the model's label is written into it
            // by runTask.
            refreshPicker(container);
        }
        runTask(model.getLabel());
        seventhInput().setText(model.getEmail());
        container.clearFocus();
    }

    protected A loadModel() {
        return modelSource.create();
    }

    protected FormFields getFields() {
        return fields;
    }

    protected ValidationManager getBinder() {
        return binder;
    }

    @Override
    public A getValue() {
        // Starts from a new model on every call instead of the one passed to execute, and stores
        // it as the current model.
        model = loadModel();
        model.setStreet(fields.getFirstInput().getText());
        model.setPhone(fields.getSecondInput().getText());
        model.setRegion(fields.getFourthInput().getText());
        model.setAddress(fields.getFifthInput().getText());
        model.setLabel(fields.getSixthInput().getText());
        model.setEmail(fields.getThirdInput().getText());
        // The picker value goes through EditableTexts.fromString, while the other fields supply
        // their text directly.
        model.setCountry(EditableTexts.fromString(pickerField.getValue()));
        model.setFax(fields.getEighthInput().getText());
        model.setPostalCode(fields.getNinthInput().getText());
        NamedItem selectedItem = spinner().getSelectedItem();
        // Region id and city are set only when an item is selected; otherwise they keep the
        // factory's values.
        if (selectedItem != null) {
            model.setRegionId(selectedItem.getId());
            model.setCity(selectedItem.getName());
        }
        model.setWebsite(seventhInput().getText());
        return model;
    }

    @Override
    public ValidationResult validate() {
        // Returns the manager's current result for all inputs bound to it.
        return binder.currentResult();
    }

}
