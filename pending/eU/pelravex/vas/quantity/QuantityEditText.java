/*
 * A horizontal widget pairing a number input with a unit label, handing quantity state to a
 * QuantityControllerImpl. Each edit restarts a DelayTimer. When the timer finishes, or at once if
 * the delay is zero or less, QuantityViews.bind syncs the text with the controller and the current
 * change and exceed listeners. The optional text change listener hears onBeforeCalculate on every
 * edit and onCalculated after each sync.
 */
package eu.pelravex.vas.quantity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.R;

import unnamed.BaseTextWatcher;
import unnamed.DelayTimer;
import unnamed.OnQuantityChangeListener;
import unnamed.OnQuantityExceedListener;
import eu.pelravex.vas.quantity.QuantityController;
import unnamed.QuantityControllerImpl;
import eu.pelravex.vas.amount2.QuantityView;
import unnamed.QuantityViews;
import android.text.TextUtils;
import unnamed.TextChangeListener;

public class QuantityEditText extends LinearLayout implements QuantityView {

    private static final int DEFAULT_DELAY = 1500;

    private TextView unitText;
    private EditText editText;

    private QuantityController controller;
    private DelayedTextWatcher textWatcher;

    private OnQuantityChangeListener onChangeListener;
    private OnQuantityExceedListener onExceedListener;
    private TextChangeListener textChangeListener;
    /**
     * This must be set before init() runs, because the watcher's timer reads it when it is
     * created.
     */
    private long quantityCalculateDelay = DEFAULT_DELAY;

    public QuantityEditText(Context context) {
        super(context);
        init();
    }

    public QuantityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public QuantityEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout must be inflated into this view before findViewById can find the input and
        // the label. The watcher is attached last, once the controller exists.
        inflate(getContext(), R.layout.vas_quantity_input_texts, this);
        editText = (EditText) findViewById(R.id.number_input);
        unitText = (TextView) findViewById(R.id.unit_text);
        controller = new QuantityControllerImpl(this);
        textWatcher = new DelayedTextWatcher();
        editText.addTextChangedListener(textWatcher);
    }

    private void syncWithText() {
        // The listeners are read at sync time, so listeners set after construction take effect on
        // the next sync.
        QuantityViews.bind(editText, controller, onChangeListener, onExceedListener);
    }

    @Override
    public void setOnChangeListener(OnQuantityChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void setOnExceedListener(OnQuantityExceedListener onExceedListener) {
        this.onExceedListener = onExceedListener;
    }

    @Override
    public Quantity getQuantity() {
        return controller.getQuantity();
    }

    public void setUnitName(CharSequence name) {
        unitText.setText(name);
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(editText.getText());
    }

    @Override
    public void setCurrentValue(Quantity quantity) {
        controller.setCurrentValue(quantity);
    }

    @Override
    public void setQuantityConfig(QuantityConfig config) {
        controller.setQuantityConfig(config);
    }

    @Override
    public View getView() {
        return this;
    }

    private class DelayedTextWatcher extends BaseTextWatcher implements DelayTimer.Listener {

        /**
         * The timer captures the delay at creation, so changing the delay means building a new
         * timer.
         */
        private DelayTimer timer = createTimer();

        private DelayTimer createTimer() {
            return new DelayTimer(quantityCalculateDelay, 100, this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textChangeListener != null) {
                textChangeListener.onBeforeCalculate();
            }
            // Cancelling first means only the last edit in a quick burst leads to a sync.
            timer.cancel();
            if (quantityCalculateDelay > 0) {
                timer.start();
            } else {
                // A delay of zero or less syncs at once, inside afterTextChanged.
                onTimerFinished(timer);
            }
        }

        @Override
        public void onTimerFinished(DelayTimer timer) {
            // The watcher is detached during the sync, so any text the sync writes does not
            // re-enter afterTextChanged and start another countdown. It is reattached afterwards.
            getEditText(QuantityEditText.this).removeTextChangedListener(this);
            syncWithText();
            getEditText(QuantityEditText.this).addTextChangedListener(this);
            if (textChangeListener != null) {
                textChangeListener.onCalculated();
            }
        }
    }

    @Override
    public void setZeroAllowed(boolean zeroAllowed) {
        controller.setZeroAllowed(zeroAllowed);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setQuantityCalculateDelay(long quantityCalculateDelay) {
        this.quantityCalculateDelay = quantityCalculateDelay;
        // A new timer replaces the old one so that the new delay is used from the next edit
        // onward.
        textWatcher.timer = textWatcher.createTimer();
    }

    public static EditText getEditText(QuantityEditText quantityEditText) {
        return quantityEditText.editText;
    }

    public static TextView getUnitText(QuantityEditText quantityEditTex) {
        return quantityEditTex.unitText;
    }
}
