/*
 * Fetches alias history. The OcAliasHistoryRequestModel goes to the repository's verifyAlias, and
 * its result is returned unchanged as the flow's single value: a paged model of history entries,
 * or an error of type Any.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasHistoryEntryModel
import app.blik.ocalias.OcAliasHistoryRequestModel
import app.core.result.Result2
import blik2.BlikBtsPagedDataModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchOcAliasHistoryUseCase (
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OcAliasHistoryRequestModel, Result2<BlikBtsPagedDataModel<OcAliasHistoryEntryModel>, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: OcAliasHistoryRequestModel): Flow<Result2<BlikBtsPagedDataModel<OcAliasHistoryEntryModel>, Any>> = flowOf {
        noCodePaymentsRepository.verifyAlias(input)
    }
}
