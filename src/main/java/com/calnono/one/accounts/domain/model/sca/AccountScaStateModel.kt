/*
 * Enumerates three account SCA states, each usable wherever an AccountsTransferErrorType is
 * expected.
 */
package com.calnono.one.accounts.domain.model.sca

import com.calnono.one.domain.error.model.AccountsTransferErrorType

enum class AccountScaStateModel : AccountsTransferErrorType {
    NOT_APPLY,
    TEMPORARY_LOCK,
    REQUEST_OTP
}
