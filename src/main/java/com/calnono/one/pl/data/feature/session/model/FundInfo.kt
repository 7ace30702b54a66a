/*
 * Caches fund transaction lists and fund details in two String-keyed maps that start empty and can
 * each be replaced wholesale.
 */
package com.calnono.one.pl.data.feature.session.model

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.funds.dto.PolandFundDetailsDTO
import com.calnono.one.pl.data.remote.funds.dto.PolandFundsTransactionListDTO

@Keep
class FundInfo {
    var fundTransactions: MutableMap<String, PolandFundsTransactionListDTO> = mutableMapOf()
    var fundDetails: MutableMap<String, PolandFundDetailsDTO> = mutableMapOf()
}
