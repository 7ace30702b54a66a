/*
 * Caches loan operation lists and loan details in two String-keyed maps that start empty and can
 * each be replaced wholesale.
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO

@Keep
class LoanInfo {
    var loanTransactions: MutableMap<String, PolandLoanOperationListDTO> = mutableMapOf()
    var loanDetail: MutableMap<String, PolandLoanDetailsDTO> = mutableMapOf()
}
