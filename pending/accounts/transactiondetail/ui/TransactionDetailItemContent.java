/*
 * Packages a fixed set of transaction-detail inputs as a two-argument function so that Compose can
 * call it as composable content. The constructor captures fourteen values. Each invoke passes all
 * of them, in the same order, followed by the Composer and the Integer it receives, to
 * AccountTransactionsDetailViewKt.createDetailView, and returns whatever that call returns.
 */
package accounts.transactiondetail.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.accounts.decorator.NavigationOptionProvider;
import app.accounttransaction.items.AccountTransactionCategoryMapper;
import app.accounttransaction.items.HelpButtonBubbleModel;

import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailCallback;
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailDecorator;
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel;

import theme.FlameTheme;

/**
 * Field names don't follow the types: state holds the FlameTheme, filter the
 * HelpButtonBubbleModel, formatter the NavigationOptionProvider, dateFormatter the
 * AccountTransactionCategoryMapper and style the AccountTransactionDetailCallback, so go by the
 * types when wiring a caller.
 */
public final class TransactionDetailItemContent implements Function2 {
    public final FlameTheme state;
    public final boolean enabled;
    public final HelpButtonBubbleModel filter;
    public final int count;
    public final boolean visible;
    public final boolean compact;
    public final AccountTransactionDetailViewModel.ViewState detail;
    public final NavigationOptionProvider formatter;
    public final AccountTransactionDetailDecorator listener;
    public final AccountTransactionCategoryMapper dateFormatter;
    public final AccountTransactionDetailCallback style;
    public final int index;
    public final int columns;
    public final int padding;

    /**
     * Every field is final and is set only here, so a different set of values needs a new
     * instance; each later invoke reuses exactly these.
     */
    public TransactionDetailItemContent(FlameTheme state, boolean enabled, HelpButtonBubbleModel filter, int count, boolean visible, boolean compact, AccountTransactionDetailViewModel.ViewState detail, NavigationOptionProvider formatter, AccountTransactionDetailDecorator listener, AccountTransactionCategoryMapper dateFormatter, AccountTransactionDetailCallback style, int index, int columns, int padding) {
        this.state = state;
        this.enabled = enabled;
        this.filter = filter;
        this.count = count;
        this.visible = visible;
        this.compact = compact;
        this.detail = detail;
        this.formatter = formatter;
        this.listener = listener;
        this.dateFormatter = dateFormatter;
        this.style = style;
        this.index = index;
        this.columns = columns;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The argument order must match createDetailView's parameters position by position; arg1
        // must be a Composer and arg2 an Integer, or the casts throw ClassCastException.
        return AccountTransactionsDetailViewKt.createDetailView(
                state,
                enabled,
                filter,
                count,
                visible,
                compact,
                detail,
                formatter,
                listener,
                dateFormatter,
                style,
                index,
                columns,
                padding,
                (Composer) arg1,
                (Integer) arg2
        );
    }
}
