/*
 * Editable text field with a unit label for typing a Quantity directly. Each edit restarts a
 * countdown. When the countdown finishes, or at once if the delay is 0, the text is parsed,
 * rounded to the unit step and clamped by the shared QuantityController. The result is written
 * back into the field and reported to the change and exceed listeners. While a typed value is
 * pending, the optional Toggleable is disabled, and it is enabled again after the value is
 * applied. Values set from code go straight to the controller without notifying listeners.
 */
package eu.pelravex.vas.quantity;


import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.android.toolkit.SimpleCountDownTimer;
import com.dorrebex.android.toolkit.text.EmptyTextWatcher;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.amount2.Toggleable;
import eu.pelravex.vas.amount2.Unit;

import java.math.BigDecimal;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

public class QuantityEditor extends LinearLayout implements QuantityView {

	private EditText editText;
	private TextView unitLabel;
	private OnChangeListener onChangeListener;
	private OnExceedListener exceedListener;
	private Toggleable textChangeListener;

	/**
	 * Milliseconds without typing before the text is parsed. The value is read when a timer is
	 * created, so changing it needs a new timer, as setQuantityCalculateDelay builds.
	 */
	private long calculateDelay = 1500;

	private QuantityController quantityController;
	private DelayedTextWatcher textWatcher;

	@Override
	public void setCurrentValue(final Quantity currentValue) {
		quantityController.setValue(currentValue);
	}

	public void setCurrentValue(final BigDecimal value) {
		// Throws if setQuantityConfig has not been called, because the controller's config is then
		// null.
		final Unit unit = quantityController.getConfig().getUnit();
		this.setCurrentValue(new Quantity(value, unit));
	}

	public QuantityEditor(final Context context) {
		super(context);
		initView();
	}

	private void applyTextValue() {
		QuantityTextHelper.applyTextValue(editText, quantityController, onChangeListener, exceedListener);
	}

	private void initView() {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		inflate(getContext(), LayoutIds2.quantityEditor, this);

		editText = (EditText) findViewById(WidgetIds.quantityInput);
		unitLabel = (TextView) findViewById(WidgetIds.unitLabel);

		quantityController = new QuantityController() {
			@Override
			protected void applyInputType(final int inputType) {
				editText.setInputType(inputType);
			}

			@Override
			protected void applyValueToView(final Quantity value) {
				// Runs for each non-null value the controller stores, so the unit label follows
				// the unit of the value.
				QuantityTextHelper.displayValue(editText, value);
				unitLabel.setText(value.getUnitName());

				// move the cursor to the end
				editText.setSelection(editText.length());
			}
		};

		// The watcher must exist before setQuantityCalculateDelay can replace its timer.
		textWatcher = new DelayedTextWatcher();
		editText.addTextChangedListener(textWatcher);
	}

	@Override
	public Quantity getQuantity() {
		return quantityController.getValue();
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void setOnChangeListener(final OnChangeListener listener) {
		onChangeListener = listener;
	}

	@Override
	public void setOnExceedListener(final OnExceedListener listener) {
		this.exceedListener = listener;
	}

	/**
	 * <p>
	 * Sets delay (in ms) for input quantity calculation after it stops changing value. It is used when calculate quantity from edit text.
	 * <p>
	 * Default value is 1500,
	 * <p>
	 * for immediate calculation pass 0.
	 * 
	 * @param calculateQuantityDelayMs
	 *            delay value to calculate
	 */
	public void setQuantityCalculateDelay(final long calculateQuantityDelayMs) {
		calculateDelay = calculateQuantityDelayMs;
		// A fresh timer is built because the delay is captured when a timer is created.
		textWatcher.timer = textWatcher.createTimer();
	}

	@Override
	public void setQuantityConfig(final QuantityConfig params) {
		quantityController.setConfig(params);
	}

	public void setTextChangeListener(final Toggleable listener) {
		textChangeListener = listener;
	}

	public void setUnitName(final CharSequence label) {
		unitLabel.setText(label);
	}

	@Override
	public void setZeroAllowed(final boolean allowed) {
		quantityController.setZeroAllowed(allowed);
	}

	private class DelayedTextWatcher extends EmptyTextWatcher {

		/**
		 * This initialiser runs when the watcher is built, so it reads calculateDelay as it is
		 * then, which is 1500 unless already changed.
		 */
		private SimpleCountDownTimer timer = createTimer();

		private SimpleCountDownTimer createTimer() {
			return new SimpleCountDownTimer(calculateDelay, 100, this::applyChange);
		}

		@Override
		public void afterTextChanged(final Editable e) {
			if (QuantityEditor.this.textChangeListener != null) {
				QuantityEditor.this.textChangeListener.disable();
			}
			// Each edit cancels the pending countdown and starts it over, so parsing happens only
			// once the text has stayed unchanged for the full delay.
			timer.cancel();
			if (calculateDelay > 0) {
				timer.start();
			} else {
				applyChange();
			}
		}

		kotlin.Unit applyChange() {
			// The watcher is detached while the value is applied. Applying writes formatted text
			// back into the field, which would otherwise re-enter afterTextChanged and start
			// another countdown.
			QuantityEditor.this.editText.removeTextChangedListener(this);
			QuantityEditor.this.applyTextValue();
			QuantityEditor.this.editText.addTextChangedListener(this);
			if (QuantityEditor.this.textChangeListener != null) {
				QuantityEditor.this.textChangeListener.enable();
			}

			// Returns kotlin.Unit so that the method fits the timer's callback as a method
			// reference.
			return kotlin.Unit.INSTANCE;
		}
	}

}
