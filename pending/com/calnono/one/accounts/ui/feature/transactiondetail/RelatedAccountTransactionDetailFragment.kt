/*
 * Reuses the transaction detail fragment for a related transaction. It fixes the screen type to
 * the related-transaction value and injects its dependencies from the application's accounts
 * component on attach. It also records a related-transaction screen view once the view exists.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.accounts.di.AccountsDiComponent
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.AccountRelatedTransactionDetail
import component.ComponentProvider

class RelatedAccountTransactionDetailFragment : NewAccountTransactionDetailFragment() {
    /**
     * Lazy, so the fixed value is computed once on first access and then reused.
     */
    override val screenType by lazy { getDefaultScreenType() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the accounts component exposed by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<AccountsDiComponent>()
            .firstOrNull()
        // Fails with IllegalStateException when the application context does not expose an
        // AccountsDiComponent, so injection never runs with a missing component.
        if (component == null) {
            val simpleName = AccountsDiComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs after super.onAttach, so the parent's attach logic finishes before this fragment's
        // fields are injected.
        component.inject(this)
    }

    private fun getDefaultScreenType(): AccountTransactionScreenType {
        return AccountTransactionScreenType.RELATED_TRANSACTION
    }

    /**
     * Tracks under the related-transaction screen name rather than the general detail screen.
     */
    private fun trackScreenView() {
        screenTracker.trackScreen(
            AccountRelatedTransactionDetail.RELATED_TRANSACTION_DETAIL.screenName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked after the parent has set up the view, once per view creation.
        trackScreenView()
    }
}
