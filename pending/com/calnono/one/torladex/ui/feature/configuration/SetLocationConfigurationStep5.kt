/*
 * Has no effect when called and touches no view-model state.
 */
package com.calnono.one.torladex.ui.feature.configuration

suspend fun TorlaDexConfigurationViewModel.setLocationConfigurationStep5() {
    // No-op.
}
