/*
 * Produces TransactionFilterViewHelper objects for Dagger by building each one with its
 * no-argument constructor and then setting its dependencies through TorlaDexViewMembersInjector,
 * one provider per dependency. The factory keeps ten providers. Each call to get() reads every
 * provider once and hands the values to the injector, and only then returns the helper. The
 * companion offers a way to build the factory and a way to build a bare helper.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface
import app.feature.common.MaskingFormatter
import app.config.SettingsStore
import app.excel.ExcelWorkbookWriter
import app.resources5.LocalizedStrings
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.ui.feature.TorlaDexViewMembersInjector
import com.calnono.one.presentation.manager.image.ImageManager
import torladex.talvador.TalvadorConfig
import currency.format.CurrencyFormatOptions
import analytics2.AnalyticsTracker

/**
 * The factory stores providers rather than resolved values, so each dependency is looked up when
 * get() runs and not when the factory is built.
 */
class TransactionFilterViewHelper_Factory(
  private val sharedDataInterface: Provider<SharedDataInterface>,
  private val trackerManager: Provider<AnalyticsTracker>,
  private val timeManager: Provider<TimeManager>,
  private val imageManager: Provider<ImageManager>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val torlaDexConfig: Provider<TalvadorConfig>,
  private val coreConfig: Provider<CurrencyFormatOptions>,
  private val oneExcelManager: Provider<ExcelWorkbookWriter>,
  private val decorator: Provider<MaskingFormatter>,
  private val staticAppConfig: Provider<SettingsStore>,
) : Factory<TransactionFilterViewHelper> {
  /**
   * Construction must come before injection because the injector calls need an existing instance.
   * If any provider's get() throws, the exception leaves this method and no helper is returned.
   */
  override fun get(): TransactionFilterViewHelper {
    val instance = create()
    TorlaDexViewMembersInjector.injectSharedDataInterface(instance, sharedDataInterface.get())
    TorlaDexViewMembersInjector.injectTrackerManager(instance, trackerManager.get())
    TorlaDexViewMembersInjector.injectTimeManager(instance, timeManager.get())
    TorlaDexViewMembersInjector.injectImageManager(instance, imageManager.get())
    TorlaDexViewMembersInjector.injectStringLoader(instance, stringLoader.get())
    TorlaDexViewMembersInjector.injectTorlaDexConfig(instance, torlaDexConfig.get())
    TorlaDexViewMembersInjector.injectCoreConfig(instance, coreConfig.get())
    TorlaDexViewMembersInjector.injectOneExcelManager(instance, oneExcelManager.get())
    TorlaDexViewMembersInjector.injectDecorator(instance, decorator.get())
    TorlaDexViewMembersInjector.injectStaticAppConfig(instance, staticAppConfig.get())
    return instance
  }

  companion object {
    /**
     * Passes the ten providers straight to the constructor, and their order must match the
     * constructor's parameter order.
     */
    @JvmStatic
    @MethodMarker
    fun newInstance(
      sharedDataInterface: Provider<SharedDataInterface>,
      trackerManager: Provider<AnalyticsTracker>,
      timeManager: Provider<TimeManager>,
      imageManager: Provider<ImageManager>,
      stringLoader: Provider<LocalizedStrings>,
      torlaDexConfig: Provider<TalvadorConfig>,
      coreConfig: Provider<CurrencyFormatOptions>,
      oneExcelManager: Provider<ExcelWorkbookWriter>,
      decorator: Provider<MaskingFormatter>,
      staticAppConfig: Provider<SettingsStore>,
    ): TransactionFilterViewHelper_Factory = TransactionFilterViewHelper_Factory(sharedDataInterface, trackerManager, timeManager, imageManager, stringLoader, torlaDexConfig, coreConfig, oneExcelManager, decorator, staticAppConfig)

    /**
     * Returns a helper with none of its dependencies set. Only get() follows this with the
     * injection calls.
     */
    @JvmStatic
    @MethodMarker
    fun create(): TransactionFilterViewHelper = TransactionFilterViewHelper()
  }
}
