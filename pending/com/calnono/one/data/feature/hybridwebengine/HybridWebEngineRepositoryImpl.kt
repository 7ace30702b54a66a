/*
 * Configures the shared JallaRelEngineManager from settings-store values on background coroutines
 * started on the IO dispatcher. init runs its steps in order. It clears old files when an update
 * is required, initializes the engine with the manifest URL, and then applies the host patterns
 * and cacheable extensions. deleteDynamicCache clears dynamic files on a coroutine of its own. The
 * engine state is held on JallaRelEngineManager rather than on this class, so every instance
 * writes to the same configuration.
 */
package com.calnono.one.data.feature.hybridwebengine

import app.config.SettingsStore
import injection.config.AppScope as b_2
import com.calnono.hybrid.webengine.FileTypes
import com.calnono.hybrid.webengine.JallaRelEngineManager
import com.calnono.one.domain.feature.application.ApplicationLastUpdateRepository
import com.calnono.one.domain.feature.jallarel.HybridWebEngineRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@b_2
@ContributesBinding(b_2::class)
class HybridWebEngineRepositoryImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val staticAppConfig: SettingsStore,
    private val applicationLastUpdateRepository: ApplicationLastUpdateRepository,
) : HybridWebEngineRepository {
    private fun loadDynamicCacheExtensions() {
        val cacheExtensions =
            staticAppConfig.getList("hweDynamicCacheExtensions", String::class.java)
        // An empty setting falls back to the CSS and JS extensions. With no list configured,
        // allowedPaths becomes exactly those two entries.
        if (cacheExtensions.isEmpty()) {
            val extensions = listOf(FileTypes.CSS.extension, FileTypes.JS.extension)
            JallaRelEngineManager.allowedPaths = extensions
        } else {
            JallaRelEngineManager.allowedPaths = cacheExtensions
        }
    }

    private fun loadWhiteListHosts() {
        val ignore = staticAppConfig.getList("hweWhiteListHosts", String::class.java)
        // Each entry is compiled as a Regex. An entry that is not valid regex syntax throws here,
        // which ends the init coroutine before the extension list is set.
        JallaRelEngineManager.setIgnoredPatterns(ignore.map { Regex(it) })
    }

    override fun deleteDynamicCache() {
        // A new scope is created on each call and is not cancelled by anything shown, so the
        // method returns before the deletion finishes.
        CoroutineScope(dispatcherProvider.io()).launch {
            JallaRelEngineManager.deleteDynamicFiles()
        }
    }

    override fun init() {
        CoroutineScope(dispatcherProvider.io()).launch {
            // After an app update, cached files are dropped before the manifest is loaded again
            val isUpdateRequired = applicationLastUpdateRepository.isUpdateRequired()
            // The manifest files are removed along with the dynamic files, so initialize starts
            // without a previously stored manifest.
            if (isUpdateRequired) {
                JallaRelEngineManager.deleteDynamicFiles()
                JallaRelEngineManager.deleteManifestFiles()
            }

            val manifestUrl = staticAppConfig.getString("hweManifestUrl")

            JallaRelEngineManager.initialize(manifestUrl)

            // These run after initialize returns, inside the same coroutine, so the patterns and
            // extensions are applied only once initialization has finished.
            loadWhiteListHosts()
            loadDynamicCacheExtensions()
        }
    }
}
