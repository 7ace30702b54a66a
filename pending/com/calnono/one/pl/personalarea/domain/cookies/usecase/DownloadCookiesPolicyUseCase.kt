/*
 * Emits the cookies policy text once per collection, first re-downloading the public files when
 * the hashcode repository judges the local cookies file outdated. Each step runs in order inside
 * the flow: local hashcodes are loaded, the cookies file path is built, its hashcodes are
 * compared, an optional download follows, and only then is the policy read.
 */
package com.calnono.one.pl.personalarea.domain.cookies.usecase

import config.ConfigFilesHashcodeRepository
import config.PublicFilesUpdater
import app.labels.Labeled
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadCookiesPolicyUseCase(
    private val polandPublicFilesRepository: PublicFilesUpdater,
    private val configFilesHashcodeRepository: ConfigFilesHashcodeRepository,
    private val cookiesPolicyRepository: Labeled,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> = flow {
        // Runs first on every collection, ahead of the path and hashcode lookups below.
        configFilesHashcodeRepository.loadHashcodes()
        val path = configFilesHashcodeRepository.getRelativePath()

        val cookiesFilePath = joinPath(path, configFilesHashcodeRepository.getCookiesFileName())
        val cookiesFileShouldBeUpdated = isFileOutdated(cookiesFilePath)

        // Fetch the public files again when the local cookies policy file is outdated.
        if (cookiesFileShouldBeUpdated) {
            polandPublicFilesRepository.downloadFiles()
        }
        val cookiesPolicy = cookiesPolicyRepository.getCookiesPolicy()
        emit(cookiesPolicy)
    }

    /**
     * Example: relative path "config", separator "/" and file name "cookies.html" give
     * "config/cookies.html"; duplicate separators are neither stripped nor merged.
     */
    private fun joinPath(relativePath: String, fileName: String) =
        relativePath + configFilesHashcodeRepository.getPathSeparator() + fileName

    private fun isFileOutdated(filePath: String): Boolean {
        return with(configFilesHashcodeRepository) {
            shouldUpdateFile(getLocalHashcodes(), filePath, polandPublicFilesRepository.getPublicHashcodes())
        }
    }
}
