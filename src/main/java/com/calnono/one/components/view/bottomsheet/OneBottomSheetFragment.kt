/*
 * Hosts an arbitrary child fragment in a Material bottom sheet dialog with an optional title,
 * header icon and close button. The caller sets options through the setters before the sheet is
 * created, because they are read once in onCreateDialog, onCreateView and setupViews.
 * onCreateDialog configures the sheet behaviour and hooks a height adjustment to the show event.
 * onCreateView inflates the layout and adds the child fragment whose Class comes from the "class"
 * argument. Both the dialog's cancel path and the close button notify closeListener.
 */
package com.calnono.one.components.view.bottomsheet

import alert.AlertCallback
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.components.databinding.CustomBottomSheetBinding
import util.extensions.logTag
import android.util.Log as Logger
import ui.resources2.DimenIds
import ui.resources2.DrawableIds
import ui.resources2.ViewIds
import strings.StringIds
import app.activity.result.DialogStyles
import views.applyOptions
import app.common.view.setDefaultThrottledClickListener

/**
 * Custom bottom sheet dialog to be used across the app.
 *
 * Options:
 * - Fit to content / Full screen
 * - Close button
 * - Header visibility
 * - Draggable
 * - Cancelable
 * - etc.
 */
class OneBottomSheetFragment<T : Fragment> : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CustomBottomSheetBinding? = null

    private var closeListener: (() -> Unit)? = null
    private var createdListener: (() -> Unit)? = null

    /**
     * When true the sheet is capped at screen height minus heightOffsetRes; when false it is
     * forced to MATCH_PARENT in adjustSheetHeight.
     */
    private var fitToContents: Boolean = true
    private var titleRes: Int? = null

    private var showCloseButton: Boolean = true
    private var showHeader: Boolean = true
    private var draggable: Boolean = true
    private var cancelable: Boolean = true
    /**
     * Selects one of two accessibility traversal orders in setupViews.
     */
    private var anchorToContent: Boolean = true

    @DrawableRes
    private var closeIconRes: Int = DrawableIds.ui_ic_close_thin

    @DimenRes
    private var heightOffsetRes: Int = DimenIds.ui_spacing_24

    @StringRes
    private var closeDescriptionRes: Int = StringIds.ui_descriptions_close

    override fun getTheme(): Int = DialogStyles.bottomSheetTheme

    fun getCloseListener(): (() -> Unit)? = closeListener

    /**
     * Whether the bottom sheet can be closed by clicking out of it.
     */
    fun setDialogCancelable(isCancelable: Boolean) {
        this.cancelable = isCancelable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding cancel means back presses and outside taps, which go through cancel, also
        // notify closeListener; a plain dismiss does not.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun cancel() {
                super.cancel()
                closeListener?.invoke()
            }
        }

        // Options are applied only while the fragment is attached; otherwise the dialog keeps
        // Material defaults.
        if (isAdded) {
            // Deferred to the show event so the sheet already has a measured height to compare
            // against the maximum.
            dialog.setOnShowListener { adjustSheetHeight(dialog) }

            dialog.behavior.apply {
                isFitToContents = fitToContents
                state = BottomSheetBehavior.STATE_EXPANDED
                // Opens fully expanded, and skipCollapsed makes hiding go straight to hidden
                // instead of stopping at the collapsed state.
                skipCollapsed = true
                isDraggable = draggable
            }

            // setDialogCancelable only takes effect if called before the dialog is created.
            isCancelable = cancelable

            titleRes?.let { dialog.setTitle(it) }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CustomBottomSheetBinding.inflate(inflater, container, false)

        val rootView = binding?.root

        @Suppress("UNCHECKED_CAST")
        val fragment = requireArguments().getSerializable("class") as Class<T>

        childFragmentManager.beginTransaction().add(ViewIds.contentContainer, fragment, arguments)
            .commit()

        // commit is asynchronous, so the child fragment may not be attached yet when this listener
        // runs.
        createdListener?.invoke()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        setupViews()
    }

    private fun setupViews() {
        // Safe to assert here because onViewCreated only runs after onCreateView has set binding.
        val binding = binding!!

        with(binding) {
            titleView.visibility = if (titleRes != null) View.VISIBLE else View.GONE
            titleView.applyOptions(isHeading = true)

            titleRes?.let { titleView.contentDescription = getString(it) }

            // Accessibility reading order: title, header and close button when anchored to the content
            headerLayout.applyOptions(traversalAfter = titleView.takeIf { anchorToContent } ?: closeButton)

            // Only the icon is hidden; headerLayout itself stays visible.
            iconView.visibility = if (showHeader) View.VISIBLE else View.GONE

            closeButton.applyOptions(traversalAfter = headerLayout.takeIf { anchorToContent } ?: titleView)
            closeButton.contentDescription = getString(closeDescriptionRes)

            // Notifies the listener, lets the topmost child react if it is an AlertCallback, then
            // dismisses without throwing if state is already saved; this path does not go through
            // cancel, so the listener fires once.
            closeButton.setDefaultThrottledClickListener {
                closeListener?.invoke()
                childFragmentManager.fragments.lastOrNull()?.let {
                    (it as? AlertCallback)?.onDismiss()
                }
                dismissAllowingStateLoss()
            }
            closeButton.visibility = if (!showCloseButton) View.GONE else View.VISIBLE
            closeButton.setImageResource(closeIconRes)

        }
    }

    /**
     * Device's screen height minus the height offset.
     */
    private fun getBottomSheetMaximumHeight(dialog: BottomSheetDialog): Int {
        val dmPixels = getScreenHeight(dialog)

        // Example: screen 2400 px and an offset of 24dp at density 3 (72 px) give a maximum of
        // 2328 px.
        return dmPixels - resources.getDimensionPixelSize(heightOffsetRes)
    }

    private fun getScreenHeight(dialog: BottomSheetDialog): Int {
        val displayMetrics = DisplayMetrics()
        dialog.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

    fun setCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
    }

    /**
     * Accessibility description of the close button.
     */
    fun setCloseDescriptionRes(@StringRes closeDescriptionRes: Int) {
        this.closeDescriptionRes = closeDescriptionRes
    }

    fun setTitleRes(@StringRes titleRes: Int?) {
        this.titleRes = titleRes
    }

    /**
     * Offset subtracted from the screen height to get the maximum height of the bottom sheet.
     */
    fun setHeightOffsetRes(@DimenRes heightOffsetRes: Int) {
        this.heightOffsetRes = heightOffsetRes
    }

    fun setFitToContents(fitToContents: Boolean) {
        this.fitToContents = fitToContents
    }

    fun setCreatedListener(createdListener: (() -> Unit)?) {
        this.createdListener = createdListener
    }

    fun setAnchorToContent(anchorToContent: Boolean) {
        this.anchorToContent = anchorToContent
    }

    fun setShowCloseButton(showCloseButton: Boolean) {
        this.showCloseButton = showCloseButton
    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    private fun adjustSheetHeight(dialog: BottomSheetDialog) {
        // The Material dialog's own container view for the sheet content.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        bottomSheet?.let {
            val layoutParams = it.layoutParams

            if (fitToContents) {
                try {
                    val sheetHeight = bottomSheet.measuredHeight
                    val maximumHeight = getBottomSheetMaximumHeight(dialog)

                    // The height is only ever lowered: a measured 2500 px becomes 2328 px in the
                    // example above, while 1200 px stays unchanged.
                    if (sheetHeight > maximumHeight) {
                        layoutParams.height = maximumHeight
                        bottomSheet.layoutParams = layoutParams
                    }
                } catch (e: IllegalStateException) {
                    Logger.e(bottomSheet.logTag(), "getBottomSheetMaximumHeight exception: ", e)
                }
            } else {
                // Without fit-to-contents the sheet always fills the parent height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }
    }

}
