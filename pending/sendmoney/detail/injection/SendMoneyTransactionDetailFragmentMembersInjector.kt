/*
 * Holds static setters that each write one dependency into one field of a
 * SendMoneyTransactionDetailFragment instance. Each setter is a single assignment with no checks,
 * so the setters do not depend on each other's order, and a second call for the same field
 * replaces the earlier value. @JvmStatic on the companion members makes each setter callable as a
 * static method of the enclosing class from Java as well as Kotlin.
 */
package sendmoney.detail.injection

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.NavigationOptionsProvider
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.SendMoneyTransactionDetailFragment
import injection2.Marker2
import pdf.print.PdfGenerator
import pdf.template.PdfHtmlTemplate
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator

class SendMoneyTransactionDetailFragmentMembersInjector :
    Marker2<SendMoneyTransactionDetailFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: SendMoneyTransactionDetailFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(
            instance: SendMoneyTransactionDetailFragment,
            internalNavigator: SendMoneyFragmentNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectOptionDecorator(
            instance: SendMoneyTransactionDetailFragment,
            optionDecorator: NavigationOptionsProvider
        ) {
            // The parameter is named optionDecorator but lands in the fragment's router field, so
            // a search for the parameter name will not find where the fragment reads it.
            instance.router = optionDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectPdfGeneratorManager(
            instance: SendMoneyTransactionDetailFragment,
            pdfGeneratorManager: PdfGenerator
        ) {
            // The parameter is named pdfGeneratorManager but is stored in the fragment's
            // pdfGenerator field.
            instance.pdfGenerator = pdfGeneratorManager
        }

        @JvmStatic
        @MethodMarker
        fun injectPdfTemplate(
            instance: SendMoneyTransactionDetailFragment,
            pdfTemplate: PdfHtmlTemplate
        ) {
            // The PdfHtmlTemplate goes into the field named pdfBuilder, not a field named after
            // the template.
            instance.pdfBuilder = pdfTemplate
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: SendMoneyTransactionDetailFragment,
            sharedDataInterface: Store
        ) {
            // The Store passed as sharedDataInterface is stored in the fragment's bridge field.
            instance.bridge = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: SendMoneyTransactionDetailFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: SendMoneyTransactionDetailFragment,
            toolbarManager: OneTopBarManager
        ) {
            // The toolbarManager parameter is stored in the topBarManager field.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: SendMoneyTransactionDetailFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
