/*
 * Assigns the dependencies that the dependency-injection graph provides to fields of an
 * AmortizationPlanFragment, using one static method per dependency in the companion object. Each
 * method writes one field and reads nothing, so the methods share no state beyond the fragment and
 * can run in any order. The fields must be set before the fragment reads them. Several methods
 * store their argument in a field with a different name, so search by field name when tracing
 * where a value comes from.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import loan.detail.decorator.HeaderGenerator
import loan.detail.decorator.NewLoanDetailDecorator
import app.excel.ExcelWorkbookWriter
import loans.navigation.LoansNavigator
import pdf.print.PdfGenerator
import app.resources5.LocalizedStrings
import share.ShareableManager
import loan.tracking.AmortizationPlanTracker
import app.viewmodel2.ViewModelFactory

class AmortizationPlanFragment_MembersInjector : dagger.MembersInjector<AmortizationPlanFragment> {

    companion object {
        @JvmStatic
        fun injectAmortizationPlanTracker(instance: AmortizationPlanFragment, amortizationPlanTracker: AmortizationPlanTracker) {
            instance.tracker = amortizationPlanTracker
        }

        /**
         * The CurrencyFormatOptions argument is stored in currencyProvider, and a second call
         * replaces the first value.
         */
        @JvmStatic
        fun injectCoreConfig(instance: AmortizationPlanFragment, coreConfig: CurrencyFormatOptions) {
            instance.currencyProvider = coreConfig
        }

        @JvmStatic
        fun injectGlobalErrorHandler(instance: AmortizationPlanFragment, globalErrorHandler: GlobalErrorHandler) {
            instance.errorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: AmortizationPlanFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectLoadingManager(instance: AmortizationPlanFragment, loadingManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingManager
        }

        /**
         * The NewLoanDetailDecorator passed as cymeTo is stored in exportConfig.
         */
        @JvmStatic
        fun injectCymeTo(instance: AmortizationPlanFragment, cymeTo: NewLoanDetailDecorator) {
            instance.exportConfig = cymeTo
        }

        /**
         * The LoansNavigator goes to loanPlanController, which is a different field from
         * navigator, where injectGlobalNavigator stores the NavigationCommands.
         */
        @JvmStatic
        fun injectLoansNavigator(instance: AmortizationPlanFragment, loansNavigator: LoansNavigator) {
            instance.loanPlanController = loansNavigator
        }

        /**
         * The ExcelWorkbookWriter is stored in fileRepository.
         */
        @JvmStatic
        fun injectOneExcelManager(instance: AmortizationPlanFragment, oneExcelManager: ExcelWorkbookWriter) {
            instance.fileRepository = oneExcelManager
        }

        /**
         * The HeaderGenerator is stored in reportBuilder, which is a different field from
         * pdfGenerator below.
         */
        @JvmStatic
        fun injectPdfDecorator(instance: AmortizationPlanFragment, pdfDecorator: HeaderGenerator) {
            instance.reportBuilder = pdfDecorator
        }

        @JvmStatic
        fun injectPdfGeneratorManager(instance: AmortizationPlanFragment, pdfGeneratorManager: PdfGenerator) {
            instance.pdfGenerator = pdfGeneratorManager
        }

        /**
         * The ShareableManager is stored in the field named formatter.
         */
        @JvmStatic
        fun injectShareableManager(instance: AmortizationPlanFragment, shareableManager: ShareableManager) {
            instance.formatter = shareableManager
        }

        @JvmStatic
        fun injectStringLoader(instance: AmortizationPlanFragment, stringLoader: LocalizedStrings) {
            instance.stringResolver = stringLoader
        }

        @JvmStatic
        fun injectTimeManager(instance: AmortizationPlanFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(instance: AmortizationPlanFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: AmortizationPlanFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
