/*
 * Packages the inputs for the transaction detail list as a one-argument function over a
 * LazyListScope, the receiver that Compose's lazy list builders hand to their content. Twelve
 * values are captured at construction, and invoke forwards them unchanged, plus the scope, to
 * AccountTransactionsDetailViewKt.createDetailItems.
 */
package accounts.transactiondetail.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;

import app.accounts.decorator.NavigationOptionProvider;
import app.accounttransaction.items.AccountTransactionCategoryMapper;

import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailCallback;
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailDecorator;
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel;

import theme.FlameTheme;

import java.util.List;

/**
 * Both List fields and the MutableIntState are kept as the references passed in, not copies, so
 * createDetailItems sees those objects as they are when invoke runs; the other fields are fixed
 * values.
 */
public final class TransactionDetailListContent implements Function1 {
    public final List items;
    public final AccountTransactionDetailViewModel.ViewState detail;
    public final boolean expanded;
    public final boolean loading;
    public final FlameTheme uiState;
    public final List entries;
    public final int position;
    public final AccountTransactionDetailCallback actions;
    public final MutableIntState theme;
    public final NavigationOptionProvider dateFormatter;
    public final AccountTransactionCategoryMapper amountFormatter;
    public final AccountTransactionDetailDecorator listener;

    public TransactionDetailListContent(List items, AccountTransactionDetailViewModel.ViewState detail, boolean expanded, boolean loading, FlameTheme uiState, List entries, int position, AccountTransactionDetailCallback actions, MutableIntState theme, NavigationOptionProvider dateFormatter, AccountTransactionCategoryMapper amountFormatter, AccountTransactionDetailDecorator listener) {
        this.items = items;
        this.detail = detail;
        this.expanded = expanded;
        this.loading = loading;
        this.uiState = uiState;
        this.entries = entries;
        this.position = position;
        this.actions = actions;
        this.theme = theme;
        this.dateFormatter = dateFormatter;
        this.amountFormatter = amountFormatter;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope must be a LazyListScope or the cast throws ClassCastException; the captured
        // values go in the order createDetailItems takes them, so adding a field means updating
        // the constructor, the fields and this call together.
        return AccountTransactionsDetailViewKt.createDetailItems(
                items,
                detail,
                expanded,
                loading,
                uiState,
                entries,
                position,
                actions,
                theme,
                dateFormatter,
                amountFormatter,
                listener,
                (LazyListScope) scope
        );
    }
}
