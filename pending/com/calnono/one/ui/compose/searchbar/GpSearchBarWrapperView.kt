/*
 * Hosts the GpSearchBar composable inside a view, themed by FlameAppTheme and forwarding taps and
 * refreshes to a Listener. The wrapper is shifted up by its own height once it is first measured,
 * and translationY then brings it back into view. While translationY is zero or less, alpha is 0;
 * above zero, alpha is 1. setUp must be called so the listener is set and the margin adjustment is
 * registered.
 */
package com.calnono.one.ui.compose.searchbar

import androidx.compose.ui.unit.Dp as h_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.searchbar.GpSearchBar
import com.calnono.flame.components.theme.config.FlameAppTheme
import com.calnono.one.ui.compose.bridge.ComposeWrapperView

class GpSearchBarWrapperView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ComposeWrapperView(context, attributeSet, defStyleAttr) {

    interface Listener {
        fun onSearchTapped()
        fun refreshContent()
    }

    /**
     * Kept as Compose state so renderChildContent recomposes when dropShadow or the listener
     * changes.
     */
    private val dropShadowState: MutableState<Boolean> = mutableStateOf(true)
    private val listenerState: MutableState<Listener?> = mutableStateOf(null)

    var listener: Listener?
        get() = listenerState.value
        set(value) {
            listenerState.value = value
        }

    var dropShadow: Boolean
        get() = dropShadowState.value
        set(value) {
            dropShadowState.value = value
        }
    /**
     * Plain fields, not Compose state: they are read when the content composes, and assigning them
     * does not by itself schedule recomposition.
     */
    var customHeight: h_2? = null
    var customPaddingTop: h_2? = null

    // 0 to hide the wrapper view, the height of the searchbar to display it
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        // Fully transparent while hidden
        alpha = if (translationY > 0f) 1f else 0f
    }

    fun setUp(listener: Listener) {
        this.listener = listener
        // Hide the searchbar initially
        viewTreeObserver.addOnGlobalLayoutListener(TopMarginAdjuster(this))
    }

    /**
     * Runs once. It waits for a layout with nonzero width and height, unregisters itself, and then
     * sets topMargin to minus the measured height. The target's layout params must be
     * MarginLayoutParams.
     */
    class TopMarginAdjuster(private val target: View) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                target.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val searchBarWrapper = target as GpSearchBarWrapperView
                searchBarWrapper.layoutParams = (searchBarWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = -searchBarWrapper.measuredHeight
                }
            }
        }
    }

    @Composable
    override fun renderChildContent() {
        FlameAppTheme { theme ->
            GpSearchBar(theme, {listener?.onSearchTapped()}, {listener?.refreshContent()}, dropShadow = dropShadow, customHeight = customHeight, customPaddingTop = customPaddingTop)
        }
    }
}
