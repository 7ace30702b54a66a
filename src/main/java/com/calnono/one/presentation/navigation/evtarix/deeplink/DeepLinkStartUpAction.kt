/*
 * Reports, as a one-value flow of booleans, whether a navigation result is pending; a pending
 * destination is navigated to, with its data, before the flow emits false.
 */
package com.calnono.one.presentation.navigation.evtarix.deeplink

import app.navigation.internal.NavigationResultProvider
import app.startup2.BooleanFlowProvider
import com.calnono.one.presentation.navigation.GlobalNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeepLinkStartUpAction(private val deepLinkStartUpRepository: NavigationResultProvider, private var globalNavigator: GlobalNavigator) :
    BooleanFlowProvider {

    /**
     * This is a cold flow, so each collector reruns the block, reads navigationResult afresh and
     * gets exactly one value.
     */
    override fun observeEnabled(): Flow<Boolean> = flow {
        deepLinkStartUpRepository.navigationResult.run {
            first?.let {
                // Navigates with the pair's second as navigationData, then emits false; true only
                // when first is null.
                globalNavigator.goTo(navigation = it, navigationData = second)
                emit(false)
            } ?: emit(true)
        }
    }
}
