/*
 * Groups the collaborators a presenter uses into one object that is built in a single constructor
 * call. Every dependency is a constructor parameter, and the class has no body, methods or further
 * state. BasePresenterInjector.injectComponent passes an instance of this class to a presenter's
 * setComponent.
 */
package es.landatec.apps.mobile.android.base.presenters

import android.content.Context
import analytics2.AnalyticsTracker
import app.config.SettingsStore
import app.images.CardImageProvider
import app.intent.IntentNavigator
import app.messaging.MessagingEventProvider
import app.zenvevel.flow.GartaZaPresenter
import app.resources5.LocalizedStrings
import app.store.Store
import card.format.CardFormatter
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.observer.MenuEventManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.storage.oap.OapStateCollector
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.use_cases.UseCaseFactory
import pdf.print.PdfGenerator
import pfm.signal.PfmProductStore

/**
 * Only parameters declared val, such as stringLoader, toolbarManager, imageManager,
 * globalNavigator and sharedDataInterface, can be read by callers. The private ones, including
 * context, timeManager, useCaseProvider and trackerManager, cannot be read from outside, so
 * presenters get those through BasePresenterInjector's separate setters. As a plain class rather
 * than a data class, it has no generated equals or copy.
 */
class PresenterDependencies(
    private val context: Context,
    val stringLoader: LocalizedStrings,
    val toolbarManager: ToolbarManager,
    private val timeManager: TimeManager,
    val imageManager: ImageManager,
    private val oneTopBarManager: OneTopBarManager,
    val globalNavigator: NavigationCommands,
    val zenveVelActionManager: GartaZaPresenter,
    val coreFragmentProvider: ScreenProvider,
    val backStackObservable: BackStackObservable,
    val pdfGeneratorManager: PdfGenerator,
    val sharedDataInterface: Store,
    val intentManager: IntentNavigator,
    private val staticAppConfig: SettingsStore,
    private val localeManager: LocaleManager,
    private val coreConfig: CurrencyFormatOptions,
    private val pfmProcessObservable: PfmProductStore,
    private val pushActionsFilterProvider: MessagingEventProvider,
    val menuEventManager: MenuEventManager,
    val drawerToolbarManagers: ToolbarManagerGroup,
    private val legacyGlobalPositionUiDecorator: CardFormatter,
    private val productLogoProvider: CardImageProvider,
    private val globalErrorHandler: GlobalErrorHandler,
    private val gartaZaNavigator: GartaZaHandler,
    private val useCaseProvider: UseCaseFactory,
    private val trackerManager: AnalyticsTracker,
    private val oapStateCollector: OapStateCollector
)
