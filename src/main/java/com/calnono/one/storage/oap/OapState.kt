/*
 * Defines the closed set of states OapStateCollector passes to its consumer; Idle means nothing is
 * pending, and the other cases carry optional navigation targets, a URL, a model or a message.
 */
package com.calnono.one.storage.oap

import app.common.kotlin.ApiMarker
import app.zenredex.ZenredexModel
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

sealed interface OapState {
    // No pending state.
    object Idle : OapState

    /**
     * Empty is not Idle, so the collector still delivers it and then resets.
     */
    object Empty : OapState

    data class OperativeAbandonV2(val zenredexModel: ZenredexModel) : OapState

    @ApiMarker
    data class OperativeAbandon(val relativeUrl: String? = null) : OapState

    data class OperativeCancel(
        val destination: InternalNavigation? = null,
        val navigationData: NavigationData? = null
    ) : OapState

    data class OapCancel(
        val destination: InternalNavigation? = null,
        val navigationData: NavigationData? = null
    ) : OapState

    data class OapFailure(val message: String? = null) : OapState
}
