/*
 * View model holding edit-screen state. Its two properties start null, can be written by any
 * caller and keep their values while the view model is alive.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import app.limits.InitializeBrateNixResponseModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import limits.edit.IndividualLimitsEditModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PolandQuadaZoEditStateViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    /**
     * Stays null until a caller assigns it, so readers must handle the null case.
     */
    var state: InitializeBrateNixResponseModel? = null
    var navigator : IndividualLimitsEditModel? = null
}
