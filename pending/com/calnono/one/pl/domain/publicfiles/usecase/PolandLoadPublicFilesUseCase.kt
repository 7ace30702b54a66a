/*
 * Loads the Poland public config files, reloading only the files whose checksum shows a change.
 * configHashCodes fetches the hash codes first. Only after it emits does flatMapLatest start a
 * merge of fourteen per-file flows, so each hasChanged check reads the freshly fetched data. Each
 * per-file flow defined here checks its condition when collected, loads when it is true and emits
 * one PartialFinish either way. A failure anywhere ends the flow in catch, which marks the files
 * as not updated instead of rethrowing.
 */
package com.calnono.one.pl.domain.publicfiles.usecase

import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase.LoadState
import com.calnono.one.domain.repository.publicfiles.PublicFilesRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import publicfiles.ConfigFilesHashcodeRepository
import publicfiles.PublicFilesUpdater

@AppScope
@ContributesBinding(AppScope::class)
class PolandLoadPublicFilesUseCase(
    publicFilesRepository: PublicFilesRepository,
    private val polandPublicFilesRepository: PublicFilesUpdater,
    private val configFilesHashcodeRepository: ConfigFilesHashcodeRepository,
    dispatcherProvider: DispatcherProvider
) : LoadPublicFilesUseCase(publicFilesRepository, dispatcherProvider) {

    /**
     * The PartialFinish from configHashCodes is not passed downstream; flatMapLatest replaces it
     * with the merged emissions. Because merge collects its flows concurrently, PartialFinish
     * values arrive in completion order, not in the listed order.
     */
    override fun prepareFlow(input: Unit): Flow<LoadState> =
        configHashCodes()
            .flatMapLatest {
                // Each lambda is passed unevaluated, so hasChanged runs only when that flow is
                // collected. An exception in one merged flow cancels the others and reaches the
                // catch below.
                merge(
                    appConfig { hasChanged(joinWithSeparator(configFilesHashcodeRepository.appConfigRelativePath(), configFilesHashcodeRepository.appConfigFileName())) },
                    userSegmentation { hasChanged(joinWithSeparator(configFilesHashcodeRepository.userSegmentationRelativePath(), configFilesHashcodeRepository.userSegmentationFileName())) },
                    offers { hasChanged(joinWithSeparator(configFilesHashcodeRepository.offersRelativePath(), configFilesHashcodeRepository.offersFileName())) },
                    services { hasChanged(joinWithSeparator(configFilesHashcodeRepository.servicesRelativePath(), configFilesHashcodeRepository.servicesFileName())) },
                    tips { hasChanged(joinWithSeparator(configFilesHashcodeRepository.tipsRelativePath(), configFilesHashcodeRepository.tipsFileName())) },
                    helpCenter { hasChanged(joinWithSeparator(configFilesHashcodeRepository.helpCenterRelativePath(), configFilesHashcodeRepository.helpCenterFileName())) },
                    accountDescriptors { hasChanged(joinWithSeparator(configFilesHashcodeRepository.accountDescriptorsRelativePath(), configFilesHashcodeRepository.accountDescriptorsFileName())) },
                    loadingTips { hasChanged(joinWithSeparator(configFilesHashcodeRepository.loadingTipsRelativePath(), configFilesHashcodeRepository.loadingTipsFileName())) },
                    operativeWebview { hasChanged(joinWithSeparator(configFilesHashcodeRepository.operativeWebviewRelativePath(), configFilesHashcodeRepository.operativeWebviewFileName())) },
                    transferSettings { hasChanged(joinWithSeparator(configFilesHashcodeRepository.transferSettingsRelativePath(), configFilesHashcodeRepository.transferSettingsFileName())) },
                    termsAndConditions { hasChanged(joinWithSeparator(configFilesHashcodeRepository.termsAndConditionsRelativePath(), configFilesHashcodeRepository.termsAndConditionsFileName())) },
                    phonePrefixes { hasChanged(joinWithSeparator(configFilesHashcodeRepository.phonePrefixesRelativePath(), configFilesHashcodeRepository.phonePrefixesFileName())) },
                    privacyPolicy { hasChanged(joinWithSeparator(configFilesHashcodeRepository.privacyPolicyRelativePath(), configFilesHashcodeRepository.privacyPolicyFileName())) },
                    ribbonAndWhatsNew { hasChanged(joinPath(configFilesHashcodeRepository.ribbonAndWhatsNewRelativePath(), configFilesHashcodeRepository.ribbonAndWhatsNewFileName())) },
                )
            }.catch { polandPublicFilesRepository.setFilesUpdated(false) }

    /**
     * For example, with relative path "config", file name "offers.json" and a pathSeparator() of
     * "/", the result is "config/offers.json".
     */
    private fun joinWithSeparator(relativePath: String, fileName: String): String =
        relativePath + configFilesHashcodeRepository.pathSeparator() + fileName

    /**
     * Inserts no separator, unlike joinWithSeparator, so "a" and "b.json" give "ab.json"; in
     * prepareFlow only ribbonAndWhatsNew uses it.
     */
    private fun joinPath(relativePath: String, fileName: String): String =
        relativePath + fileName

    private fun configHashCodes(): Flow<LoadState> =
        flow {
            // Must finish before the emit: if it throws, nothing is emitted, no per-file check
            // runs and the catch in prepareFlow handles the error.
            configFilesHashcodeRepository.fetchHashCodes()
            emit(LoadState.PartialFinish)
        }

    /**
     * Delegates the decision to hasFileChanged, giving it the server checksum, this file's path
     * and the checksum reported by polandPublicFilesRepository.
     */
    private fun hasChanged(filePath: String): Boolean =
        configFilesHashcodeRepository.hasFileChanged(
            serverChecksum = configFilesHashcodeRepository.serverChecksum(),
            pathFile = filePath,
            actualChecksum = polandPublicFilesRepository.actualChecksum()
        )

    private fun operativeWebview(condition: () -> Boolean): Flow<LoadState> =
        flow {
            // Evaluated at collection time, after the hash codes have been fetched.
            if (condition()) {
                polandPublicFilesRepository.loadOperativeWebview()
            }
            // Emitted whether or not the file was loaded, so each per-file flow here contributes
            // exactly one PartialFinish when it does not fail.
            emit(LoadState.PartialFinish)
        }

    private fun phonePrefixes(condition: () -> Boolean): Flow<LoadState.PartialFinish> =
        flow {
            if (condition()) {
                polandPublicFilesRepository.loadPhonePrefixes()
            }
            emit(LoadState.PartialFinish)
        }

    private fun privacyPolicy(condition: () -> Boolean): Flow<LoadState.PartialFinish> =
        flow {
            if (condition()) {
                polandPublicFilesRepository.loadPrivacyPolicy()
            }
            emit(LoadState.PartialFinish)
        }

    /**
     * Follows the same check, load and emit pattern as the other per-file flows, but its path is
     * built with joinPath in prepareFlow.
     */
    private fun ribbonAndWhatsNew(
        condition: () -> Boolean
    ): Flow<LoadState.PartialFinish> =
        flow {
            if (condition()) {
                polandPublicFilesRepository.loadRibbonAndWhatsNew()
            }
            emit(LoadState.PartialFinish)
        }

    private fun termsAndConditions(condition: () -> Boolean): Flow<LoadState.PartialFinish> =
        flow {
            if (condition()) {
                polandPublicFilesRepository.loadTermsAndConditions()
            }
            emit(LoadState.PartialFinish)
        }

    private fun transferSettings(condition: () -> Boolean): Flow<LoadState.PartialFinish> =
        flow {
            if (condition()) {
                // If this load throws, the emit below is skipped and the error ends the merged
                // flow through catch.
                polandPublicFilesRepository.loadTransferSettings()
            }
            emit(LoadState.PartialFinish)
        }
}
