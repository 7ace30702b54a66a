/*
 * Looks up the single active alias whose value type is COOKIE or UID and whose label equals the
 * given string. It turns the repository's active-alias list into a success holding that alias, or
 * into an OcAliasNotFound failure. Repository failures pass through with their original error.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import ocalias.OcAliasNotFound
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class FetchAndMatchOnlyOcAliasActiveUseCase (
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String?, Result2<OcAliasesActiveModel, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: String?): Flow<Result2<OcAliasesActiveModel, Any>> = flowOf {
        when (val result = noCodePaymentsRepository.getActiveAliases()) {
            is Result2.Success -> {

                // singleOrNull gives null both when nothing matches and when two or more aliases
                // match, so duplicates also end in OcAliasNotFound. With a null input, only
                // aliases whose label is null can match.
                result.data.singleOrNull {
                    listOf(
                        AliasValueTypeModel.COOKIE,
                        AliasValueTypeModel.UID
                    ).contains(it.aliasValueType) && it.aliasLabel == input
                }?.success()
                    ?: OcAliasNotFound.failure()
            }

            is Result2.Failure -> Result2.Failure(result.error)
        }

    }
}
