/*
 * Processing states held in SelraRioItemModel.state, including BEFORE_, AFTER_ and SYNC_ variants
 * of PROCESS.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

enum class TransferStateModel {
    DELETED, OPEN, IMPORT, PROCESS, DONE, ERROR_CHECK_SUM, CHALLGEN, PAYROLL, BLOCKED, BEFORE_PROCESS, AFTER_PROCESS, SYNC_PROCESS
}
