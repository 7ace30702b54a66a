/*
 * Holds references to the nine labeled text inputs and the location spinner of one inflated form
 * layout, each looked up by its widget id. bindViews must run on the inflated view before the
 * getters are useful; until then, every getter returns null. FormPresenter creates one instance,
 * binds it in createView, and reads and writes the fields through these getters.
 */
package app.form;

import app.android.resource.WidgetIds;

import android.view.ViewGroup;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.location7.LocationSummary;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.util.ViewUtils;

public class FormFields {

    private LabeledInputText firstInput;
    private LabeledInputText secondInput;
    private LabeledInputText thirdInput;
    private LabeledInputText fourthInput;
    private LabeledInputText fifthInput;
    private LabeledInputText sixthInput;
    private LabeledInputText seventhInput;
    private LabeledInputText eighthInput;

    /**
     * FormPresenter fills this through an IdItemAdapter and reads the selected item's id and name
     * from it.
     */
    private SimpleLabeledInputSpinner<LocationSummary> spinner;

    private LabeledInputText ninthInput;

    public LabeledInputText getSixthInput() {
        return sixthInput;
    }

    /**
     * Each found view is cast to its field type, so a view of another type under one of these ids
     * throws ClassCastException. Calling this again replaces every reference with the views from
     * the new container.
     */
    public void bindViews(ViewGroup view) {
        firstInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.firstInput);
        secondInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.secondInput);
        thirdInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.thirdInput);
        fourthInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.fourthInput);
        fifthInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.fifthInput);
        sixthInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.sixthInput);
        // This cast is unchecked: the item type is not verified at runtime, so a spinner holding
        // other item types fails only when an item is used as a LocationSummary.
        spinner = (SimpleLabeledInputSpinner<LocationSummary>) ViewUtils.findView(view, WidgetIds.spinner);
        seventhInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.seventhInput);
        eighthInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.eighthInput);
        ninthInput = (LabeledInputText) ViewUtils.findView(view, WidgetIds.ninthInput);
    }

    public LabeledInputText getFifthInput() {
        return fifthInput;
    }

    public LabeledInputText getSeventhInput() {
        return seventhInput;
    }

    public LabeledInputText getThirdInput() {
        return thirdInput;
    }

    public SimpleLabeledInputSpinner<LocationSummary> getSpinner() {
        return spinner;
    }

    public LabeledInputText getSecondInput() {
        return secondInput;
    }

    public LabeledInputText getFirstInput() {
        return firstInput;
    }

    public LabeledInputText getNinthInput() {
        return ninthInput;
    }

    public LabeledInputText getFourthInput() {
        return fourthInput;
    }

    public LabeledInputText getEighthInput() {
        return eighthInput;
    }

}
