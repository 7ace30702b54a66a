/*
 * Dagger Factory for PackageSummaryViewModel. get() resolves the single provider on each call and
 * passes the result to newInstance, so each get() yields a new view model, while create only wraps
 * the provider.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.summary

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class PackageSummaryViewModel_Factory(private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) : Factory<PackageSummaryViewModel> {
    override fun get(): PackageSummaryViewModel = newInstance(safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        @MethodMarker fun create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) = PackageSummaryViewModel_Factory(safeFlowUseCaseDelegate)

        @JvmStatic
        @MethodMarker fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate) = PackageSummaryViewModel(safeFlowUseCaseDelegate)
    }
}
