/*
 * Builds a SelraRioEditListViewModel from five dependencies fixed when the factory is created and
 * a SavedStateHandle supplied on each call. Because the class implements Function1, callers can
 * invoke an instance directly with the handle, like a function.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SetPackageUseCase
import kotlin.jvm.functions.Function1
import app.transaction.mapping.PackagesMapper

class SelraRioEditListViewModelFactory(
    private val getSelraRioListUseCase: GetSelraRioListUseCase,
    private val deletePackageUseCase: DeletePackageUseCase,
    private val setPackageUseCase: SetPackageUseCase,
    private val selraRioMapper: PackagesMapper,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : Function1<SavedStateHandle, SelraRioEditListViewModel> {
    /**
     * Returns a new view model on each call. The held dependencies pass through unchanged, with
     * the handle last, in the order the view model's constructor expects, so any change to that
     * constructor must be mirrored here.
     */
    override fun invoke(handle: SavedStateHandle): SelraRioEditListViewModel =
        SelraRioEditListViewModel(
            getSelraRioListUseCase,
            deletePackageUseCase,
            setPackageUseCase,
            selraRioMapper,
            safeFlowUseCaseDelegate,
            handle
        )
}
