/*
 * Operation recorded on each SelraRioItemModel, from NEW to GOAL_UNDEFINED.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

enum class TransferOperationModel {
    NEW, COLLECTING, SET, RMV, SIGN, SIGN_SEND, SEND, DELETE, CANCEL_TRN_SIGN, MOVE, PACKING, GOAL_DONE, GOAL_UNDEFINED
}
