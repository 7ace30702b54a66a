/*
 * Compound widget for editing a Quantity with plus and minus buttons and a value label that opens
 * a typing dialog. Button clicks, long-press repeats, the dialog and setCurrentValue all feed a
 * QuantityController, whose applyValueToView hook writes the formatted text back into the label.
 * Stepping goes through QuantityTextHelper.applyValue, which clamps the value and fires the change
 * and exceed listeners. The dialog shares the same controller and listeners. setQuantityConfig
 * must be called before stepping or setting a BigDecimal, because the controller's minimum, step
 * and unit come only from the config.
 */
package eu.pelravex.vas.quantity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import text.EditableTexts;
import common.Sdk;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.util.ViewUtils;

import java.math.BigDecimal;

import app.android.resource.AttrIds;
import app.android.resource.LayoutIds2;
import app.android.resource.StyleableAttrs;
import app.android.resource.WidgetIds;

/**
 * Widget for setting a quantity with increase and decrease buttons. The value is displayed as a label and can be
 * typed in a dialog opened by clicking the label.
 * 
 * @see NumberPickerButton
 */

public class NumberPicker extends LinearLayout implements View.OnClickListener, View.OnLongClickListener, QuantityView {

	/**
	 * increase button
	 */
	private NumberPickerButton incrementButton;

	/**
	 * decrease button
	 */
	private NumberPickerButton decrementButton;

	/**
	 * displaying the value of numeric component field
	 */
	private TextView valueText;
	private OnChangeListener changeListener;
	private OnExceedListener exceedListener;
	private QuantityController controller;

	/**
	 * Steps every 100 ms while a repeat flag is set. Once NumberPickerButton clears the flag on
	 * release, the next run posts nothing and the loop ends. If both flags are set, increment
	 * wins.
	 */
	private final Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {
			if (repeatIncrement) {
				stepUp();
				handler.postDelayed(this, 100);
			} else if (repeatDecrement) {
				stepDown();
				handler.postDelayed(this, 100);
			}
		}
	};

	/**
	 * Set by onLongClick and cleared by NumberPickerButton when the press ends; read by
	 * repeatRunnable on the handler's thread.
	 */
	private boolean repeatIncrement;
	private boolean repeatDecrement;
	private Handler handler;

	/**
	 * When true, which is the default, setCurrentValue only stores and shows the value without
	 * calling listeners. When false, it goes through applyValue, so listeners are notified as they
	 * are for a button step.
	 */
	private boolean notifyUserChangeOnly = true;
	private boolean showDialog = true;

	private QuantityInputDialog inputDialog;

	@Override
	public final void setCurrentValue(final Quantity currentValue) {
		if (notifyUserChangeOnly) {
			controller.setValue(currentValue);
		} else {
			applyValue(currentValue);
		}

	}

	public NumberPicker(final Context context, final AttributeSet attrs) {
		this(context, attrs, AttrIds.numberPickerStyle);
	}

	public NumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs);
		initView(context, attrs, defStyle);
	}

	public void setCurrentValue(final BigDecimal value) {
		// Wraps the number in the configured unit; this throws if no config has been set, because
		// getConfig then returns null.
		final Unit unit = controller.getConfig().getUnit();
		this.setCurrentValue(new Quantity(value, unit));
	}

	private void initView(final Context context, final AttributeSet attrs, final int defStyle) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with attachToRoot true, so the layout's children become this LinearLayout's own
		// children and the findViewById calls below find them. Subclasses choose the layout
		// through getLayoutId, which is called here during construction.
		inflater.inflate(getLayoutId(), this, true);
		valueText = (TextView) findViewById(WidgetIds.valueText);
		// The anonymous controller closes over this picker, so every controller.setValue updates
		// the label's input type and text.
		controller = new QuantityController() {
			@Override
			protected void applyInputType(final int inputType) {
				valueText.setInputType(inputType);
			}

			@Override
			protected void applyValueToView(final Quantity value) {
				setText(value);
			}
		};
		// The dialog shares this controller, so a value typed there reaches the label through the
		// same hook.
		inputDialog = new QuantityInputDialog(context, controller);
		setOrientation(getNumberPickerOrientation());
		setFocusable(false);
		bindClickListener();

		handler = new Handler();

		// Styled attributes fall back to defStyle, which is numberPickerStyle when the
		// two-argument constructor is used. They are recycled at the end, after the icons and
		// padding have been read.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.numberPicker, defStyle, 0);

		incrementButton = (NumberPickerButton) findViewById(WidgetIds.incrementButton);
		Sdk.setIcon(incrementButton, attributes.getDrawable(StyleableAttrs.numberPickerIncrementIcon));
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setNumberPicker(this);

		decrementButton = (NumberPickerButton) findViewById(WidgetIds.decrementButton);
		Sdk.setIcon(decrementButton, attributes.getDrawable(StyleableAttrs.numberPickerDecrementIcon));
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setNumberPicker(this);

		// Pushes a disabled state coming from XML down to the buttons and label through the
		// overridden setEnabled.
		if (!isEnabled()) {
			setEnabled(false);
		}

		// The controller holds no value yet at this point, so null is passed to setText.
		setText(this.getCurrentValue());
		valueText.setOnClickListener(v -> onTextClick(NumberPicker.this, context, v));

		// Falls back to the small spacing from ViewUtils when the style sets no padding; the same
		// value is applied on all four sides of both buttons.
		final int padding = attributes.getDimensionPixelSize(StyleableAttrs.numberPickerButtonPadding,
				ViewUtils.getSmallSpacing(context.getResources()));
		applyPaddings(padding, padding, padding, padding);
		attributes.recycle();
	}

	private void showInputDialog(final Context context, final View v) {
		// Label clicks do nothing after setShowDialog(false). Otherwise a new dialog is built on
		// each click, so it is prefilled with the current value.
		if (showDialog) {
			inputDialog.createDialog(new AlertDialog.Builder(context)).show();
		}
	}

	private static void ignoreClick(final View v) {
	}

	private void applyValue(final Quantity value) {
		QuantityTextHelper.applyValue(value, controller, changeListener, exceedListener);
	}

	private void applyPaddings(final int left, final int top, final int right, final int bottom) {
		incrementButton.setPadding(left, top, right, bottom);
		decrementButton.setPadding(left, top, right, bottom);
	}

	private void stepDown() {
		applyValue(controller.getDecrementedValue());
	}

	private void stepUp() {
		applyValue(controller.getIncrementedValue());
	}

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		// The enter and exit callbacks bracket the handler. The catch makes the exit hook run on a
		// throw as well, then rethrows the same exception.
		com.dynatrace.android.callback.Callback.onClick_ENTER(v);
		try {
			if (WidgetIds.incrementButton == v.getId()) {
				stepUp();
			} else if (WidgetIds.decrementButton == v.getId()) {
				stepDown();
			}
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		} catch (final Throwable e) {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
			throw e;
		}
	}

	/**
	 * Registers a click listener on the root view that does nothing.
	 */
	private void bindClickListener() {
		// A no-op listener makes the root clickable, so taps between the children are consumed
		// here instead of reaching parent views.
		setOnClickListener(NumberPicker::onRootClick);
	}

	/**
	 * Formats the quantity and displays it.
	 * 
	 * @param quantity
	 *            number to display
	 */
	private void setText(final Quantity quantity) {
		valueText.setText(EditableTexts.asString(quantity));
	}

	private static void onTextClick(final NumberPicker picker, final Context context, final View v) {
		com.dynatrace.android.callback.Callback.onClick_ENTER(v);
		try {
			picker.showInputDialog(context, v);
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		} catch (final Throwable e) {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
			throw e;
		}
	}

	private static void onRootClick(final View v) {
		com.dynatrace.android.callback.Callback.onClick_ENTER(v);
		try {
			ignoreClick(v);
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		} catch (final Throwable e) {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
			throw e;
		}
	}

	/**
	 * @see View.OnLongClickListener#onLongClick(View)
	 */
	@Override
	public boolean onLongClick(final View v) {
		// A long press starts the repeat loop with an immediate step. Returning true consumes the
		// event, so no ordinary click follows on release.
		if (WidgetIds.incrementButton == v.getId()) {
			repeatIncrement = true;
			handler.post(repeatRunnable);
		} else if (WidgetIds.decrementButton == v.getId()) {
			repeatDecrement = true;
			handler.post(repeatRunnable);
		}
		return true;
	}

	/**
	 * @see android.view.View#setEnabled(boolean)
	 */
	@Override
	public void setEnabled(final boolean enabled) {
		// Children are enabled or disabled one by one, because disabling the parent LinearLayout
		// alone does not disable them.
		super.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
		valueText.setEnabled(enabled);
	}

	/**
	 * Sets the flag, controlling the notification about change value.
	 * 
	 * @param userChangesOnly
	 *            the flag, controlling the notification about the change value by a user
	 */
	public void setNotifyOnlyUserChange(final boolean userChangesOnly) {
		notifyUserChangeOnly = userChangesOnly;
	}

	@Override
	public void setOnChangeListener(final OnChangeListener listener) {
		changeListener = listener;
		// The dialog keeps its own listener references, so listeners must be set through these
		// methods to reach both the button path and the dialog path.
		inputDialog.setChangeListener(listener);
	}

	@Override
	public void setOnExceedListener(final OnExceedListener listener) {
		this.exceedListener = listener;
		inputDialog.setExceedListener(listener);
	}

	@Override
	public void setQuantityConfig(final QuantityConfig params) {
		// The controller refreshes the label's input type at once, and its text too if a value is
		// already set.
		controller.setConfig(params);
	}

	public void setShowDialog(final boolean visible) {
		this.showDialog = visible;
	}

	public void setDialogLabels(final String title1, final String title2) {
		inputDialog.setTitles(title1, title2);
	}

	/**
	 * Read once during construction, before any subclass fields are initialised, so overrides must
	 * return a constant.
	 */
	protected int getNumberPickerOrientation() {
		return LinearLayout.VERTICAL;
	}

	public void setPaddings(final int left, final int top, final int right, final int bottom) {
		applyPaddings(left, top, right, bottom);
	}

	protected Quantity getCurrentValue() {
		return controller.getValue();
	}

	protected int getLayoutId() {
		return LayoutIds2.numberPicker;
	}

	@Override
	public Quantity getQuantity() {
		return getCurrentValue();
	}

	protected TextView getText() {
		return valueText;
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setZeroAllowed(final boolean allowed) {
		controller.setZeroAllowed(allowed);
	}

	/**
	 * Called by NumberPickerButton when the press ends; repeatRunnable then stops on its next run.
	 */
	void stopDecrementRepeat() {
		repeatDecrement = false;
	}

	void stopIncrementRepeat() {
		repeatIncrement = false;
	}

}
