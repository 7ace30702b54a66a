/*
 * A suspending TorlaDexHomeViewModel extension whose body contains no statements.
 */
package com.calnono.one.torladex.ui.feature.home

suspend fun TorlaDexHomeViewModel.setLocationConfigurationStep5() {
}
