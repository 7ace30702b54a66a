/*
 * Shows a PDF in a paged viewer and lets the user share it, with the title and file name supplied
 * by subclasses. onAttach injects dependencies from the application's component, and onViewCreated
 * sets up the fragment's own toolbar before collecting the view model's PDF state. A Success state
 * builds a PdfViewerPageAdapter on the pager and wires the page label and step buttons. Sharing
 * goes through a permission request placed in the Store, and only a granted result starts a second
 * collection that hands a cache file to the share manager. onStart and onStop hide and then
 * restore the host's toolbars and progress bars.
 */
package com.calnono.one.pdf.ui.viewer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pdf.databinding.FragmentPdfBinding
import com.calnono.one.pdf.ui.viewer.pager.PdfViewerPageAdapter
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.dialog2.ResourceProvider
import app.util.android.ScreenMetrics
import app.common.view.getFragmentStatusBarHeight
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.activity.result.DrawableIds
import pdf.injection.PdfViewerInjector
import app.intent.IntentNavigator
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layouts.LayoutIds
import permission.PermissionRequester
import app.permissions2.PermissionRequest
import app.permissions2.PermissionResult
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import progressbar.holder.CustomProgressBarHolder
import progressbar.holder.FlameProgressBarHolder
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses only supply toolbarTitle and pdfFileName; layout, injection, loading, paging and
 * sharing all live here.
 */
abstract class PdfViewerFragment : Fragment(LayoutIds.fragmentPdf), ResourceProvider,
    StoreHolder {

    @Inject
    open lateinit var navigator: IntentNavigator

    @Inject
    lateinit var shareLauncher: ShareableManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var genericToolbarManager: GenericToolbarManager

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var bannerManager: PermissionRequester

    @Inject
    lateinit var flameProgressManager: FlameProgressBarHolder

    @Inject
    lateinit var customProgressManager: CustomProgressBarHolder

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    open lateinit var resultManager: Store

    @Inject
    open lateinit var tracker: LocalizedStrings

    /**
     * Directory that sharePdf joins with pdfFileName to find the file it hands to shareLauncher.
     */
    @Inject
    lateinit var cacheDirectory: File

    protected val binding by FragmentViewBindingDelegate(this, FragmentPdfBinding::class.java)

    /**
     * The factory lambda runs on first access, which is onViewCreated, so injection in onAttach
     * has already filled viewModelFactory by then.
     */
    private val viewModel: PdfViewerViewModel by viewModels { viewModelFactory }

    /**
     * Set only when a Success state arrives; until then the pager has no adapter, and
     * onDestroyView skips the null.
     */
    private var pageAdapter: PdfViewerPageAdapter? = null

    abstract val toolbarTitle: CharSequence

    /**
     * Passed to viewModel.sharePdf and reused as the file name under cacheDirectory, so both must
     * refer to the same file.
     */
    abstract val pdfFileName: CharSequence

    /**
     * ResourceProvider and StoreHolder are satisfied by the injected resultManager and tracker, so
     * neither may be read before onAttach.
     */
    override val store: Store
        get() = resultManager

    override val stringLoader: LocalizedStrings
        get() = tracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the application context's component only if it is a ComponentProvider whose
        // component is a PdfViewerInjector; any other case ends in the IllegalStateException, so
        // the fragment never runs with uninjected fields.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull { it.getComponent() as? PdfViewerInjector }
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${PdfViewerInjector::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                        "you probably need `scopedBindings<${PdfViewerInjector::class.java.simpleName}>()`."
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadPdf()
    }

    // The host screen's bars stay hidden while this fragment is started.
    override fun onStart() {
        super.onStart()
        genericToolbarManager.toolbar?.setGone()
        oneTopBarManager.toolbar?.setGone()
        flameProgressManager.progressBar?.setGone()
        customProgressManager.progressBar?.setGone()
    }

    override fun onStop() {
        genericToolbarManager.toolbar?.setVisible()
        oneTopBarManager.toolbar?.setVisible()
        flameProgressManager.progressBar?.setVisible()
        customProgressManager.progressBar?.setVisible()
        super.onStop()
    }

    override fun onDestroyView() {
        // Releases the adapter's resources before the view, and with it the pager, is torn down.
        pageAdapter?.onDestroy()
        super.onDestroyView()
    }

    private fun loadPdf() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and resubscribes
            // to getPdf when it returns to that state. Shared belongs to the share flow and is
            // ignored here.
            viewModel.getPdf().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                when (it) {
                    is PdfViewerViewModel.ViewerState.Success -> {
                        binding.toolbar.setTitle(toolbarTitle)
                        setupPager(it.file)
                    }
                    is PdfViewerViewModel.ViewerState.Shared -> Unit

                    is PdfViewerViewModel.ViewerState.Unavailable -> showDialog(this@PdfViewerFragment)
                    is PdfViewerViewModel.ViewerState.GlobalError -> errorHandler.handleError(
                        this@PdfViewerFragment, it.globalErrorType
                    )
                }
            }.collect()
        }
    }

    private fun setupToolbar() {
        genericToolbarManager.toolbar?.setToolbarVisible(true)
        oneTopBarManager.lockDrawer(true)
        binding.toolbar.apply {
            setCloseButtonVisible(false)
            setOnBackClickEvent(::onBackButtonClick)
            setCustomActionIcon(DrawableIds.shareIcon, ::onShareButtonClick)
        }
    }

    private fun sharePdf() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each call launches its own collection, so the file is shared once per granted
            // permission result.
            viewModel.sharePdf(pdfFileName)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it) {
                        is PdfViewerViewModel.ViewerState.Shared -> {
                            // Shares the file named pdfFileName inside cacheDirectory.
                            shareLauncher.shareFile(File(cacheDirectory, pdfFileName.toString()))
                        }
                        is PdfViewerViewModel.ViewerState.Unavailable -> showDialog(this@PdfViewerFragment)
                        is PdfViewerViewModel.ViewerState.GlobalError ->
                            errorHandler.handleError(this@PdfViewerFragment, it.globalErrorType)
                        is PdfViewerViewModel.ViewerState.Success -> Unit
                    }
                }.collect()
        }
    }

    private fun setupPager(file: File) {
        binding.apply {
            // The adapter's page height limit comes from calculatePagerHeight at the moment
            // Success arrives, and render errors show the same dialog as an Unavailable state.
            pageAdapter = PdfViewerPageAdapter(
                context = requireContext(),
                scope = lifecycleScope,
                pdfFile = file,
                pageMaxHeight = calculatePagerHeight(),
                onRenderError = { showDialog(this@PdfViewerFragment) }
            )
            pager.adapter = pageAdapter
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Passes the adapter's page count, or 0 if there is no adapter, so the label
                    // and buttons refresh on every selected page.
                    onPageChanged(position, pageAdapter?.itemCount ?: 0)
                }
            })
            secondButton.setDefaultThrottledClickListener(::goToPreviousPage)
            firstButton.setDefaultThrottledClickListener(::goToNextPage)
        }
    }

    private fun onPageChanged(position: Int, totalPages: Int) {
        binding.apply {
            pageLabel.text = buildString { append((position + 1)); append(" / "); append(totalPages) }
            // Example with 3 pages: at position 0 the label reads "1 / 3", secondButton (previous)
            // is hidden and firstButton (next) shows. At position 2 it reads "3 / 3" and
            // firstButton is hidden. With 1 page both buttons are hidden.
            secondButton.visibility = if (pager.currentItem == 0 || totalPages == 1) View.INVISIBLE else View.VISIBLE
            firstButton.visibility = if (pager.currentItem == totalPages - 1 || totalPages == 1) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun calculatePagerHeight(): Int {
        // Screen height less the status bar, toolbar and page label; for example 2000 - 60 - 150 -
        // 90 gives 1700 px for a page.
        return ScreenMetrics.getScreenHeight(requireContext()) -
            getFragmentStatusBarHeight() -
            binding.toolbar.height -
            binding.pageLabel.height
    }

    private fun onBackButtonClick(view: View) = popBackStackIfAdded()

    private fun onShareButtonClick(view: View) = showShareDialog()

    private fun showShareDialog() {
        // The request is keyed by PermissionRequest's canonical name, or its plain class name when
        // that is null, and carries onShareConfirmed as the callback for the result.
        store.put(
            PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            PermissionRequest(
                permissionType = Permission.StoragePermission,
                onSelectedPermissionUpdated = ::onShareConfirmed
            )
        )
        // Shown only after the request has been put into the store.
        showPermissionManagerFragment()
    }

    private fun goToPreviousPage(view: View) {
        // This button is hidden on the first page, so a tap normally moves back by exactly one
        // page.
        binding.pager.currentItem = binding.pager.currentItem - 1
    }

    private fun goToNextPage(view: View) {
        binding.pager.currentItem = binding.pager.currentItem + 1
    }

    private fun onShareConfirmed(result: PermissionResult) {
        // A denied result does nothing; the user has to tap share again to make a new request.
        if (result.isGranted) {
            sharePdf()
        }
    }
}
