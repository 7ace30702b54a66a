/*
 * Declares Dagger members-injection entry points that Anvil merges into the AppScope component, so
 * each listed bottom sheet or dialog can have its @Inject members filled.
 */
package app.gp.inject

import injection.config.AppScope
import com.calnono.one.gp.ui.feature.classic.section.chevron.DorteNorChevronBottomSheet
import com.calnono.one.gp.ui.feature.classic.section.graph.BudgetBottomSheet
import com.calnono.one.gp.ui.feature.common.bottomsheet.chevron.GpChevronDialog
import com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney.GpSendMoneyOptionsDialog
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface GpBottomSheetInjector {

    /**
     * Dagger picks an overload by the argument's static type, so a subclass passed here gets only
     * the members this type declares.
     */
    fun inject(fragment: DorteNorChevronBottomSheet)

    fun inject(fragment: BudgetBottomSheet)

    fun inject(fragment: GpChevronDialog)

    fun inject(fragment: GpSendMoneyOptionsDialog)
}
