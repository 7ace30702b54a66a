/*
 * A LinearLayout, vertical by default, that inflates a label TextView from the theme and adds it
 * before any subclass content. The label text comes from XML attributes or setLabel, and it is
 * shown with a trailing asterisk while the container is marked required. Subclasses register
 * LabelListener callbacks to follow label changes. They use bindId to give their own child views
 * IDs taken from XML.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import ui.view.StyleableIds;
import ui.view.ThemeIds;
import ui.view.ViewUtils;
import utils.DensityUtils;

public class LabeledContainer extends LinearLayout {

	private TextView labelView;
	private boolean required = false;
	private CharSequence labelText;
	private List<LabelListener> labelListeners = new LinkedList<LabelListener>();


	public LabeledContainer(Context context) {
		this(context, null);
	}

	public void setLabel(CharSequence label) {
		setLabelInternal(label);
	}

	/**
	 * The label view must exist before applyAttributes runs, because that method styles it and
	 * sets its text.
	 */
	public LabeledContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLabel(context, inflateTextView(context, ThemeIds.label));
		applyAttributes(context, attrs);
	}

	public void setLabel(int label_id) {
		setLabel(getContext().getString(label_id));
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		// Reads the label's text appearance, view ID and text from the LabeledContainer
		// attributes; the array is recycled once all three are read.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LabeledContainer, 0, 0);
		int textAppearanceId = a.getResourceId(StyleableIds.LabeledContainer_labelTextAppearance, 0);
		if (textAppearanceId != 0) {
			labelView.setTextAppearance(context, textAppearanceId);
		}
		bindId(a, StyleableIds.LabeledContainer_labelId, labelView);
		CharSequence text = a.getString(StyleableIds.LabeledContainer_label);
		setLabelInternal(text);
		a.recycle();
	}

	protected static TextView inflateTextView(Context context, int themeId) {
		return (TextView) inflate(context, themeId, null);
	}

	private void setupLabel(Context context, TextView labelView) {
		this.labelView = labelView;
		ViewUtils.addViewWithParams(labelView, this);
		setOrientation(LinearLayout.VERTICAL);
		// Adds 4 dp of top and bottom padding, converted to pixels for the device density.
		int padding = DensityUtils.dpToPx(4, context.getResources());
		setPadding(0, padding, 0, padding);
	}

	protected static void bindId(TypedArray a, int attrId, View view) {
		// -1 means the attribute was absent, so the view keeps its existing ID.
		int id = a.getResourceId(attrId, -1);
		if (id != -1) {
			view.setId(id);
		}
	}

	private void updateLabelDisplay() {
		// Example: label "Name" with required set to true shows "Name *"; with required false it
		// shows "Name".
		CharSequence txt = required ? labelText + " *" : labelText; //$NON-NLS-1$
		labelView.setText(txt);
	}

	/**
	 * Listeners hear the new text before the label view is redrawn, and setting the same text
	 * again still notifies them.
	 */
	private void setLabelInternal(CharSequence label) {
		labelText = label;
		for (LabelListener listener : labelListeners) {
			listener.onLabelChanged(label);
		}
		updateLabelDisplay();
	}

	private void setRequiredInternal(boolean required) {
		this.required = required;
		updateLabelDisplay();
	}

	protected CharSequence getLabelText() {
		return labelText;
	}

	public TextView getLabelView() {
		return labelView;
	}

	/**
	 * A listener added after construction is not called for the label already set from XML, so it
	 * has to read getLabelText itself for the current value.
	 */
	protected void addListener(LabelListener listener) {
		labelListeners.add(listener);
	}

	/**
	 * Declared final, so the calls made during construction in setupLabel always reach
	 * LinearLayout's own version.
	 */
	@Override
	public final void setOrientation(int o) {
		super.setOrientation(o);
	}

	@Override
	public final void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
	}

	public final void setRequired(boolean required) {
		setRequiredInternal(required);
	}

	protected interface LabelListener {
		public void onLabelChanged(CharSequence label);
	}
}
