/*
 * Supplies default start-up steps to the implementing class, which provides the crash handler,
 * Koin modules, managers, use cases and coroutine scope as properties. initialize() starts the
 * event bus, then launches three flows on the computation scope: static config sync, public files
 * environment lookup, and the last-update check. Each flow swallows its errors, so none of them
 * can fail start-up. The other public methods stand alone: SQLCipher library loading, Koin
 * start-up, StrictMode for dev builds and the global crash handler.
 */
package com.calnono.one.presentation.delegate

import android.app.Application
import android.net.TrafficStats
import android.os.StrictMode
import com.calnono.one.domain.feature.application.CheckApplicationLastUpdateUseCase
import com.calnono.one.domain.model.common.BuildTypeModel
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.SyncStaticAppConfigUseCase
import com.calnono.one.presentation.error.GlobalUncaughtExceptionHandler
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import app.menu.sections.CoroutineScopeProvider
import image.di.KoinModuleCollection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import net.sqlcipher.database.SQLiteDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.dsl.KoinAppDeclaration

interface AppDelegate {

    val globalUncaughtExceptionHandler: GlobalUncaughtExceptionHandler

    val koinModules: KoinModuleCollection

    val imageManager: ImageManager

    val coroutineScopeProvider: CoroutineScopeProvider

    val buildTypeModel: BuildTypeModel

    val coreEventBus: CoreEventBus

    val syncStaticAppConfigUseCase: SyncStaticAppConfigUseCase

    val checkApplicationLastUpdateUseCase: CheckApplicationLastUpdateUseCase

    val publicFilesEnvironmentsUseCase: GetPublicFilesEnvironmentsUseCase

    val backgroundThemeManager: BackgroundThemeManager

    private fun checkApplicationUpdateTime() {
        // The empty catch drops any failure, and the Job from launchIn is not kept, so the check
        // can only be stopped by cancelling the computation scope.
        checkApplicationLastUpdateUseCase.prepare()
            .catch { }
            .launchIn(coroutineScopeProvider.computationScope)
    }

    private fun startCoreEventBus() {
        coreEventBus.init()
    }

    fun loadSqlCipherLibs(application: Application) {
        // SQLCipher needs its native libraries loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(application)
    }

    fun initKoin(application: Application, appDeclaration: KoinAppDeclaration) {
        // Koin throws if a global context is already started, so this can succeed once per
        // process; appDeclaration runs after the collected modules are registered.
        GlobalContext.startKoin {
            androidContext(application)
            modules(koinModules.buildKoinModule())
            appDeclaration()
        }
    }

    private fun initManagersEnvironments() {
        coroutineScopeProvider.computationScope.launch {
            publicFilesEnvironmentsUseCase.prepare()
                .catch {
                    /* No-op */
                }
                .collect {
                    // Each emission passes the same code, taken from the pair's first element, to
                    // all three consumers, so their base URLs stay in step with the latest
                    // environment.
                    imageManager.setPublicBaseUrl(it.first.getCode())
                    ImageLoader.setBaseUrl(it.first.getCode())
                    backgroundThemeManager.setBaseUrl(it.first.getCode())
                }
        }
    }

    fun initialize() {
        // startCoreEventBus runs synchronously; the three steps after it only launch work on the
        // computation scope, so they overlap and finish in no fixed order.
        startCoreEventBus()
        syncStaticAppConfig()
        initManagersEnvironments()
        checkApplicationUpdateTime()
    }

    @Suppress("UnsafeIntrumentation")
    fun configureStrictMode() {
        if (buildTypeModel.isDevBuild) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build()
            )
            // Applies only to the calling thread's socket traffic.
            TrafficStats.setThreadStatsTag(1000)
        }
    }

    fun setUncaughtExceptionHandler() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Read before replacing, so the earlier handler stays reachable from
        // globalUncaughtExceptionHandler.
        globalUncaughtExceptionHandler.previousHandler = handler
        Thread.setDefaultUncaughtExceptionHandler(globalUncaughtExceptionHandler)
    }

    /**
     * Syncs the static app configuration in the background, ignoring any error.
     */
    private fun syncStaticAppConfig() {
        syncStaticAppConfigUseCase.prepare()
            .catch {
                /* No-Op */
            }
            .launchIn(coroutineScopeProvider.computationScope)
    }
}
