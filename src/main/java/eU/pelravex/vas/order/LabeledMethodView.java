/*
 * Label that inflates a two-line layout and sets or exposes its two TextViews by the standard
 * Android text1 and text2 ids. Any layout passed in must contain TextViews with those ids,
 * otherwise the setters fail when findViewById returns null. The default layout is
 * vas_double_line_text_item; subclasses pass their own layout id through the constructors that
 * take one.
 */
package eu.pelravex.vas.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.form.labeled.Label;
import eu.pelravex.vas.R;

public class LabeledMethodView extends Label {
	private static final int firstTextId = android.R.id.text1;
	private static final int secondTextId = android.R.id.text2;

	public LabeledMethodView(Context context, AttributeSet attrs) {
		this(context, attrs, R.layout.vas_double_line_text_item);
	}

	public LabeledMethodView(Context context, AttributeSet attrs, int layoutId) {
		super(context, attrs);
		inflateLayout(context, layoutId);
	}

	public LabeledMethodView(Context context) {
		this(context, R.layout.vas_double_line_text_item);
	}

	public LabeledMethodView(Context context, int layoutId) {
		super(context);
		inflateLayout(context, layoutId);
	}

	private void inflateLayout(Context context, int layoutId) {
		// Inflated without a parent and then added with MATCH_PARENT width (-1) and WRAP_CONTENT
		// height (-2).
		addView(View.inflate(context, layoutId, null), new ViewGroup.LayoutParams(-1, -2));
	}

	public void setFirstText(CharSequence text) {
		setTextById(text, firstTextId);
	}

	public void setSecondText(CharSequence text) {
		setTextById(text, secondTextId);
	}

	/**
	 * Expects a View visibility constant such as View.GONE.
	 */
	public void setSecondTextVisibility(int visibility) {
		((TextView) findViewById(android.R.id.text2)).setVisibility(visibility);
	}

	private void setTextById(CharSequence text, int id) {
		((TextView) findViewById(id)).setText(text);
	}

	public TextView getFirstText() {
		return (TextView) findViewById(android.R.id.text1);
	}

	public TextView getSecondText() {
		return (TextView) findViewById(android.R.id.text2);
	}

}
