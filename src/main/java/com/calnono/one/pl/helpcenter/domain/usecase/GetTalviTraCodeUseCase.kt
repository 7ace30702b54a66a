/*
 * Builds a dial string from a fetched TalviTra code. It fails with C2C_DISABLED when the
 * enableClick2Call setting is false or absent. Otherwise it fetches the code and prefixes it with
 * commas. Any non-success fetch becomes GENERIC_ERROR, which drops the repository's own error.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.config.SettingsStore
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.helpcenter3.TalviTraRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.helpcenter.domain.model.talvitra.TalviTraError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTalviTraCodeUseCase(
    private val talviTraRepository: TalviTraRepository,
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<String, TalviTraError>>(
    dispatcherProvider
) {
    companion object {}

    override fun prepareFlow(input: Unit): Flow<Result2<String, TalviTraError>> {
        return flow {
            if (!staticAppConfig.getBoolean("enableClick2Call", false)) {
                emit(failure(TalviTraError.C2C_DISABLED))
                // Ending the flow here means the repository is never queried while the feature is
                // disabled.
                return@flow
            }
            when (val result = talviTraRepository.fetch()) {
                is Result2.Success -> {
                    val code = staticAppConfig.getInt("quantityCommaDTMF", 1) ?: 1
                    // A count below 1 is raised to 1. For example, a setting of 3 gives three
                    // leading commas, while 0 or a negative value gives one.
                    val quantityComma = ",".repeat(if (code < 1) 1 else code)
                    val status = quantityComma + result.data
                    emit(success(status))
                }
                else -> {
                    emit(failure(TalviTraError.GENERIC_ERROR))
                }
            }
        }
    }
}
