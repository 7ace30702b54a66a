/*
 * Read-only labeled field: a TextView inflated from the theme's value style is added after the
 * label, fills the width with a 4 dp left margin, and is linked to the label. Its text,
 * appearance, ID and single-line flag come from the LabeledValue XML attributes. setText replaces
 * that text later.
 */
package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.view.StyleableIds;
import ui.view.ThemeIds;
import ui.view.ViewUtils;
import utils.DensityUtils;

public class LabeledText extends LabeledContainer {

	private TextView textView;

	public final void setText(CharSequence text) {
		textView.setText(text);
	}

	public final void setText(int text_id) {
		setText(getContext().getString(text_id));
	}

	public LabeledText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The text view must exist before applyAttributes writes to it; the label already exists
		// from the superclass constructor.
		initTextView(context);
		applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LabeledValue, 0, 0);
		String text = a.getString(StyleableIds.LabeledValue_text);
		// A missing text attribute gives null here, so the view starts empty.
		textView.setText(text);
		int textAppearanceId = a.getResourceId(StyleableIds.LabeledValue_textAppearance, 0);
		if (textAppearanceId != 0) {
			textView.setTextAppearance(getContext(), textAppearanceId);
		}
		bindId(a, StyleableIds.LabeledValue_textId, textView);
		boolean isSingle = a.getBoolean(StyleableIds.LabeledValue_singleLine, false);
		if (isSingle) {
			textView.setSingleLine();
		}
		a.recycle();
	}

	private void initTextView(Context context) {
		textView = inflateTextView(context, ThemeIds.value);

		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 4 dp converted to pixels for the device density, separating the value from the
		// container's left edge.
		lp.leftMargin = DensityUtils.dpToPx(4, context.getResources());
		addView(textView, lp);
		ViewUtils.setLabelTarget(getLabelView(), textView);
	}

	public final CharSequence getText() {
		return textView.getText();
	}

	public TextView getTextView() {
		return textView;
	}
}
