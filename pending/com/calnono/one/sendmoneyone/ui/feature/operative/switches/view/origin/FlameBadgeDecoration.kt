/*
 * View model for choosing the origin account of a send: it reads the shared form, turns its
 * visible and hidden account lists into cards and publishes them through a StateFlow.
 * updateAccounts fills the state from the form. clearSelection and toggleHiddenAccounts work only
 * on the card lists already in state, so they rely on an earlier update. selectOriginAccount
 * writes the chosen account into the form and rebuilds both lists so the card equal to it is
 * marked selected; clearSelection nulls it. updateAccounts and selectOriginAccount do nothing when
 * infoWrapper is null.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin

import accessibility.toAnnotatedString
import androidx.lifecycle.ViewModel
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.SharedDataDelegate
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SendMoneySelectionAccountState
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm as SwitchesOneInfoWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Handle account view accounts action for [SwitchesOneOriginFragment]
 * */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class FlameBadgeDecoration(
    override val store: Store,
    override val accountDecorator: AccountTextFormatter,
    override val stringLoader: LocalizedStrings
) : ViewModel(), AmountAndRecipientAction, StoreHolder {

    /**
     * Read through SharedDataDelegate on every access; setting originAccount mutates the form
     * object it returns.
     */
    override val infoWrapper by SharedDataDelegate<SwitchesOneInfoWrapper>()

    /**
     * Private and mutable, exposed only as the read-only state below.
     */
    private val _state = MutableStateFlow(SendMoneySelectionAccountState())
    val state = _state.asStateFlow()

    fun updateAccounts() {
        infoWrapper?.let { form ->
            val hiddenItems = form.originAccountsHidden.map { item -> toCardItem(item, form.originAccount) }
            _state.update { model ->
                model.copy(
                    visibleAccounts = form.originAccountsVisible.map { item -> toCardItem(item, form.originAccount) },
                    hiddenAccounts = hiddenItems,
                    hiddenAccountsText = buildTitle(model.isHiddenAccountsAreShown, hiddenItems.size),
                    isInfoWithoutAccountsVisible = form.originAccountsVisible.isEmpty() && form.originAccountsHidden.none()
                )
            }
        }
    }

    fun clearSelection() {
        infoWrapper?.originAccount = null
        // Rebuilds the title as if the hidden group were collapsed, using the hidden count already
        // in state; isHiddenAccountsAreShown itself is not changed.
        _state.update { model ->
            model.copy(
                hiddenAccountsText = buildTitle(false, _state.value.hiddenAccounts.size)
            )
        }
        // Clears the flag in place on the first selected card of each list held by the current
        // state.
        _state.value.visibleAccounts.find { it.isSelected }?.isSelected = false
        _state.value.hiddenAccounts.find { it.isSelected }?.isSelected = false
    }

    fun toggleHiddenAccounts() {
        _state.update {
            // Flips the flag and builds the label from the new value, so shown false with 3 hidden
            // becomes true with the hidden_accounts label for 3.
            val isHiddenAccountsAreShown = !it.isHiddenAccountsAreShown
            it.copy(
                hiddenAccountsText = buildTitle(
                    isHiddenAccountsAreShown,
                    state.value.hiddenAccounts.size
                ).toAnnotatedString(),
                isHiddenAccountsAreShown = isHiddenAccountsAreShown
            )
        }
    }

    /**
     * selectedIndex indexes originAccountsVisible when isVisibleAccount is true and
     * originAccountsHidden otherwise; an index outside that list throws IndexOutOfBoundsException.
     */
    fun selectOriginAccount(selectedIndex: Int, isVisibleAccount: Boolean) {
        infoWrapper?.let { form ->
            form.originAccount =
                if (isVisibleAccount)
                    form.originAccountsVisible[selectedIndex]
                else form.originAccountsHidden[selectedIndex]

            // Only the two card lists are replaced; the hidden-accounts title and the empty-info
            // flag keep their previous values.
            _state.update { model ->
                val visibleAccounts = form.originAccountsVisible.map { toCardItem(it, form.originAccount) }
                val hiddenAccounts = form.originAccountsHidden.map { toCardItem(it, form.originAccount) }

                model.copy(
                    visibleAccounts = visibleAccounts,
                    hiddenAccounts = hiddenAccounts
                )
            }
        }
    }
}
