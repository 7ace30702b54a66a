/*
 * Assigns each collaborator a SwitchesOneSummaryFragment needs (progress bar, analytics, strings,
 * formatters, toolbar, store, PDF tools, settings and view-model factory) onto that fragment's
 * properties. The class itself holds no state; all work sits in companion methods that each take
 * the fragment and one value and write that value to one property. The methods touch separate
 * properties, so the code imposes no order among them.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import app.config.SettingsStore
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import injection2.Marker2
import pdf.print.PdfGenerator
import pdf.template.PdfHtmlTemplate
import progressbar.holder.FlameProgressBarHolder
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager

/**
 * Typed as Marker2 over the fragment so it ties to that one fragment class, but it declares no
 * instance members of its own.
 */
class SwitchesOneSummaryFragmentMembersInjector :
    Marker2<SwitchesOneSummaryFragment> {

    /**
     * Every setter lives here, so callers need only the fragment, never an instance of this class.
     */
    companion object {
        /**
         * JvmStatic exposes each setter as a static method on the class itself, so Java callers
         * can skip going through the Companion object.
         */
        @JvmStatic
        fun injectFlameProgressbarManager(
            instance: SwitchesOneSummaryFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            // Plain assignment: calling again replaces the earlier value, and the value is stored
            // as passed.
            instance.flameProgressbarManager = flameProgressbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: SwitchesOneSummaryFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SwitchesOneSummaryFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectAccountDecorator(
            instance: SwitchesOneSummaryFragment,
            accountDecorator: AccountTextFormatter
        ) {
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        fun injectOperativeDecorator(
            instance: SwitchesOneSummaryFragment,
            operativeDecorator: SendMoneyViewHelper
        ) {
            instance.operativeDecorator = operativeDecorator
        }

        @JvmStatic
        fun injectOptionDecorator(
            instance: SwitchesOneSummaryFragment,
            optionDecorator: SendMoneyNavigationOptions
        ) {
            instance.optionDecorator = optionDecorator
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SwitchesOneSummaryFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: SwitchesOneSummaryFragment,
            sharedDataInterface: Store
        ) {
            // The parameter is named sharedDataInterface, but the property it fills is store.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        fun injectPdfTemplate(
            instance: SwitchesOneSummaryFragment,
            pdfTemplate: PdfHtmlTemplate
        ) {
            instance.pdfTemplate = pdfTemplate
        }

        @JvmStatic
        fun injectPdfGeneratorManager(
            instance: SwitchesOneSummaryFragment,
            pdfGeneratorManager: PdfGenerator
        ) {
            instance.pdfGeneratorManager = pdfGeneratorManager
        }

        @JvmStatic
        fun injectStaticAppConfig(
            instance: SwitchesOneSummaryFragment,
            staticAppConfig: SettingsStore
        ) {
            instance.staticAppConfig = staticAppConfig
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: SwitchesOneSummaryFragment,
            viewModelFactory: ViewModelFactory
        ) {
            // Like every other setter here, this one writes only its own property and leaves the
            // others untouched.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
