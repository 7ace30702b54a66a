/*
 * Single-row button strip: a grid layout whose span count equals the number of items, so each
 * button takes an equal share of the width. When there is exactly one item, it gets a fixed margin
 * on both sides instead.
 */
package com.calnono.one.presentation.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DimenIds
import app.common.kotlin.ApiMarker
import com.calnono.one.presentation.databinding.ViewHorizontalButtonListBinding
import listitems2.HorizontalOptionButtonItem

@ApiMarker
class HorizontalOptionsButtonList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHorizontalButtonListBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The RecyclerView receives this instance in init; assigning another adapter here later does
     * not reach the list.
     */
    var recyclerAdapter: HorizontalButtonListAdapter = HorizontalButtonListAdapter()
    private val layoutManager = object : GridLayoutManager(context, 1) {
        // Used as a hook on each child's params: with itemCount 1 both side margins become
        // singleItemMargin, otherwise both are reset to 0; returning true accepts the params.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
            if (itemCount == 1) {
                lp.marginEnd = context.resources.getDimensionPixelSize(DimenIds.singleItemMargin)
                lp.marginStart = context.resources.getDimensionPixelSize(DimenIds.singleItemMargin)
            } else {
                lp.marginEnd = 0
                lp.marginStart = 0
            }
            return true
        }
    }

    init {
        binding.personalizedButtonList.layoutManager = layoutManager
        binding.personalizedButtonList.adapter = recyclerAdapter
    }

    fun setOptions(listItems: List<HorizontalOptionButtonItem>, onItemClickListener: HorizontalButtonListAdapter.HorizontalButtonClickListener) {
        // GridLayoutManager rejects a span count below 1, so an empty list falls back to 1; three
        // items give three equal columns.
        layoutManager.spanCount = if (listItems.isEmpty()) 1 else listItems.size
        recyclerAdapter.setItems(listItems, onItemClickListener)
    }
}
