/*
 * Holds the biometric setup screen state, which is currently only a loading flag.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

data class BiometricSetupViewState(
    val isLoading: Boolean = false,
) {
    fun withLoading(isLoading: Boolean): BiometricSetupViewState =
        BiometricSetupViewState(
            isLoading = isLoading,
        )
}
