/*
 * Shows one page of the balance pager. newInstance packs the account name, balance, currency,
 * last-operation data and a last-page flag into the arguments, under the same keys the @Parameter
 * fields name. onCreateView picks a layout from isLastPage, and onActivityCreated injects the
 * views and fills the account view, formatting both amounts to two decimal places.
 */
package pl.britero.britero24.ui.balanceindicator.startmenu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.math.BigDecimal;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.balanceindicator.settings.BalanceIndicatorView;

import roboguice.inject.InjectView;

import unnamed.AmountFormatter;

public class BalanceIndicatorPage extends SimpleWindow {
    public static final String ACCOUNT_NAME_KEY = "ACCOUNT_NAME";
    public static final String ACCOUNT_BALANCE_KEY = "ACCOUNT_BALANCE";
    public static final String CURRENCY_KEY = "CURRENCY";
    public static final String LAST_OPERATION_TITLE_KEY = "LAST_OPERATION_TITLE";
    public static final String LAST_OPERATION_AMOUNT_KEY = "LAST_OPERATION_AMOUNT";
    public static final String LAST_OPERATION_CURRENCY_KEY = "LAST_OPERATION_CURRENCY";
    public static final String IS_LAST_PAGE_KEY = "IS_LAST_PAGE";
    /**
     * Number of decimal places passed to the formatter for both the balance and the last-operation
     * amount.
     */
    public static final int DECIMAL_PLACES = 2;

    @Parameter(name = ACCOUNT_NAME_KEY)
    private String accountName;
    @Parameter(name = ACCOUNT_BALANCE_KEY)
    private BigDecimal accountBalance;
    @Parameter(name = CURRENCY_KEY)
    private String currency;
    @Parameter(name = LAST_OPERATION_TITLE_KEY)
    private String lastOperationTitle;
    @Parameter(name = LAST_OPERATION_AMOUNT_KEY)
    private BigDecimal lastOperationAmount;
    @Parameter(name = LAST_OPERATION_CURRENCY_KEY)
    private String lastOperationCurrency;
    /**
     * A Boolean wrapper, but both newInstance and onCreateView unbox it, so a null value throws
     * NullPointerException.
     */
    @Parameter(name = IS_LAST_PAGE_KEY)
    private Boolean isLastPage;
    @Inject
    private AmountFormatter amountFormatter;
    @InjectView(R.id.account_view)
    private BalanceIndicatorView accountView;

    public static BalanceIndicatorPage newInstance(String accountName, BigDecimal accountBalance, String currency, String lastOperationTitle, BigDecimal lastOperationAmount, String lastOperationCurrency, Boolean isLastPage) {
        BalanceIndicatorPage page = new BalanceIndicatorPage();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_NAME_KEY, accountName);
        // BigDecimal has no dedicated Bundle setter, so both amounts are stored as Serializable.
        args.putSerializable(ACCOUNT_BALANCE_KEY, accountBalance);
        args.putString(CURRENCY_KEY, currency);
        args.putString(LAST_OPERATION_TITLE_KEY, lastOperationTitle);
        args.putSerializable(LAST_OPERATION_AMOUNT_KEY, lastOperationAmount);
        args.putString(LAST_OPERATION_CURRENCY_KEY, lastOperationCurrency);
        // putBoolean takes a primitive, so a null isLastPage fails here with NullPointerException
        // during unboxing.
        args.putBoolean(IS_LAST_PAGE_KEY, isLastPage);
        page.setArguments(args);
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // accountView is null until this injection, so all binding has to follow it.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        accountView.setLastOperationCurrency(lastOperationCurrency);
        accountView.setCurrency(currency);
        accountView.setLastOperationAmount(amountFormatter.format(lastOperationAmount, DECIMAL_PLACES));
        accountView.setAmount(amountFormatter.format(accountBalance, DECIMAL_PLACES));
        accountView.setLastOperationTitle(lastOperationTitle);
        // A null account name throws NullPointerException, because setAccountName uppercases its
        // argument.
        accountView.setAccountName(accountName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result;
        // Relies on isLastPage already being filled from the arguments. The last page uses a
        // different layout, but the content is bound the same way on every page.
        if (isLastPage) {
            result = inflater.inflate(R.layout.single_balance_indicator_page_last, container, false);
        } else {
            result = inflater.inflate(R.layout.single_balance_indicator_page, container, false);
        }
        return result;
    }

}
