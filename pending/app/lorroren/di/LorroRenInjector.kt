/*
 * Declares member-injection entry points for the LorroRen screens. Anvil merges this interface
 * into the AppScope component, so that component gains one inject overload per fragment type. Each
 * overload fills that fragment's injected members from app-scoped bindings.
 */
package app.lorroren.di

import injection.config.AppScope
import com.calnono.one.lorroren.ui.feature.LorroRenContainerFragment
import com.calnono.one.lorroren.ui.feature.bottomsheet.OtherBankBottomSheetFragment
import com.calnono.one.lorroren.ui.feature.config.LorroRenConfigFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.RemoveBankStartDialogFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.confirm.RemoveBankConfirmFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.summary.RemoveBankSummaryFragment
import com.calnono.one.lorroren.ui.feature.reloadcache.ReloadLorroRenCacheDialogFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface LorroRenInjector {

    /**
     * Kotlin picks the overload by the argument's declared type, so each fragment must be passed
     * typed as its own class.
     */
    fun inject(fragment: LorroRenContainerFragment)

    fun inject(fragment: OtherBankBottomSheetFragment)

    fun inject(fragment: LorroRenConfigFragment)

    fun inject(fragment: RemoveBankStartDialogFragment)

    fun inject(fragment: RemoveBankConfirmFragment)

    fun inject(fragment: RemoveBankSummaryFragment)

    fun inject(fragment: ReloadLorroRenCacheDialogFragment)
}
