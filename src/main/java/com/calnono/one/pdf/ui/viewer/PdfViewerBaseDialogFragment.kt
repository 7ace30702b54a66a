/*
 * Abstract dialog fragment that shows a PDF file one page per item in a ViewPager2, with a
 * toolbar, a page label and two page buttons. onViewCreated sets up the toolbar and dialog window,
 * then calls the subclass hook initPresenter. A subclass later calls loadPdf with a File, which
 * builds the page adapter and wires paging. The toolbar action first requests storage permission
 * through the store and the permission fragment, and only a granted result reaches the subclass
 * through onConfirmed. The adapter lives from loadPdf until onDestroyView.
 */
package com.calnono.one.pdf.ui.viewer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pdf.databinding.FragmentPdfBinding
import com.calnono.one.pdf.ui.viewer.pager.PdfViewerPageAdapter
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.dialog2.ResourceProvider
import app.util.android.ScreenMetrics
import app.util.android.StatusBarStyler
import app.common.view.getFragmentStatusBarHeight
import viewutils.trackDialogTouch as recordTouch
import secure.registerSecureScreen
import app.common.view.setDefaultThrottledClickListener
import app.intent.IntentNavigator
import app.permissions2.PermissionRequest as PermissionRequest2
import app.permissions2.PermissionResult as PermissionResult2
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.resource2.ResourceIdBlockB
import share.ShareableManager
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import java.io.File

abstract class PdfViewerBaseDialogFragment : DialogFragment(), ResourceProvider,
    StoreHolder {
    override lateinit var store: Store
    override lateinit var stringLoader: LocalizedStrings
    lateinit var flowNavigator: IntentNavigator
    lateinit var fileSaver: ShareableManager
    lateinit var errorHandler: GlobalErrorHandler
    lateinit var toolbarManager: GenericToolbarManager
    /**
     * Stays null until loadPdf runs, so onDestroyView uses a safe call.
     */
    private var pageAdapter: PdfViewerPageAdapter? = null

    protected val binding: FragmentPdfBinding by FragmentViewBindingDelegate(this, FragmentPdfBinding::class.java)

    private class TouchEventDialog(context: Context, theme: Int) : Dialog(context, theme) {
        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
            // The touch is recorded before normal dispatch, so it is logged even when a child view
            // consumes the event.
            recordTouch(this)

            return super.dispatchTouchEvent(motionEvent)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TouchEventDialog(requireContext(), DialogStyles.theme).apply {
            setTitle(" ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(ResourceIdBlockB.resourceIdFirst, container, false).also {
        registerSecureScreen()
    }

    override fun onDestroyView() {
        // The adapter is released before the view hierarchy is torn down.
        pageAdapter?.onDestroy()
        super.onDestroyView()
    }

    abstract val toolbarTitle: CharSequence

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are configured before the subclass hook runs, so anything initPresenter triggers
        // finds the toolbar already set up.
        initViews()
        initPresenter()
    }

    private fun initViews() = binding.apply {
        toolbarManager.applyCustomActionMode()

        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)

        requireDialog().window?.run {
            setWindowAnimations(DialogStyles.windowAnimations)
        }

        toolbar.elevation = 0f
        toolbar.setOnBackClickEvent { dismissAllowingStateLoss() }
        toolbar.setCustomActionIcon(DrawableIds.toolbarActionIcon) { showConfirmation() }
    }

    fun saveFile(file: File) {
        fileSaver.shareFile(file)
    }

    fun loadPdf(file: File) {
        binding.apply {
            pageAdapter = PdfViewerPageAdapter(
                requireContext(),
                this@PdfViewerBaseDialogFragment.lifecycleScope,
                file,
                calculatePagerHeight()
            ) {
                showDialog(this@PdfViewerBaseDialogFragment)
            }

            pager.setAdapter(pageAdapter)
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The adapter was assigned just above, so the non-null assertion holds when
                    // pages change.
                    updatePageIndicator(position, pageAdapter!!.itemCount)
                }
            })

            // secondButton steps back one page and firstButton steps forward one.
            secondButton.setDefaultThrottledClickListener { pager.currentItem-- }
            firstButton.setDefaultThrottledClickListener { pager.currentItem++ }
        }
    }

    abstract fun initPresenter()

    private fun updatePageIndicator(position: Int, itemCount: Int) {
        binding.apply {
            // The position is zero-based, so position 2 of 5 shows "3 / 5".
            pageLabel.text = "${position.inc()} / $itemCount"
            // The back button hides on the first page and the forward button on the last, and both
            // hide when there is only one page. isInvisible keeps their layout space.
            secondButton.isInvisible = binding.pager.currentItem == 0 || itemCount == 1
            firstButton.isInvisible = binding.pager.currentItem == itemCount.dec() || itemCount == 1
        }
    }

    private fun showConfirmation() {
        PermissionRequest2(
            permissionType = Permission.StoragePermission,
            onSelectedPermissionUpdated = ::handleConfirmation,
        ).apply {
            // Falls back to the binary name when canonicalName is null. The request is put into
            // the store before the permission fragment is shown, so it is already there under that
            // key.
            store.put(PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name, this)
            this@PdfViewerBaseDialogFragment.showPermissionManagerFragment()
        }
    }

    private fun calculatePagerHeight() = binding.run {
        // Example: screen height 2400, status bar 80, toolbar 168 and label 60 give a pager height
        // of 2092.
        ScreenMetrics.getScreenHeight(requireContext()) -
            getFragmentStatusBarHeight() -
            toolbar.height -
            pageLabel.height
    }

    private fun handleConfirmation(result: PermissionResult2) {
        // A denied result does nothing, and the dialog stays open.
        if (result.isGranted) onConfirmed()
    }

    abstract fun onConfirmed()
}
