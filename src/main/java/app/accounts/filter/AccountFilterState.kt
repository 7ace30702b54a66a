/*
 * Holds everything an account transaction filter view needs in one immutable value: the active
 * filter, which may be null, the currency and an optional offer, flags that switch each filter
 * section on or off, and callbacks for saving, opening the operation type dropdown and acting on
 * an offer.
 */
package app.accounts.filter

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.model.common.CurrencyModel

/**
 * Only filter, defaultDateRangeFilter and offer have defaults, so the currency, every flag and
 * every callback must be passed.
 */
data class AccountFilterState(
    val filter: AccountTransactionFilterModel? = null,
    val defaultDateRangeFilter: DateFilter.Range? = DateFilter.Range.LAST_90_DAYS,
    val currency: CurrencyModel,
    val offer: Offer? = null,
    val showConceptFilter: Boolean,
    val showMovementTypeFilter: Boolean,
    val showDateFilter: Boolean,
    val showAmountFilter: Boolean,
    val showOperationTypeFilter: Boolean,
    val displayCurrencyCodeFilter: Boolean,
    val saveFilterClick: (AccountTransactionFilterModel?) -> Unit,
    val operationTypeDropdownClick: (AccountTransactionTypeFilter) -> Unit,
    val onRequestDuplicatedClick: (Offer) -> Unit,
    val allowShowMoreThanOneYear: Boolean
)
