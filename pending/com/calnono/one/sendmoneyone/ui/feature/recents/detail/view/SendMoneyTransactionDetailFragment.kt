/*
 * Base for Compose fragments that show a send-money transaction detail and can turn it into a PDF.
 * onViewCreated sets up the top bar. Subclasses call onPdfResponse with a PdfTemplateHolder, which
 * either fills the injected HTML template and runs the PDF generator or goes straight to the PDF
 * viewer. showDialog puts a storage PermissionRequest into the shared Store before opening the
 * permission manager, and the given action runs only if the permission result is granted. All
 * collaborators are injected lateinit fields and must be set before any of these paths run.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view

import android.os.Bundle
import android.view.View
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import common.popBackStackIfAdded
import javax.inject.Inject
import app.sendmoney.mapping.NavigationOptionsProvider
import sendmoney.model.PdfTemplateHolder
import sendmoney.model.PdfTemplateModel
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import pdf.print.PdfGenerator
import app.permissions2.PermissionRequest
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.resources5.LocalizedStrings
import resources.R
import app.store.Store
import app.store.StoreHolder
import pdf.template.PdfHtmlTemplate
import app.viewmodel2.ViewModelFactory

internal abstract class SendMoneyTransactionDetailFragment : ComposeFragment(),
    StoreHolder {
    /**
     * This resource id is passed to showPdfViewer as the viewer heading, and subclasses override
     * it to change that heading.
     */
    open val titleResId: Int
        get() = R.string.viewer_app_bar_generic_title

    /**
     * If setClosableMode returns null, the whole apply block is skipped, so no title, back action
     * or accessibility focus is set.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.setClosableMode()?.apply {
            resetState()
            title = getString(R.string.sendMoney_simpleTopbarTitle)
            topBarManager.setBackAction(this@SendMoneyTransactionDetailFragment) {
                popBackStackIfAdded(this@SendMoneyTransactionDetailFragment)
            }
            focusPrimaryTitleForAccessibility()
        }

    /**
     * The template's headline and model are set before generate runs, so the generator reads the
     * updated template. If isSupported is false, nothing happens: neither the viewer nor the
     * failure handler is reached.
     */
    private fun generatePdf(sendMoneyPdfTemplateModel: PdfTemplateModel?) {
        pdfBuilder.run {
            headline = getString(R.string.sendMoney_success_title)
            onStateChanged(sendMoneyPdfTemplateModel = sendMoneyPdfTemplateModel)
        }

        with(pdfGenerator) {
            if (isSupported) {
                generate(requireContext(), pdfBuilder, ::goToTransactionPdfDetail, ::onPdfFailure)
            }
        }
    }

    private fun goToTransactionPdfDetail() {
        internalNavigator.showPdfViewer(titleResId)
    }

    private fun onPdfFailure() = errorHandler.showGenericError(this)

    protected fun showDialog(goToDialog: () -> Unit) {
        // canonicalName is null for local and anonymous classes, so the plain class name serves as
        // the fallback key.
        store.put(
            PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            PermissionRequest(permission = Permission.StoragePermission,
                onSelectedPermissionUpdated = { permissionResult -> if (permissionResult.isGranted) goToDialog.invoke() })
        )
        showPermissionManagerFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
    }

    protected fun onPdfResponse(pdfResponse: PdfTemplateHolder) {
        // Only the PdfTemplate variant generates a PDF. Every other variant opens the viewer
        // directly, without touching the template or the generator.
        when (pdfResponse) {
            is PdfTemplateHolder.PdfTemplate -> {
                generatePdf(pdfResponse.pdfTemplateModel)
            }

            else -> {
                goToTransactionPdfDetail()
            }
        }
    }

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var pdfBuilder: PdfHtmlTemplate

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var router: NavigationOptionsProvider

    @Inject
    lateinit var internalNavigator: SendMoneyFragmentNavigator
}
