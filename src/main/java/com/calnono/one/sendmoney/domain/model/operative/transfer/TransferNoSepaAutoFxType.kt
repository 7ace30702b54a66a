/*
 * Three-value enum for non-SEPA auto FX: BIC, RECIPIENT or NONE.
 */
package com.calnono.one.sendmoney.domain.model.operative.transfer

enum class TransferNoSepaAutoFxType { BIC, RECIPIENT, NONE }
