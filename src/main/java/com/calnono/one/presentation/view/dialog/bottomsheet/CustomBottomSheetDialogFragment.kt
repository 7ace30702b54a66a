/*
 * Shows a bottom sheet dialog with a header (close icon, title, action icon) and a list of rows.
 * The setters only store values in fields, which onViewCreated copies into the views. So the
 * title, icon and title visibility must be set before the view is created, and later calls do not
 * reach the screen. Items go straight to the adapter, which exists from construction, so setItems
 * works at any time.
 */
package com.calnono.one.presentation.view.dialog.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.activity.result.LayoutIds
import app.common.view.setDefaultThrottledClickListener
import bottomsheet.items.CustomBottomSheetItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.presentation.databinding.FragmentCustomSheetDialogBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate

class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val binding by FragmentViewBindingDelegate(this, FragmentCustomSheetDialogBinding::class.java)

    private val adapter: BottomSheetAdapter = BottomSheetAdapter()

    /**
     * Drawn in the closeIcon view, whose click dismisses the sheet.
     */
    private var iconResId = DrawableIds.closeIcon

    private var title: CharSequence = ""

    /**
     * Applied to actionIcon's visibility in onViewCreated.
     */
    private var titleVisible = true

    override fun getTheme(): Int {
        return DialogStyles.bottomSheetTheme
    }

    fun setIconResId(@DrawableRes iconRes: Int) {
        this.iconResId = iconRes
    }

    fun setItems(
        listItems: List<CustomBottomSheetItem>,
        onItemClickListener: BottomSheetAdapter.OnItemClickListener
    ) {
        adapter.updateItems(listItems, onItemClickListener)
    }

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setTitleVisible(titleVisible: Boolean) {
        this.titleVisible = titleVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentCustomSheetDialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the dialog window's own background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = true
        with(binding) {
            actionIcon.isVisible = titleVisible
            closeIcon.setImageResource(iconResId)
            titleText.text = title
            itemList.layoutManager = LinearLayoutManager(context)
            itemList.adapter = adapter
            closeIcon.setDefaultThrottledClickListener {
                // State-loss dismissal lets the close tap work even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        }
    }
}
