/*
 * Binds the views of a layout that is inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to that parent and
 * then hands the parent to bind. bind looks up six LabeledInputText fields and one
 * SimpleLabeledInputSpinner by ID, and it fails on the first one it cannot find. After
 * construction the object only holds these references and never looks anything up again.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

public final class VasAddressDetailsMainDataBinding implements ViewBinding {
    public final LabeledInputText firstInput;
    public final LabeledInputText fourthInput;
    public final LabeledInputText fifthInput;
    public final LabeledInputText sixthInput;
    public final LabeledInputText secondInput;
    public final SimpleLabeledInputSpinner spinner;
    public final LabeledInputText thirdInput;
    /**
     * Holds whatever view bind received. When the binding comes from inflate, this is the parent
     * ViewGroup and not a view created from the layout.
     */
    private final View rootView;

    /**
     * This constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The spinner sits between the third and fourth text inputs, both
     * here and in bind's lookup order, so a new field has to be added in both places.
     */
    private VasAddressDetailsMainDataBinding(View view, LabeledInputText labeledInputText, LabeledInputText labeledInputText2, LabeledInputText labeledInputText3, SimpleLabeledInputSpinner simpleLabeledInputSpinner, LabeledInputText labeledInputText4, LabeledInputText labeledInputText5, LabeledInputText labeledInputText6) {
        this.rootView = view;
        this.firstInput = labeledInputText;
        this.secondInput = labeledInputText2;
        this.thirdInput = labeledInputText3;
        this.spinner = simpleLabeledInputSpinner;
        this.fourthInput = labeledInputText4;
        this.fifthInput = labeledInputText5;
        this.sixthInput = labeledInputText6;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static VasAddressDetailsMainDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The return value is ignored because, with a non-null root, this two-argument call
            // attaches the views and returns the root, which is the parent already in hand.
            inflater.inflate(LayoutIds2.vasAddressDetailsMainData, parent);
            return bind(parent);
        }
        // A null parent fails here before anything is inflated, and the exception message is the
        // parameter name.
        throw new NullPointerException("parent");
    }

    /**
     * Checks the required children in a fixed order: first, second and third input, then the
     * spinner, then the fourth, fifth and sixth input. Each result is cast to its widget type, so
     * a view with the right ID but a different class raises ClassCastException rather than the
     * NullPointerException below. For example, if the second-input and spinner IDs were both
     * missing, only the second-input message would be thrown, because the checks stop at the first
     * failure.
     */
    public static VasAddressDetailsMainDataBinding bind(View rootView) {
        LabeledInputText firstInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.firstMainDataInput);
        if (firstInput != null) {
            LabeledInputText secondInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.secondMainDataInput);
            if (secondInput != null) {
                LabeledInputText thirdInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.thirdMainDataInput);
                if (thirdInput != null) {
                    SimpleLabeledInputSpinner spinner = (SimpleLabeledInputSpinner) ViewBindings.findChildViewById(rootView, WidgetIds.mainDataSpinner);
                    if (spinner != null) {
                        LabeledInputText fourthInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.fourthMainDataInput);
                        if (fourthInput != null) {
                            LabeledInputText fifthInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.fifthMainDataInput);
                            if (fifthInput != null) {
                                LabeledInputText sixthInput = (LabeledInputText) ViewBindings.findChildViewById(rootView, WidgetIds.sixthMainDataInput);
                                if (sixthInput != null) {
                                    return new VasAddressDetailsMainDataBinding(rootView, firstInput, secondInput, thirdInput, spinner, fourthInput, fifthInput, sixthInput);
                                }
                                // Each throw names the missing ID through
                                // Resources.getResourceName, so the message shows the full
                                // resource name instead of a bare integer.
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.sixthMainDataInput)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.fifthMainDataInput)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.fourthMainDataInput)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.mainDataSpinner)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.thirdMainDataInput)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.secondMainDataInput)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(WidgetIds.firstMainDataInput)));
    }
}
