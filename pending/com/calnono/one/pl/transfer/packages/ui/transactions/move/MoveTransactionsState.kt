/*
 * Lists the screen states for moving transactions. Initial, Loading and Completed carry no data,
 * Packages holds the TorneBex list and Error holds a typed package error.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.move

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import selrario.TorneBex

sealed interface MoveTransactionsState {

    object Loading : MoveTransactionsState

    data class Packages(val packageList: List<TorneBex>) : MoveTransactionsState

    data class Error(val type: PackageErrorWithType) : MoveTransactionsState

    object Initial : MoveTransactionsState

    object Completed : MoveTransactionsState
}
