/*
 * Decides where the app goes at launch, as one of four InitializingFlow choices.
 */
package com.zennotor.vcc.android.components.initializing.applaunchflow

interface AppLaunchFlow {
    fun getInitializingFlow(): InitializingFlow

    enum class InitializingFlow {
        GoToMainScreen, GoToSummaryScreen, RunInitializingFlow, GoToTransferScreen
    }
}
