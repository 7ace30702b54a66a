/*
 * Assigns each dependency of a TransferOneSummaryFragment through its own static setter, which
 * writes the argument into one fragment property without any check or change. The setters share no
 * state and need no call order among them; calling one again only replaces the value it set
 * before. Several parameters land in properties whose names differ from the parameter and type
 * names, so the assignment line, not the signature, shows where a value ends up.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import dagger.MembersInjector
import pdf.print.PdfGenerator
import pdf.template.PdfHtmlTemplate
import progressbar.holder.FlameProgressBarHolder

class TransferOneSummaryFragmentInjector : MembersInjector<TransferOneSummaryFragment> {

    companion object {

        @MethodMarker
        @JvmStatic
        fun injectErrorHandler(
            fragment: TransferOneSummaryFragment,
            errorHandler: GlobalErrorHandler
        ) {
            fragment.errorHandler = errorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectTopBarManager(
            fragment: TransferOneSummaryFragment,
            toolbarManager: OneTopBarManager
        ) {
            fragment.topBarManager = toolbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectTrackerManager(
            fragment: TransferOneSummaryFragment,
            trackerManager: AnalyticsTracker
        ) {
            fragment.tracker = trackerManager
        }

        @MethodMarker
        @JvmStatic
        fun injectAccountDecorator(
            fragment: TransferOneSummaryFragment,
            accountDecorator: AccountTextFormatter
        ) {
            // The AccountTextFormatter is stored in offerRenderer, the only field this setter
            // touches.
            fragment.offerRenderer = accountDecorator
        }

        @MethodMarker
        @JvmStatic
        fun injectFlameProgressbarManager(
            fragment: TransferOneSummaryFragment,
            flameProgressbarManager: FlameProgressBarHolder
        ) {
            fragment.progressBarHolder = flameProgressbarManager
        }

        @MethodMarker
        @JvmStatic
        fun injectOperativeDecorator(
            fragment: TransferOneSummaryFragment,
            operativeDecorator: SendMoneyViewHelper
        ) {
            // The SendMoneyViewHelper goes into stepperFlow, so fragment code that needs this
            // helper must read it from that property.
            fragment.stepperFlow = operativeDecorator
        }

        @MethodMarker
        @JvmStatic
        fun injectOptionDecorator(fragment: TransferOneSummaryFragment, optionDecorator: SendMoneyNavigationOptions) {
            fragment.navigationItemFactory = optionDecorator
        }

        @MethodMarker
        @JvmStatic
        fun injectPdfGeneratorManager(
            fragment: TransferOneSummaryFragment,
            pdfGeneratorManager: PdfGenerator
        ) {
            fragment.pdfGenerator = pdfGeneratorManager
        }

        @MethodMarker
        @JvmStatic
        fun injectPdfTemplate(
            fragment: TransferOneSummaryFragment,
            pdfTemplate: PdfHtmlTemplate
        ) {
            // The PdfHtmlTemplate is kept in pdfController, beside the PdfGenerator that
            // injectPdfGeneratorManager stores in pdfGenerator.
            fragment.pdfController = pdfTemplate
        }

        @MethodMarker
        @JvmStatic
        fun injectGartaZaNavigator(fragment: TransferOneSummaryFragment, gartaZaNavigator: GartaZaHandler) {
            fragment.financingNavigator = gartaZaNavigator
        }

        @MethodMarker
        @JvmStatic
        fun injectSendMoneyErrorHandler(fragment: TransferOneSummaryFragment, sendMoneyErrorHandler: CountryErrorMapper) {
            // The CountryErrorMapper is kept as flowDelegate; the view model gets a
            // CountryErrorMapper through its own constructor, not through this setter.
            fragment.flowDelegate = sendMoneyErrorHandler
        }

        @MethodMarker
        @JvmStatic
        fun injectSharedData(fragment: TransferOneSummaryFragment, sharedDataInterface: Store) {
            // The Store is held as rtoDispatcher; the view model reads the transfer model from a
            // Store it receives through its constructor, not from this field.
            fragment.rtoDispatcher = sharedDataInterface
        }

        @MethodMarker
        @JvmStatic
        fun injectStaticAppConfig(fragment: TransferOneSummaryFragment, staticAppConfig: SettingsStore) {
            fragment.configProvider = staticAppConfig
        }

        @MethodMarker
        @JvmStatic
        fun injectStringLoader(fragment: TransferOneSummaryFragment, stringLoader: LocalizedStrings) {
            fragment.stringProvider = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(fragment: TransferOneSummaryFragment, viewModelFactory: ViewModelFactory) {
            // Sets the factory the fragment holds for creating its view models; this setter does
            // not tie it to any particular factory class.
            fragment.viewModelFactory = viewModelFactory
        }
    }
}
