/*
 * Abstract dialog fragment that injects its dependencies when attached and drives a PDF viewer
 * from view-model state flows. initPresenter collects the states from getPdf(): Success sets up
 * the toolbar and loads the file, Unavailable shows a dialog, GlobalError goes to the error
 * handler, and Shared is ignored. onConfirmed collects the states from sharePdf(pdfName), and only
 * Shared differs, saving a file named pdfName inside pdfFile. Both collections are bound to the
 * view lifecycle, so they need a created view.
 */
package com.calnono.one.pdf.ui.viewer

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.handleError
import component.ComponentProvider
import pdf.injection.PdfViewerInjector
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory

abstract class PdfViewerDialogFragment : PdfViewerBaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Must be assigned before a Shared state arrives; it serves as the parent path for the saved
     * file.
     */
    lateinit var pdfFile: File

    /**
     * The factory is read lazily on first access, so viewModel must not be used before onAttach
     * has injected it.
     */
    private val viewModel: PdfViewerViewModel by viewModels { viewModelFactory }

    abstract val pdfName: CharSequence

    /**
     * Wraps the application context in a one-element sequence and keeps it only if it is a
     * ComponentProvider whose component is a PdfViewerInjector; otherwise error throws
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        requireContext().applicationContext
            .let(::sequenceOf)
            .filterIsInstance<ComponentProvider>()
            .map(ComponentProvider::component)
            .filterIsInstance<PdfViewerInjector>()
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${PdfViewerInjector::class.java.simpleName} in the " +
                        "ApplicationComponent. If you're using a dagger.Subcomponent, you probably " +
                        "need `scopedBindings<${PdfViewerInjector::class.java.simpleName}>()`."
            )
    }

    override fun initPresenter() {
        // flowWithLifecycle defaults to STARTED, so collection stops below that state and restarts
        // the upstream flow when the view is started again.
        viewModel.getPdf()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewState ->
                when (viewState) {
                    is PdfViewerViewModel.ViewerState.Success -> onSuccess(viewState.file)
                    is PdfViewerViewModel.ViewerState.Shared -> Unit
                    is PdfViewerViewModel.ViewerState.Unavailable -> onUnavailable()
                    is PdfViewerViewModel.ViewerState.GlobalError -> onGlobalError(viewState)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onConfirmed() {
        // Each confirmation launches a new collection alongside any earlier ones.
        viewModel.sharePdf(pdfName)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { viewState ->
                when (viewState) {
                    is PdfViewerViewModel.ViewerState.Shared -> onShared()
                    is PdfViewerViewModel.ViewerState.Success -> Unit
                    is PdfViewerViewModel.ViewerState.Unavailable -> onUnavailable()
                    is PdfViewerViewModel.ViewerState.GlobalError -> onGlobalError(viewState)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onSuccess(file: File) {
        // The toolbar is set up only once a Success state arrives.
        binding.toolbar.setTitle(toolbarTitle)
        binding.toolbar.setAccessibilityTitle(toolbarTitle)
        binding.toolbar.enableBackButton()
        binding.toolbar.setBackButtonContentDescription(
            stringLoader.getString(ResourceIds.pdf_viewer_dialog_close_button_text_a11y)
        )
        loadPdf(file)
    }

    private fun onShared() {
        saveFile(File(pdfFile, pdfName.toString()))
    }

    private fun onUnavailable() {
        showDialog(this)
    }

    private fun onGlobalError(state: PdfViewerViewModel.ViewerState.GlobalError) {
        errorHandler.handleError(this, state.globalErrorType)
    }

    companion object
}
