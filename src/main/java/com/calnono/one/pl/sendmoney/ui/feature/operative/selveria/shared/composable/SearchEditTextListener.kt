/*
 * Adapts the SearchEditText listener to two lambdas. New search terms go to textChangeCallback and
 * empty-state changes go to fillChangedCallback, while changing-state notifications are ignored.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import com.calnono.one.presentation.view.input.SearchEditText

internal class SearchEditTextListener(
    private val textChangeCallback: (text: String) -> Unit,
    private val fillChangedCallback: (isEmpty: Boolean) -> Unit
) : SearchEditText.OnSearchTermsChangedListener {

    override fun onSearchTermsChanged(newSearchTerms: String) {
        textChangeCallback.invoke(newSearchTerms)
    }

    override fun onChangingChanged(isChanging: Boolean) {

    }

    /**
     * The flag means "empty", so a caller that tracks "filled" has to negate it, as SearchField
     * does.
     */
    override fun onEmptyStateChanged(isEmpty: Boolean) {
        fillChangedCallback.invoke(isEmpty)
    }

}
