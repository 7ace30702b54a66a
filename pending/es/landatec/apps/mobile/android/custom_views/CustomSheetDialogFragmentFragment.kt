/*
 * Shows a bottom sheet dialog that holds a scrolling list of items, an image that can be hidden
 * and a close button. onCreateDialog builds a transparent BottomSheetDialog that cancels on
 * outside touches. onViewCreated then creates the adapter, attaches it to the list, hooks the
 * close button to cancel the dialog, and sets a show listener that opens the sheet at full height.
 * Because the adapter is created in onViewCreated, calling addItem before then throws on the
 * uninitialized lateinit property.
 */
package es.landatec.apps.mobile.android.custom_views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DialogStyles
import app.adapter2.ItemAdapter
import app.adapter2.ListItem
import app.common.view.setDefaultThrottledClickListener
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import es.landatec.apps.mobile.android.base.dialogs.KotlinBaseDialogFragment
import ui.header.StickyMarker
import views.binding.findViewOnFragment

abstract class CustomSheetDialogFragmentFragment: KotlinBaseDialogFragment<StickyMarker>() {

    /**
     * Protected so subclasses can reach the same dialog instance that onCreateDialog returns.
     */
    protected lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var adapter: ItemAdapter

    fun addItem(item: ListItem<*>) {
        adapter.addItem(item)
    }

    fun setImageVisible(isVisible: Boolean){
        // GONE also removes the image from layout, so the list can take its space.
        val visibility = if(isVisible) View.VISIBLE else View.GONE
        findViewOnFragment<ImageView>(ResourceIds.sheetImage).visibility = visibility
    }

    override fun getLayoutId(): Int {
        return LayoutIds.layoutFragmentCustomSheet
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = BottomSheetDialog(requireContext(), DialogStyles.transparentSheetDialog)
        bottomSheetDialog.apply {
            setCanceledOnTouchOutside(true)
            setDismissWithAnimation(true)
            if (window != null) {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs at show time, once the sheet and its container have been laid out and have a height
        // to copy.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface? -> adjustPeekHeight(dialog) }
        adapter = ItemAdapter()
        findViewOnFragment<RecyclerView>(ResourceIds.sheetList).layoutManager = LinearLayoutManager(context)
        findViewOnFragment<RecyclerView>(ResourceIds.sheetList).adapter = adapter
        findViewOnFragment<ImageView>(ResourceIds.sheetCloseButton).setDefaultThrottledClickListener { view: View? ->
            cancelDialog(view) }
    }

    // Opens the sheet at the full height of its container
    private fun adjustPeekHeight(dialog: DialogInterface?) {
        // This id comes from the Material library's sheet container inside BottomSheetDialog; if
        // the view is not found, the peek height stays unchanged.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // The cast assumes the sheet's direct parent is a CoordinatorLayout and throws
            // otherwise.
            val coordinatorLayout = bottomSheet.parent as CoordinatorLayout
            // A peek height equal to the container height makes the collapsed state already show
            // the whole sheet.
            BottomSheetBehavior.from(bottomSheet).peekHeight = coordinatorLayout.height
            // Asks for a new layout pass so the changed peek height takes effect.
            coordinatorLayout.parent.requestLayout()
        }
    }

    private fun cancelDialog(view: View?) {
        bottomSheetDialog.cancel()
    }

    /**
     * The parent fragment must implement DialogInjector; a missing parent or any other type makes
     * the cast throw.
     */
    override fun initViews() {
        super.initViews()
        (parentFragment as DialogInjector).inject(this)
    }

    interface DialogInjector: StickyMarker {
        fun inject(dialog: CustomSheetDialogFragmentFragment)
    }
}
