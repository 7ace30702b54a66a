/*
 * A compound widget that inflates a text field between increment and decrement buttons and routes
 * their taps through a quantity model. A click asks the model for the next or previous quantity
 * and passes it to QuantityUpdater along with the change and exceed listeners. A long click sets a
 * pressed flag and posts a shared repeat runnable on the widget's Handler. The views, the model
 * and the change notifier are all created in init, which the three-argument constructor calls, so
 * subclasses change layout and orientation only through the hooks init calls.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.R;

import unnamed.ViewUtils;
import unnamed.DialogBuilderCreator;
import unnamed.RepeatRunnable;
import unnamed.QuantityModelImpl;
import unnamed.InputClickListener;
import unnamed.RootClickListener;
import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import unnamed.ChangeNotifier;
import unnamed.QuantityInput;
import unnamed.QuantityModel;
import unnamed.QuantityUpdater;
import unnamed.ResourceUtils;

/**
 * Number picker widget.
 */
public class QuantityPicker extends LinearLayout
		implements View.OnClickListener, View.OnLongClickListener, QuantityInput {
	public static final int MAX_QUANTITY = 100;

	private TextView inputView;
	private NumberPickerButton incrementButton;
	private NumberPickerButton decrementButton;
	private boolean incrementPressed;
	private boolean decrementPressed;
	private Handler handler;
	/**
	 * Both buttons share this one instance. Only the pressed flags set in onLongClick differ
	 * between them.
	 */
	private final Runnable repeatRunnable = new RepeatRunnable(this);
	private QuantityModel quantityModel;
	private OnExceedListener onExceedListener;
	private OnChangeListener onChangeListener;
	/**
	 * Defaults to true. While it is true, setCurrentValue stores the quantity in the model without
	 * going through QuantityUpdater or the listeners.
	 */
	private boolean notifyOnlyUserChange = true;
	private boolean showDialog = true;
	private DialogBuilderCreator dialogBuilderCreator;
	private ChangeNotifier changeNotifier;

	public QuantityPicker(Context context) {
		this(context, null);
	}

	public QuantityPicker(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.quantityPickerStyle);
	}

	/**
	 * defStyleAttr is used only to read the picker's own attributes in init; the superclass gets
	 * just the context and attrs.
	 */
	public QuantityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		init(context, attrs, defStyleAttr);
	}

	/**
	 * Called from init during construction, before subclass fields are set, so overrides should
	 * return constants.
	 */
	protected int getLayoutId() {
		return R.layout.vas_number_picker;
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated children to this layout. Every findViewById below depends on this
		// step running first.
		inflater.inflate(getLayoutId(), this, true);
		inputView = (TextView) findViewById(R.id.number_picker_input);
		// The model has to exist before the notifier, which receives it, and before setText reads
		// the first quantity.
		quantityModel = new QuantityModelImpl(this);
		changeNotifier = new ChangeNotifier(context, quantityModel);
		setOrientation(getNumberPickerOrientation());
		setFocusable(false);
		initClickListener();
		handler = new Handler();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.QuantityPicker, defStyleAttr, 0);

		incrementButton = (NumberPickerButton) findViewById(R.id.increment);
		ViewUtils.setBackground(incrementButton,
				a.getDrawable(R.styleable.QuantityPicker_incrementBackground));
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setNumberPicker(this);

		decrementButton = (NumberPickerButton) findViewById(R.id.decrement);
		ViewUtils.setBackground(decrementButton,
				a.getDrawable(R.styleable.QuantityPicker_decrementBackground));
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setNumberPicker(this);

		// The setEnabled override also disables the buttons and the text field, and those are only
		// found at this point. Re-applying the state here passes a disabled state from XML down to
		// them.
		if (!isEnabled()) {
			setEnabled(false);
		}

		setText(getCurrentValue());

		inputView.setOnClickListener(new InputClickListener(this));

		// Uses the ResourceUtils default when the style sets no buttonsPadding, and applies the
		// one value to all four sides of both buttons.
		int buttonsPadding = a.getDimensionPixelSize(
				R.styleable.QuantityPicker_buttonsPadding,
				ResourceUtils.getDefaultPadding(context.getResources()));
		applyButtonsPadding(buttonsPadding, buttonsPadding, buttonsPadding,
				buttonsPadding);

		a.recycle();
	}

	public void setButtonsPadding(int left, int top, int right, int bottom) {
		applyButtonsPadding(left, top, right, bottom);
	}

	private void applyButtonsPadding(int left, int top, int right, int bottom) {
		incrementButton.setPadding(left, top, right, bottom);
		decrementButton.setPadding(left, top, right, bottom);
	}

	private void initClickListener() {
		setOnClickListener(new RootClickListener(this));
	}

	protected int getNumberPickerOrientation() {
		return VERTICAL;
	}

	protected Quantity getCurrentValue() {
		return quantityModel.getQuantity();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
		inputView.setEnabled(enabled);
	}

	@Override
	public void setZeroAllowed(boolean zeroAllowed) {
		quantityModel.setZeroAllowed(zeroAllowed);
	}

	@Override
	public void onClick(View v) {
		if (R.id.increment == v.getId()) {
			increment();
		} else if (R.id.decrement == v.getId()) {
			decrement();
		}
	}

	private void decrement() {
		applyQuantity(quantityModel.decremented());
	}

	private void increment() {
		applyQuantity(quantityModel.incremented());
	}

	/**
	 * Both button clicks end up here. The listeners are passed as they are, so they may still be
	 * null if none was set.
	 */
	private void applyQuantity(Quantity quantity) {
		QuantityUpdater.update(quantity, quantityModel, onChangeListener,
				onExceedListener);
	}

	private void setText(Quantity quantity) {
		inputView.setText(quantity + "");
	}

	protected TextView getText() {
		return inputView;
	}

	@Override
	public boolean onLongClick(View v) {
		if (R.id.increment == v.getId()) {
			incrementPressed = true;
			handler.post(repeatRunnable);
		} else if (R.id.decrement == v.getId()) {
			decrementPressed = true;
			handler.post(repeatRunnable);
		}
		// Returning true consumes the long press, so the button does not also fire a plain click
		// afterwards.
		return true;
	}

	/**
	 * Package-private so other code in this package can end the increment repeat. It only clears
	 * the flag and leaves any posted runnable in the queue.
	 */
	void resetIncrementPressed() {
		incrementPressed = false;
	}

	void resetDecrementPressed() {
		decrementPressed = false;
	}

	public void setDialogBuilderCreator(
			DialogBuilderCreator dialogBuilderCreator) {
		this.dialogBuilderCreator = dialogBuilderCreator;
	}

	public void setDialogMessages(String dialogTitle, String invalidStringInfo) {
		changeNotifier.setDialogMessages(dialogTitle, invalidStringInfo);
	}

	@Override
	public final void setCurrentValue(Quantity quantity) {
		// With false, a programmatic value takes the same QuantityUpdater path as a button click,
		// so the listeners are called.
		if (notifyOnlyUserChange) {
			quantityModel.setQuantity(quantity);
		} else {
			QuantityUpdater.update(quantity, quantityModel, onChangeListener,
					onExceedListener);
		}
	}

	@Override
	public void setQuantityConfig(QuantityConfig quantityConfig) {
		quantityModel.setQuantityConfig(quantityConfig);
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setOnChangeListener(OnChangeListener onChangeListener) {
		// Kept here for QuantityUpdater calls and also given to the notifier, so both paths use
		// the same listener.
		this.onChangeListener = onChangeListener;
		changeNotifier.setOnChangeListener(this.onChangeListener);
	}

	@Override
	public void setOnExceedListener(OnExceedListener onExceedListener) {
		this.onExceedListener = onExceedListener;
		changeNotifier.setOnExceedListener(this.onExceedListener);
	}

	@Override
	public Quantity getQuantity() {
		return getCurrentValue();
	}

	public void setNotifyOnlyUserChange(boolean notifyOnlyUserChange) {
		this.notifyOnlyUserChange = notifyOnlyUserChange;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}
}
