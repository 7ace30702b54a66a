/*
 * Renders the savings transactions empty state as a full-width contextual empty-state component
 * with an illustration, a title and a description. The optional filter only affects the
 * accessibility message. When the filter is active, screen readers get the filter-specific
 * description, while the visible subtitle stays the plain one.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility.ContextualAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData.ContextualData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration.ContextualDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.FlameDrawables
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import app.savings.model.QuavaVioTransactionFilterModel

class RallaTixHomeEmptyState(private val filter: QuavaVioTransactionFilterModel?) {

    @Composable
    fun showEmptyState(scope: LazyItemScope) {
        // The title string is loaded once for display and again, turned into plain text with
        // toString, for the accessibility title.
        FlameEmptyState.EmptyStateContent(
            data = ContextualData(
                logo = FlameImage.fromDrawable(FlameImage.drawable(FlameDrawables.emptyStateIllustration)),
                title = StringLoader.getString(LocalizedStrings.savings_transactions_empty),
                subtitle = StringLoader.getString(LocalizedStrings.savings_transactions_empty_description)
            ),
            decoration = ContextualDecoration(),
            accessibility = ContextualAccessibility(
                title = StringLoader.getString(LocalizedStrings.savings_transactions_empty).toString(),
                message = StringLoader.getString(
                    if (filter?.isActive() == true) {
                        // A null filter counts as inactive because the safe call yields null,
                        // which is not equal to true, so the plain description is used.
                        LocalizedStrings.savings_transactions_empty_description_filter
                    } else {
                        LocalizedStrings.savings_transactions_empty_description
                    }
                ).toString(),
                actionButton = ""
            ),
            modifier = Modifier.fillMaxWidth(),
            testTag = "savingsTransactionsEmpty"
        )
    }
}
