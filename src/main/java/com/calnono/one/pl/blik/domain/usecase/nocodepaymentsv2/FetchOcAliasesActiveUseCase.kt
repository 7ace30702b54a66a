/*
 * Lists the active aliases whose value type is COOKIE or UID, ordered by proposalDate with the
 * newest first. Repository failures pass through with their original error.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchOcAliasesActiveUseCase (
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<OcAliasesActiveModel>, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<OcAliasesActiveModel>, Any>> = flowOf {
        when (val result = noCodePaymentsRepository.getActiveAliases()) {
            is Result2.Success ->
                Result2.Success(
                    result.data.filter {
                        // The allowed-type list is rebuilt for every alias. An empty repository
                        // list, or one with no COOKIE or UID aliases, gives an empty success
                        // rather than a failure.
                        listOf(
                            AliasValueTypeModel.COOKIE,
                            AliasValueTypeModel.UID
                        ).contains(it.aliasValueType)
                    }.sortedByDescending { it.proposalDate }
                )

            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
}
