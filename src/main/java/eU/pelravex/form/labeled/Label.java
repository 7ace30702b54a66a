package eu.pelravex.form.labeled;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.form.R;

import java.util.LinkedList;
import java.util.List;

import utils.DensityUtils;
import ui.view.ViewUtils;

/**
 * Vertical layout whose first child is the label TextView. When required is set, the text is shown
 * followed by " *".
 */
public class Label extends LinearLayout {

	public interface LabelListener {

		/**
		 * Invoked when label text has changed.
		 */
		void onLabelChanged(CharSequence label);
	}

	private static final int PADDING_DP = 4;

	private TextView labelView;
	private CharSequence label;

	private boolean required = false;
	private List<LabelListener> listeners = new LinkedList<LabelListener>();

	public Label(Context context) {
		// The cast selects the AttributeSet constructor, since a bare null would also match the
		// TextView one.
		this(context, (AttributeSet) null);
	}

	public Label(Context context, AttributeSet attrs) {
		super(context, attrs);

		TextView textView = inflateTextView(context, R.layout.label_text_view);
		// This must run before applyAttributes, which writes to labelView.
		initView(context, textView);

		applyAttributes(context, attrs);
	}

	/**
	 * No attributes are read here, so the label stays null and the view keeps its own text until
	 * setLabel is called.
	 */
	public Label(Context context, TextView labelView) {
		super(context);

		initView(context, labelView);
	}

	private void applyAttributes(Context context, AttributeSet attrs) {
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Label, 0, 0);

		// apply label text appearance
		int labelAppearance = attributes.getResourceId(R.styleable.Label_labelAppearance, 0);
		// Zero means the attribute is absent.
		if (labelAppearance != 0) {
			labelView.setTextAppearance(context, labelAppearance);
		}

		applyViewId(attributes, R.styleable.Label_labelId, labelView);

		String label = attributes.getString(R.styleable.Label_label);
		// Calls the private setter so no overridable method runs during construction. Subclass
		// listeners are not registered yet and get no call.
		setLabelInternal(label);

		attributes.recycle();
	}

	/**
	 * Applies view id from styleable attribute.
	 *
	 * @param attributes styleable attributes
	 * @param idIndex identifier index in styleable attribute
	 * @param view view
	 */
	public static void applyViewId(TypedArray attributes, int idIndex, View view) {
		// -1 marks a missing attribute and leaves the current id untouched.
		int viewId = attributes.getResourceId(idIndex, -1);
		if (viewId != -1) {
			view.setId(viewId);
		}
	}

	private void initView(Context context, TextView labelView) {

		this.labelView = labelView;
		ViewUtils.addViewWithParams(labelView, this);
		// Both setters are final, so these constructor-time calls never reach subclass code.
		setOrientation(VERTICAL);
		int padding = DensityUtils.dpToPx(PADDING_DP, context.getResources());
		setPadding(0, padding, 0, padding);
	}

	/**
	 * Inflates new text view.
	 *
	 * @param context context
	 * @param layoutId label layout identifier
	 */
	protected static TextView inflateTextView(Context context, int layoutId) {
		// With a null root no parent layout params apply. The layout's root must be a TextView or
		// the cast fails.
		return (TextView) inflate(context, layoutId, null);
	}

	@Override
	public final void setOrientation(int orientation) {
		super.setOrientation(orientation);
	}

	@Override
	public final void setPadding(int left, int top, int right, int bottom) {
		super.setPadding(left, top, right, bottom);
	}

	/**
	 * Adds label listener.
	 * 
	 * @param listener listener
	 */
	protected void addListener(LabelListener listener) {
		listeners.add(listener);
	}

	/**
	 * Sets required flag that indicates if an input is required to be filled. When set, a label is indicated
	 * graphically.
	 * 
	 * @param required
	 */
	public final void setRequired(boolean required) {
		setRequiredInternal(required);
	}

	/**
	 * Sets required flag.
	 *
	 * @param required flag
	 */
	private void setRequiredInternal(boolean required) {
		this.required = required;
		updateText();
	}

	/**
	 * Sets label text.
	 * 
	 * @param label text
	 */
	public void setLabel(CharSequence label) {
		setLabelInternal(label);
	}

	/**
	 * Sets label text.
	 * 
	 * @param label
	 */
	private void setLabelInternal(CharSequence label) {
		this.label = label;
		// Listeners receive the bare text, without the required mark.
		for (LabelListener listener : listeners) {
			listener.onLabelChanged(label);
		}
		updateText();
	}

	/**
	 * Returns label text, without postfix "required" mark.
	 * 
	 * @return label text
	 */
	protected CharSequence getLabelText() {
		return this.label;
	}

	/**
	 * Sets label text
	 * 
	 * @param resId resource id
	 */
	public void setLabel(int resId) {
		setLabel(getContext().getString(resId));
	}

	/**
	 * Updates final text in label.
	 */
	private void updateText() {
		// Concatenation turns the text into a String, so any spans are dropped when required is
		// set.
		CharSequence textToSet = label;
		if (required) {
			textToSet += " *";
		}
		labelView.setText(textToSet);
	}

	/**
	 * Returns label view.
	 * 
	 * @return label view
	 */
	public TextView getLabelView() {
		return labelView;
	}
}
