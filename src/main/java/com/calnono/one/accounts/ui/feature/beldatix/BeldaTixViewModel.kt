/*
 * Holds the three options offered by the BeldaTix dialog and a callback for the chosen one, and is
 * contributed as a multibinding in the scope imported as b_2.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import injection.config.AppScope as b_2
import androidx.lifecycle.ViewModel
import app.beldatix.BeldaTixDialogOption
import app.config.SettingsStore
import com.calnono.one.accounts.ui.feature.beldatix.model.BeldaTixDialogOptionType
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(
    scope = b_2::class
)
class BeldaTixViewModel(
    staticAppConfig: SettingsStore
): ViewModel() {
    /**
     * Built once, at construction. Domicile carries a null URL, and the other two read theirs from
     * SettingsStore keys.
     */
    val options =
        listOf(
            BeldaTixDialogOption(BeldaTixDialogOptionType.DOMICILE, null),
            BeldaTixDialogOption(BeldaTixDialogOptionType.PENSION, staticAppConfig.getString("billsHomePensionUrl")),
            BeldaTixDialogOption(BeldaTixDialogOptionType.UNEMPLOYMENT, staticAppConfig.getString("billsHomeUnemploymentBenefit")),
        )

    /**
     * Null until some screen assigns it, and readers get whatever value it holds when they read
     * it.
     */
    var onOptionSelected: ((BeldaTixDialogOption) -> Unit)? = null
}
