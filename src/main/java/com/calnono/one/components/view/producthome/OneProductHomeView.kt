/*
 * Hosts a product home screen in a CoordinatorLayout with a collapsing app bar and several content
 * frames that callers fill or read through setter and getter pairs. App bar offset changes feed
 * setCollapsed, which records the state, notifies onScrollStateChange, shows or slides the
 * shortcuts frame and adjusts accessibility of the top area. When accessibility is off, a layout
 * listener on the shortcuts frame copies that frame's height into the toolbar's minimum height.
 * The listener is added now or deferred until window attachment, and removed on detach.
 * setCollapsed also uses that minimum height as the slide distance. The collapsed flag is saved
 * and restored across instance state, and touch dispatch tracks whether a gesture is in progress.
 */
package com.calnono.one.components.view.producthome

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupView
import com.calnono.one.components.databinding.ViewOneProductHomeBinding
import kotlin.math.absoluteValue
import kotlin.properties.Delegates
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.GroupBuilder
import app.shortcut.CommonOptionView
import app.shortcut.toShortcutItem as toShortcutButtonModel
import app.common.view.setGone as gone
import app.common.view.setInvisible as invisible
import app.common.view.isAccessibilityEnabled
import app.common.view.readBool
import app.common.view.setVisible as visible
import app.common.view.writeBool

open class OneProductHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    CoordinatorLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * CoordinatorLayout right away.
     */
    private val binding: ViewOneProductHomeBinding =
        ViewOneProductHomeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last collapsed state applied by setCollapsed; it starts expanded and is the value
     * onSaveInstanceState stores.
     */
    private var collapsed = false

    init {
        if (!isInEditMode) {
            // No height tracking when accessibility is on; in that mode setCollapsed hides the
            // shortcuts frame with gone().
            if (!context.isAccessibilityEnabled) {
                // Keeps the collapsing toolbar's minimum height in step with the header's height.
                val shortcutsFrame = binding.shortcutsFrame
                // Ignores zero heights, such as before the first layout, and skips redundant
                // writes: a frame laid out at 120 px sets minimumHeight to 120 once, and later
                // layouts at the same height change nothing.
                val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    if (v.height > 0 && v.height != binding.collapsingToolbar.minimumHeight) {
                        binding.collapsingToolbar.minimumHeight = v.height
                    }
                }
                // Already attached: the listener is added now, and a DetachLayoutListener removes
                // it when the frame detaches.
                if (shortcutsFrame.isAttachedToWindow) {
                    shortcutsFrame.addOnLayoutChangeListener(listener)
                    if (!shortcutsFrame.isAttachedToWindow) {
                        shortcutsFrame.removeOnLayoutChangeListener(listener)
                    } else {
                        shortcutsFrame.addOnAttachStateChangeListener(
                            DetachLayoutListener(shortcutsFrame, shortcutsFrame, listener)
                        )
                    }
                } else {
                    // Not yet attached: DeferredLayoutListener performs the same registration once
                    // the frame attaches.
                    shortcutsFrame.addOnAttachStateChangeListener(
                        DeferredLayoutListener(shortcutsFrame, shortcutsFrame, listener)
                    )
                }
            }
            // Collapsed means scrolled the full range: with totalScrollRange 200, an offset of
            // -200 gives true and -150 gives false.
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                setCollapsed(verticalOffset.absoluteValue == appBarLayout.totalScrollRange)
            })
        }
    }

    /**
     * Called only when the collapsed state actually changes, from setCollapsed.
     */
    var onScrollStateChange: OnScrollStateChangeListener? = null

    private val interceptListeners: MutableList<InterceptListener> = mutableListOf()

    /**
     * Runs on every onInterceptTouchEvent call, before the intercept decision is made.
     */
    open fun notifyIntercept() {
        interceptListeners.forEach { it.onIntercept() }
    }

    /**
     * Compose-observable flag that is true while a touch gesture is under way; dispatchTouchEvent
     * updates it.
     */
    var interacting: MutableState<Boolean> = mutableStateOf(false)

    open fun isCollapsed() = collapsed

    /**
     * Replaces the frame's content with the given view and runs no transition. Each setter below
     * uses it on its own frame, so each getter's child 0 is what was last set there.
     */
    open fun FrameLayout.setContentWithoutAnim(view: View?) {
        removeAllViews()
        addView(view)
    }

    /**
     * Configures the shortcuts group as a horizontal row with accessibility and font scaling on,
     * and returns that same group, which getOptions also returns.
     */
    open fun setOptions(
        items: List<CommonOptionView>,
        shortcutClick: ((Int) -> Unit)? = null
    ): FlameShortcutsRoundedGroupView {
        return binding.shortcutsGroup.apply {
            decoration = DecorationBuilder().apply {
                setType(FlameShortcutsRoundedGroupType.HORIZONTAL)
            }.build()
            data = GroupBuilder().apply {
                // Each item's click reports its position, so the third item calls
                // shortcutClick(2); with shortcutClick null, clicks report nothing.
                setItems(items.mapIndexed { index, flameShortcut ->
                    flameShortcut.toShortcutButtonModel(context) {
                        shortcutClick?.invoke(index)
                    }
                })
            }.build()
            accessibility = AccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                setFontScaling(true)
            }.build()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event or any action other than up or cancel counts as interacting, so ACTION_DOWN
        // and ACTION_MOVE give true and ACTION_UP gives false; the flag is set before the event
        // reaches children.
        interacting.value = ev?.action != MotionEvent.ACTION_UP
                && ev?.action != MotionEvent.ACTION_CANCEL
        return super.dispatchTouchEvent(ev)
    }

    private var interceptPending = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Listeners hear of every intercept check, whether or not this view ends up intercepting.
        notifyIntercept()

        return if (interceptPending) {
            interceptPending = false
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Other state passes straight to the superclass; our own SavedState is unwrapped first,
        // then the app bar is expanded or collapsed without animation to match the saved flag.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.parcelable)
            binding.appBar.setExpanded(!state.isCollapsed, false)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // If the superclass returns no state, nothing is saved, including the collapsed flag.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).apply {
                isCollapsed = this@OneProductHomeView.isCollapsed()
            }
        }
    }

    open fun setBelowProductOptionsContent(belowProductOptionsContent: View?) {
        binding.headerFrame.setContentWithoutAnim(belowProductOptionsContent)
    }

    open fun setBottomContent(bottomContent: View?) {
        binding.bannerFrame.setContentWithoutAnim(bottomContent)
    }

    open fun setBottomOptionsContent(bottomOptionsContent: View?) {
        binding.carouselFrame.setContentWithoutAnim(bottomOptionsContent)
    }

    open fun setCollapsed(collapsed: Boolean) {
        // Acting only on transitions keeps the listener from firing again as further offsets
        // arrive for the same state.
        if (this.collapsed == collapsed) {
            return
        }
        this.collapsed = collapsed
        onScrollStateChange?.onScrollStateChanged(collapsed)

        with(binding.shortcutsFrame) {
            // Accessibility is checked on each transition, so if it is turned on later the frame
            // is still hidden.
            if (context.isAccessibilityEnabled) {
                gone()
            } else {
                // Collapsed: the frame becomes visible and slides to translationY 0. Expanded: it
                // becomes invisible and moves up by the toolbar's minimum height, so a 120 px
                // minimum gives -120f.
                if (this@OneProductHomeView.collapsed) visible() else invisible()
                animate()
                    .translationY(
                        if (collapsed) 0.0f else -binding.collapsingToolbar.minimumHeight.toFloat()
                    )
                    .start()
            }
        }
        // When collapsed, the top layout and its descendants are hidden from accessibility
        // services; when expanded, only the layout itself is marked unimportant and its children
        // stay reachable.
        binding.topLinearLayout.importantForAccessibility =
            if (this.collapsed) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_NO

    }

    /**
     * This is the frame whose height the init listener copies into the toolbar's minimum height,
     * so content set here sizes the collapsed toolbar.
     */
    open fun setScreenHeaderContent(screenHeaderContent: View?) {
        binding.shortcutsFrame.setContentWithoutAnim(screenHeaderContent)
    }

    open fun setTopContent(topContent: View?) {
        binding.contentFrame.setContentWithoutAnim(topContent)
    }

    open fun setTopOptionsContent(topOptionsContent: View?) {
        binding.footerFrame.setContentWithoutAnim(topOptionsContent)
    }

    /**
     * Applies to the same frame that setTopContent fills.
     */
    open fun setViewPagerBackground(@DrawableRes background: Int) {
        binding.contentFrame.setBackgroundResource(background)
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getBelowProductOptionsContent(): T {
        return binding.headerFrame.getChildAt(0) as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getBottomOptionsContent(): T {
        return binding.carouselFrame.getChildAt(0) as T
    }

    open fun getLoadingAnimationContainer() = binding.bottomLinearLayout

    open fun getOptions(): FlameShortcutsRoundedGroupView {
        return binding.shortcutsGroup
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getScreenHeaderContent(): T {
        return binding.shortcutsFrame.getChildAt(0) as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getTopContent(): T {
        return binding.contentFrame.getChildAt(0) as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getTopOptionsContent(): T {
        return binding.footerFrame.getChildAt(0) as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getBottomContent(): T {
        return binding.bannerFrame.getChildAt(0) as T
    }

    /**
     * Keeps the superclass state in its own field and writes it after BaseSavedState's data,
     * followed by the collapsed flag; the Parcel constructor reads in the same order, so the two
     * must change together.
     */
    private class SavedState : View.BaseSavedState {
        /**
         * Reading this before a value is set throws IllegalStateException; onSaveInstanceState
         * assigns it right after construction.
         */
        var isCollapsed: Boolean by Delegates.notNull()
        val parcelable: Parcelable?

        constructor(parcelable: Parcelable?) : super(EMPTY_STATE) {
            this.parcelable = parcelable
        }

        private constructor(parcel: Parcel) : super(parcel) {
            // Uses the CoordinatorLayout.SavedState class loader to recreate the nested superclass
            // state.
            parcelable = parcel.readParcelable(CoordinatorLayout.SavedState::class.java.classLoader)
            isCollapsed = parcel.readBool()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(parcelable, flags)
            out.writeBool(isCollapsed)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    interface OnScrollStateChangeListener {
        fun onScrollStateChanged(isCollapsed: Boolean)
    }

    fun interface InterceptListener {
        fun onIntercept()
    }
}
