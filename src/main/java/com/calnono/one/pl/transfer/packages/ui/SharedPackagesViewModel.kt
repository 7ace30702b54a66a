/*
 * Holds plain mutable state that the package and basket screens read and write directly: loaded
 * packages, the selected package id, filter, transaction selections and flags. Nothing is
 * observable, so a screen sees changes only when it reads a field. The find helpers match the
 * stored lists against selectedPackageId.
 */
package com.calnono.one.pl.transfer.packages.ui

import androidx.lifecycle.ViewModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioStateModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.pellatia.PackageBatchSignInfoModel
import app.ui.toast.ToastDataToShow
import transactions.filter.TransactionsListSelectedFilterModel
import packages.model.TransactionItemModel

/**
 * Anvil binds this class into the AppScope multibinding of ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class SharedPackagesViewModel : ViewModel(){

    var packages: List<SelraRioItemModel>? = null
    var selectedPackageId: Long? = null
    var packagesState: SelraRioStateModel? = null

    var filter: TransactionsListSelectedFilterModel? = null

    var basketTransactions: List<PackageBatchSignInfoModel>? = null

    var selectedTransactions: List<TransactionItemModel>? = null

    var selectedTransaction: TransactionItemModel? = null

    var transactionsToMove: List<TransactionItemModel>? = null

    var isEditing: Boolean = false

    var isConfirmed: Boolean = false

    var isSaved: Boolean = false

    var isReadOnly: Boolean = false

    var pendingRequest: ToastDataToShow? = null



    fun findSelectedPackage() = packages?.find { it.batchId == selectedPackageId }
    fun findSelectedBasketTransaction() = basketTransactions?.find { it.batchKeyModel.batchId == selectedPackageId }

    /**
     * Null lists count as empty, so 3 moved and 3 selected gives true, while 0 and 0 gives false.
     */
    fun hasEqualTransactionCounts(): Boolean {
        val moved = transactionsToMove.orEmpty()
        val selected = selectedTransactions.orEmpty()
        return moved.isNotEmpty() && selected.isNotEmpty() && moved.size == selected.size
    }
    /**
     * Returns null when packages is null, and an empty list when no id matches.
     */
    fun filterPackagesByIds(batchIdList: List<Long>) = packages?.filter { batchId -> batchIdList.any { it == batchId.batchId } }

    /**
     * Leaves selectedPackageId, basketTransactions and the flags untouched.
     */
    fun clearPackageSelection(){
        packages = null
        selectedTransaction = null
        transactionsToMove = null
        selectedTransactions = null
        filter = null
    }

    /**
     * Returns the stored toast and clears it, so a second call returns null until a new request is
     * set.
     */
    fun consumePendingRequest(): ToastDataToShow? = pendingRequest.also {
        pendingRequest = null
    }

    /**
     * Unlike clearPackageSelection, this also drops selectedPackageId and basketTransactions and
     * resets isSaved. pendingRequest survives the reset.
     */
    private fun clearState(){ selectedPackageId = null
        packages = null
        basketTransactions = null
        selectedTransaction = null
        transactionsToMove = null
        isSaved = false
        selectedTransactions= null
        filter = null
    }

    fun resetState() = clearState()

}
