/*
 * A compound LinearLayout that inflates single_balance_indicator_view into itself and keeps
 * references to six text views. Every constructor runs initViews, so the setters work however the
 * view is created, including from XML. Each setter writes one text and returns this, so calls can
 * be chained.
 */
package pl.britero.britero24.ui.balanceindicator.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.britero24.R;

public class BalanceIndicatorView extends LinearLayout {


    private TextView accountNameView;
    private TextView amountView;
    private TextView currencyView;
    private TextView lastOperationTitleView;
    private TextView lastOperationCurrencyView;
    private TextView lastOperationAmountView;

    public BalanceIndicatorView(Context context) {
        super(context);
        initViews(context);
    }

    public BalanceIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BalanceIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the children directly. The lookups below search
        // them, and a missing id leaves the field null, so the matching setter throws
        // NullPointerException.
        inflate(context, R.layout.single_balance_indicator_view, this);
        amountView = (TextView) findViewById(R.id.amount);
        lastOperationTitleView = (TextView) findViewById(R.id.last_operation_title);
        accountNameView = (TextView) findViewById(R.id.account_name);
        currencyView = (TextView) findViewById(R.id.currency);
        lastOperationAmountView = (TextView) findViewById(R.id.amount_last_operation);
        lastOperationCurrencyView = (TextView) findViewById(R.id.currency_last_operation);
    }

    public BalanceIndicatorView setAccountName(String accountName) {
        // Unlike the other setters, this one throws NullPointerException on a null name.
        // Uppercasing uses the default locale.
        accountNameView.setText(accountName.toUpperCase());
        return this;
    }

    public BalanceIndicatorView setAmount(String amount) {
        amountView.setText(amount);
        return this;
    }

    public BalanceIndicatorView setCurrency(String currency) {
        currencyView.setText(currency);
        return this;
    }

    public BalanceIndicatorView setLastOperationTitle(String lastOperationTitle) {
        lastOperationTitleView.setText(lastOperationTitle);
        return this;
    }

    public BalanceIndicatorView setLastOperationCurrency(String currency) {
        lastOperationCurrencyView.setText(currency);
        return this;
    }

    public BalanceIndicatorView setLastOperationAmount(String amount) {
        lastOperationAmountView.setText(amount);
        return this;
    }
}
