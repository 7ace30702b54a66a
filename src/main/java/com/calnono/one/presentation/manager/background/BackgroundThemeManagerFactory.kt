/*
 * Dagger factory that builds BackgroundThemeManager instances from five injected dependencies. The
 * graph calls create once with Providers. Each later get() resolves every Provider at that moment
 * and hands the values to newInstance, the one place that calls the constructor. Since get() calls
 * newInstance every time, each call returns a new manager, and any reuse has to come from whatever
 * wraps this factory.
 */
package com.calnono.one.presentation.manager.background

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.common.theme.ThemeResourceManager
import com.calnono.one.domain.common.theme.ThemeSelectionProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import download.FileDownloader

class BackgroundThemeManagerFactory(
    private val context: Provider<Context>,
    private val themeSelectionProvider: Provider<ThemeSelectionProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val fileDownloadManager: Provider<FileDownloader>,
    private val themeResourceManager: Provider<ThemeResourceManager>
) : Factory<BackgroundThemeManager> {
    /**
     * Providers are read here and not in the constructor, so each dependency is fetched at request
     * time.
     */
    override fun get(): BackgroundThemeManager {
        return newInstance(
            context = context.get(),
            themeSelectionProvider = themeSelectionProvider.get(),
            dispatcherProvider = dispatcherProvider.get(),
            fileDownloadManager = fileDownloadManager.get(),
            themeResourceManager = themeResourceManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            themeSelectionProvider: Provider<ThemeSelectionProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
            fileDownloadManager: Provider<FileDownloader>,
            themeResourceManager: Provider<ThemeResourceManager>
        ): BackgroundThemeManagerFactory = BackgroundThemeManagerFactory(
            context,
            themeSelectionProvider,
            dispatcherProvider,
            fileDownloadManager,
            themeResourceManager
        )

        /**
         * Takes values that are already resolved, so a caller holding plain dependencies can build
         * a manager without Providers.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            themeSelectionProvider: ThemeSelectionProvider,
            dispatcherProvider: DispatcherProvider,
            fileDownloadManager: FileDownloader,
            themeResourceManager: ThemeResourceManager
        ): BackgroundThemeManager {
            return BackgroundThemeManager(
                context = context,
                themeSelectionProvider = themeSelectionProvider,
                dispatcherProvider = dispatcherProvider,
                fileDownloadManager = fileDownloadManager,
                themeResourceManager = themeResourceManager
            )
        }
    }
}
