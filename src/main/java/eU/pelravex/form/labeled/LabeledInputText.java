/*
 * Labeled form field that places an EditText under its label, or beside it when the device is in
 * landscape and the landscape switch is on. LabeledContainer first builds and configures the
 * label. The EditText is then added and the XML attributes are applied in three passes: first the
 * initial text, single-line flag and landscape switch; then the hint, length limit, text
 * appearance, IME options and input type; and last the input ID. The label is then linked to the
 * EditText. Public setters pass straight to the EditText, so they override whatever the XML set.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.view.StyleableIds;
import ui.view.ThemeIds;
import ui.view.ViewUtils;
import text.EditableTexts;

public class LabeledInputText extends LabeledContainer {

	private EditText editText;
	private boolean changeOrientationOnLandscape = true;

	public LabeledInputText(Context context) {
		this(context, null);
	}

	public void setHint(String string) 
	{
		editText.setHint(string);
	}

	public LabeledInputText(Context context, AttributeSet attrs) {
		// Inflates the EditText from the theme's input style; the three-argument constructor takes
		// a ready-made one instead.
		this(context, attrs, (EditText) inflate(context, ThemeIds.input, null));
	}

	public void setHint(int text_id) 
	{
		editText.setHint(text_id);
	}

	public LabeledInputText(Context context, AttributeSet attrs,
			EditText editText) {
		super(context, attrs);

		this.editText = editText;
		inflatedEditText(editText, attrs);
	}

	private void inflatedEditText(EditText editText, AttributeSet attrs) {
		ViewUtils.addViewWithParams(editText, this);

		TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.LabeledValue,
				0, 0);
		String text = a.getString(StyleableIds.LabeledValue_text);
		editText.setText(text);
		boolean isSingle = a.getBoolean(StyleableIds.LabeledValue_singleLine, false);
		// Defaults to true, the same as the field's initial value.
		changeOrientationOnLandscape = a.getBoolean(StyleableIds.LabeledValue_changeOrientationOnLandscape, true);
		a.recycle();

		applyAttributes(getContext(), attrs, editText, isSingle);

		a = getContext().obtainStyledAttributes(attrs, StyleableIds.LabeledInput);
		bindId(a, StyleableIds.LabeledInput_inputId, editText);
		a.recycle();

		// Runs after all attributes are read, because the landscape switch decides the
		// orientation.
		updateOrientation();
		ViewUtils.setLabelTarget(getLabelView(), editText);
	}

	/**
	 * Example: with the switch on in landscape the layout becomes HORIZONTAL; if the switch is
	 * later turned off through the setter, it goes back to VERTICAL.
	 */
	private void updateOrientation() {
		if (changeOrientationOnLandscape && isLandscape()) {
			setOrientation(LinearLayout.HORIZONTAL);
		} else {
			if (getOrientation() == LinearLayout.HORIZONTAL) {
				setOrientation(LinearLayout.VERTICAL);
			}
		}
	}

	private boolean isLandscape() {
		return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * Absent attributes leave the view untouched: -1 for maxLength and imeOptions, and 0 for text
	 * appearance and input type, mean the attribute was not set.
	 */
	private static void applyAttributes(Context context, AttributeSet attrs,
			TextView view, boolean isSingle) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LabeledEditText);
		CharSequence hint = a.getText(StyleableIds.LabeledEditText_hint);
		int maxLength = a.getInt(StyleableIds.LabeledEditText_maxLength, -1);
		int textAppearanceId = a.getResourceId(StyleableIds.LabeledEditText_textAppearance, 0);
		int imeOptions = a.getInt(StyleableIds.LabeledEditText_imeOptions, -1);
		int inputType = a.getInt(StyleableIds.LabeledEditText_inputType, 0);
		a.recycle();

		if (textAppearanceId != 0) {
			view.setTextAppearance(context, textAppearanceId);
		}
		if (maxLength >= 0) {
			// Replaces any filters already on the view rather than adding to them.
			view.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
		if (hint != null) {
			view.setHint(hint);
		}
		if (imeOptions != -1) {
			view.setImeOptions(imeOptions);
		}
		// Single-line is applied before the input type, so an XML inputType is the last one set.
		if (isSingle) {
			view.setSingleLine();
		}
		if (inputType != 0) {
			view.setInputType(inputType);
		}
	}

	public EditText getEditText() {
		return editText;
	}

	public String getText() {
		return EditableTexts.orEmpty(editText.getText());
	}

	/**
	 * Applies the layout again at once instead of waiting for the next configuration read.
	 */
	public void setChangeOrientationOnLandscape(
			boolean changeOrientationOnLandscape) {
		this.changeOrientationOnLandscape = changeOrientationOnLandscape;
		updateOrientation();
	}

	public void setFilters(InputFilter[] filters) {
		editText.setFilters(filters);
	}

	public void setInputType(int type) {
		editText.setInputType(type);
	}

	/**
	 * Replaces every filter set earlier, including one from setFilters or the XML maxLength.
	 */
	public void setMaxLength(int lenght) {
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(lenght) });
	}

	/**
	 * Sets a multi-line text input type in place of any earlier one, then fixes the height to the
	 * given number of lines.
	 */
	public void setMultiLine(int lines) {
		editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE
				| InputType.TYPE_CLASS_TEXT);
		editText.setLines(lines);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
		editText.setOnEditorActionListener(l);
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

}
