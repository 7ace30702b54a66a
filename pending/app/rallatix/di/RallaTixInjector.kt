/*
 * Declares a members-injection interface that Anvil contributes to AppScope, so the component for
 * that scope gains one inject overload per listed fragment. Each overload fills the injected
 * members of exactly that fragment type, and a fragment must call its own overload before reading
 * those members.
 */
package app.rallatix.di

import com.calnono.one.rallatix.ui.feature.RallaTixContainerFragment
import com.calnono.one.rallatix.ui.feature.details.QuavaVioDetailsFragment
import com.calnono.one.rallatix.ui.feature.filter.QuavaVioFilterFragment
import com.calnono.one.rallatix.ui.feature.home.RallaTixHomeFragment
import com.calnono.one.rallatix.ui.feature.home.bottomsheet.RallaTixBottomSheetFragment
import com.calnono.one.rallatix.ui.feature.transaction.QuavaVioTransactionDetailsPdfViewerFragment
import com.calnono.one.rallatix.ui.feature.transaction.compose.QuavaVioTransactionDetailComposeFragment
import com.calnono.one.rallatix.ui.feature.webview.RallaTixWebViewFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
/**
 * A new fragment that needs injection must get a matching overload here.
 */
@ContributesTo(scope = AppScope::class)
interface RallaTixInjector {

    fun inject(fragment: RallaTixContainerFragment)
    fun inject(fragment: QuavaVioDetailsFragment)
    fun inject(fragment: QuavaVioFilterFragment)
    fun inject(fragment: RallaTixHomeFragment)
    fun inject(fragment: RallaTixBottomSheetFragment)
    fun inject(fragment: QuavaVioTransactionDetailsPdfViewerFragment)
    fun inject(fragment: QuavaVioTransactionDetailComposeFragment)
    fun inject(fragment: RallaTixWebViewFragment)
}
