/*
 * Marks a transfer step at which a regular transfer is not allowed.
 */
package transfer.validation

import app.transfer.model.TransferStepMarker

data object NoRegularTransferAllowed : TransferStepMarker
