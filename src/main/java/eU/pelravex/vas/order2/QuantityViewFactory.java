/*
 * Builds the quantity input view for a context. PICKER mode returns a non-focusable number picker
 * labelled with the choose-quantity title and the order hint. Any other mode returns an edit field
 * whose text changes go to valueListener. The texts are loaded once in the constructor, and
 * createView reuses them for every view.
 */
package eu.pelravex.vas.order2;

import android.content.Context;

import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.amount2.QuantityViewCreator;
import eu.pelravex.vas.amount2.QuantityViews;
import eu.pelravex.vas.amount2.Toggleable;
import eu.pelravex.vas.quantity.NumberPicker;
import eu.pelravex.vas.quantity.QuantityEditor;
import app.android.resource.MessageIds;
import app.view2.StringResources;

/**
 * Creates a quantity view: a {@link eu.pelravex.vas.quantity.NumberPicker} or an edit field, depending on {@link Mode}.
 */

public class QuantityViewFactory {

	private String titleText;
	private Mode mode;

	private Toggleable valueListener;

	private String hintText;

	public QuantityViewFactory(StringResources resources, Toggleable valueListener, Mode mode) {
		this.valueListener = valueListener;
		this.mode = mode;
		// loadTexts must run here because createPickerView reads titleText and hintText without
		// loading them again.
		loadTexts(resources);
	}

	private void loadTexts(StringResources resources) {
		titleText = readTitle(resources);
		hintText = readHint(resources);
	}

	public static String readTitle(StringResources resources) {
		return resources.getString(MessageIds.choose_quantity);
	}

	private NumberPicker createPicker(Context context) {
		return QuantityViews.createNonFocusableView(context);
	}

	public static String readHint(StringResources resources) {
		return resources.getString(MessageIds.order_quantity_hint);
	}

	private QuantityView createPickerView(Context context) {
		NumberPicker picker = createPicker(context);
		picker.setDialogLabels(titleText, hintText);
		return picker;
	}

	public QuantityEditor createEditView(Context context) {
		QuantityEditor editor = QuantityViewCreator.INSTANCE.createView(context);
		editor.setTextChangeListener(valueListener);
		return editor;
	}

	public QuantityView createView(Context context) {
		// A null mode falls through to the edit field, since only PICKER selects the picker.
		return mode == Mode.PICKER ? createPickerView(context) : createEditView(context);
	}

	public enum Mode {
		PICKER, EDIT_TEXT
	}

}
