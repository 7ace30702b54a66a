/*
 * Lists every state the package list view can take, as a sealed hierarchy so that a when over it
 * can be exhaustive. Open and closed lists each have a state carrying TransferContentItem rows and
 * a separate empty-list object. The two signing results carry batch sign info and a
 * high-authorisation flag, and Error wraps a typed package error.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import transfer.content.TransferContentItem
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import app.pellatia.PackageBatchSignInfoModel

sealed class SelraRioListUiState {
    data object Loading : SelraRioListUiState()
    /**
     * The type itself accepts an empty packageList; OpenPackagesEmptyList is the separate object
     * for the empty case.
     */
    data class OpenPackages(val packageList: List<TransferContentItem>) : SelraRioListUiState()
    data object OpenPackagesEmptyList : SelraRioListUiState()
    data class ClosedPackages(val packageList: List<TransferContentItem>) : SelraRioListUiState()
    data object ClosedPackagesEmptyList : SelraRioListUiState()

    data class SignedPackage(
        val batchSignInfoList: List<PackageBatchSignInfoModel>,
        val isHighAuthorisationRequired: Boolean
    ) : SelraRioListUiState()

    data class SignedAndSentPackage(
        val batchSignInfoList: List<PackageBatchSignInfoModel>,
        val isHighAuthorisationRequired: Boolean
    ) : SelraRioListUiState()

    data object SetStatePackage : SelraRioListUiState()
    data class RemovedPackage(val singleBatchName: String) : SelraRioListUiState()
    data object SentPackage : SelraRioListUiState()
    data class Error(val type: PackageErrorWithType) : SelraRioListUiState()
}
