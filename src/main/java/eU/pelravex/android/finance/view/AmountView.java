/*
 * Compound money-input view that inflates amount_view, optionally through BindingInflater, and
 * keeps an amount EditText and a currency TextView in step through a replaceable NumberTextWatcher
 * that formats and parses the amount. Currency, max value and watcher are shared state: setting
 * the currency re-formats the current amount through the watcher, and both setMaxValue and
 * setNumberTextWatcher push the max value onto the active watcher. State saving stores the raw
 * text and the currency in a Bundle alongside the superclass state.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.finance.forms.R;

import java.math.BigDecimal;
import java.util.Currency;

import unnamed.AmountTextWatcher;
import unnamed.BindingInflater;
import unnamed.NumberTextWatcher;

public class AmountView extends LinearLayout {

    private static final String superStateKey = "SUPER_STATE_TAG";
    private static final String savedAmountKey = "SAVED_AMOUNT_TAG";
    private static final String savedCurrencyKey = "SAVED_CURRENCY_TAG";
    /**
     * Fallback used only when setCurrency receives null; it goes to the watcher, while the
     * currency field itself stays null.
     */
    private static final String defaultCurrencyCode = "EUR";

    private Currency currency;
    private EditText amountEditText;
    private TextView currencyTextView;

    /**
     * Held here so a watcher installed later through setNumberTextWatcher receives the same limit;
     * null until setMaxValue is called.
     */
    private BigDecimal maxValue;

    private NumberTextWatcher numberTextWatcher;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {

        // Read before inflation because it decides which inflater builds the children.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmountView);
        boolean isAmountDataBindingEnabled = typedArray.getBoolean(R.styleable.AmountView_isAmountDataBindingEnabled, false);
        typedArray.recycle();

        View amountTextView = null;
        if (isAmountDataBindingEnabled) {
            amountTextView = BindingInflater.inflate(LayoutInflater.from(context), R.layout.amount_view, this, true).getRoot();
        } else {
            amountTextView = LayoutInflater.from(context).inflate(R.layout.amount_view, this, true);
        }

        amountEditText = (EditText) amountTextView.findViewById(R.id.amount_input);
        // With NO_ID the framework no longer saves or restores the inner views by id, so
        // onSaveInstanceState below is where the text is kept, and several AmountViews in one
        // layout do not collide on child ids.
        amountEditText.setId(View.NO_ID);

        currencyTextView = (TextView) amountTextView.findViewById(R.id.currency);
        currencyTextView.setId(View.NO_ID);

        // After this the watcher is never null, which getAmount, setAmount and setCurrency rely
        // on; there is no previous watcher to remove on this first call.
        setNumberTextWatcher(new AmountTextWatcher(amountEditText));
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Null is still handled: the label is cleared and the watcher falls back to the default
     * currency.
     */
    public void setCurrency(@NonNull Currency currency) {
        this.currency = currency;

        if (currency != null) {
            currencyTextView.setText(currency.getCurrencyCode());
        } else {
            currencyTextView.setText(null);
            currency = Currency.getInstance(defaultCurrencyCode);
        }

        numberTextWatcher.setCurrency(currency);
        // Reads the amount through the watcher and writes it back so the text is re-formatted for
        // the new currency; an empty field stays empty because getAmount returns null.
        setAmount(getAmount());
    }

    public BigDecimal getAmount() {
        // An empty field gives null rather than the watcher's value, so callers can tell no amount
        // from zero.
        return TextUtils.isEmpty(amountEditText.getText()) ? null : numberTextWatcher.getValue();
    }

    public void setAmount(BigDecimal value) {
        if (value == null) {
            amountEditText.setText(null);
        } else {
            // setText also fires the watcher's text-change callbacks on the formatted string.
            String moneyFormat = numberTextWatcher.format(value);
            amountEditText.setText(moneyFormat);
        }
    }

    public void setAmount(Double value) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 instead of
        // the long binary expansion new BigDecimal(0.1) would give.
        BigDecimal amount = value != null ? BigDecimal.valueOf(value) : null;
        setAmount(amount);
    }

    public EditText getAmountEditText() {
        return amountEditText;
    }

    public TextView getCurrencyTextView() {
        return currencyTextView;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(superStateKey, super.onSaveInstanceState());
        // The raw text is saved rather than a parsed BigDecimal, so partial input comes back
        // exactly as typed.
        bundle.putCharSequence(savedAmountKey, amountEditText.getText());
        bundle.putSerializable(savedCurrencyKey, currency);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Anything that is not a Bundle goes straight to the superclass; only Bundles built by
        // onSaveInstanceState are unpacked.
        if (state == null || !(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(superStateKey));
            // Restores the field directly rather than through setCurrency, so the label text and
            // the watcher keep what they had.
            currency = (Currency) bundle.getSerializable(savedCurrencyKey);
            amountEditText.setText(bundle.getCharSequence(savedAmountKey));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        amountEditText.setEnabled(enabled);
        currencyTextView.setEnabled(enabled);
    }

    public void setNumberTextWatcher(@NonNull NumberTextWatcher numberTextWatcher) {
        // Removing the previous watcher first keeps exactly one watcher attached to the field.
        amountEditText.removeTextChangedListener(this.numberTextWatcher);
        amountEditText.addTextChangedListener(numberTextWatcher);
        this.numberTextWatcher = numberTextWatcher;
        this.numberTextWatcher.setMaxValue(maxValue);
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
        // Guarded for the case where no watcher is installed yet; setNumberTextWatcher copies the
        // stored limit later.
        if (numberTextWatcher != null) {
            numberTextWatcher.setMaxValue(maxValue);
        }
    }
}
