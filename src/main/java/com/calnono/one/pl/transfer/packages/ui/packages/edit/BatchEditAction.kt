/*
 * Names the batch edit actions: close or remove one batch, by a nullable name, or many batches, by
 * count.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.edit

sealed class BatchEditAction {
    data class CloseBatch(val name: String?) : BatchEditAction()
    data class CloseBatches(val count: Int) : BatchEditAction()

    data class RemoveBatch(val name: String?) : BatchEditAction()
    data class RemoveBatches(val count: Int) : BatchEditAction()
}
