/*
 * Hosts a card product home screen whose binding frames each hold one swapped-in child, reached
 * through the base class's content getters and setters. App bar scrolling drives collapse: the
 * offset listener calls updateCollapsed, which calls setCollapsed. setCollapsed slides and shows
 * or hides the top header frame, sets the accessibility of the top container and reports to
 * onScrollStateChange. Touch handling tells registered TouchObserver instances about every
 * intercept check, and can be told to claim one gesture. The collapsed flag is saved with the view
 * state and reapplied on restore by expanding or collapsing the app bar without animation.
 */
package com.calnono.one.cards.ui.feature.home.cardproducthome

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.GroupBuilder
import com.google.android.material.appbar.AppBarLayout
import com.calnono.flame.components.view.v2.loader.FlameSmallLoaderView
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupView
import com.calnono.one.cards.ui.databinding.ViewCardProductHomeBinding
import com.calnono.one.components.view.producthome.OneProductHomeView
import app.common.view.isAccessibilityEnabled
import app.common.view.readBool
import app.common.view.setGone
import app.common.view.setInvisible
import app.common.view.setVisible
import app.common.view.writeBool
import kotlin.math.abs
import kotlin.properties.Delegates
import app.shortcut.CommonOptionView
import shortcut.toShortcutButtonModel

class CardProductHomeView(context: Context, attrs: AttributeSet?) : OneProductHomeView(context, attrs) {
    private val binding: ViewCardProductHomeBinding
    /**
     * True only while the app bar is scrolled its full range; changed only through setCollapsed,
     * which ignores repeated values.
     */
    private var collapsed = false
    /**
     * One-shot flag set by suppressNextIntercept() and cleared by the next onInterceptTouchEvent,
     * which then claims the gesture.
     */
    private var suppressNextIntercept = false
    /**
     * Kept in registration order; addObserver stores each observer at most once.
     */
    private val observers = mutableListOf<TouchObserver>()

    /**
     * Called each time this view's onInterceptTouchEvent runs, including when a pending
     * suppression claims the event.
     */
    interface TouchObserver {
        fun onTouchIntercepted()
    }

    init {
        binding = ViewCardProductHomeBinding.inflate(LayoutInflater.from(context), this, true)

        // In edit mode no listeners are registered, so the view keeps its inflated, expanded
        // layout.
        if (!isInEditMode) {
            if (!context.isAccessibilityEnabled) {
                // Keep the collapsing toolbar at least as tall as the screen header.
                binding.topFrame.addSafeOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                    if (view.height > 0 && view.height != binding.collapsingToolbar.minimumHeight) {
                        // Skipping zero heights and unchanged values avoids setting the minimum
                        // height again on every layout pass; a header measured at 160 px sets the
                        // toolbar minimum to 160 once.
                        binding.collapsingToolbar.minimumHeight = view.height
                    }
                }
            }

            // Each offset change re-evaluates collapse, but setCollapsed only acts when the state
            // flips.
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateCollapsed(this, appBarLayout, verticalOffset)
            })
        }
        // Hides the base class's options view from the start.
        options.visibility = GONE
    }

    /**
     * Forwards a shortcut tap with its position; with a null callback, taps do nothing.
     */
    private fun invokeShortcutClick(
        clickAction: ((Int) -> Unit)?,
        index: Int
    ) {
        if (clickAction != null) {
            clickAction(index)
        }
    }

    /**
     * Each getter returns child 0 of its frame, which swapContent keeps as the only child; the
     * cast is unchecked, so T must match the view that was set.
     */
    override fun <T : View> getBelowProductOptionsContent(): T = binding.contentFrame.getChildAt(0) as T

    override fun <T : View> getBottomContent(): T = binding.loaderFrame.getChildAt(0) as T

    override fun <T : View> getBottomOptionsContent(): T = binding.headerFrame.getChildAt(0) as T

    override fun getLoadingAnimationContainer(): LinearLayout = binding.bottomContainer

    fun getLoadingTransactionsView(): FlameSmallLoaderView = binding.loader

    override fun <T : View> getScreenHeaderContent(): T = binding.topFrame.getChildAt(0) as T

    override fun <T : View> getTopContent(): T = binding.bottomFrame.getChildAt(0) as T

    /**
     * Compose host from the binding, returned directly rather than through a swapped frame.
     */
    val topContentComposeView: ComposeView
        get() = binding.composeView

    override fun <T : View> getTopOptionsContent(): T = binding.footerFrame.getChildAt(0) as T

    override fun isCollapsed(): Boolean = collapsed

    override fun notifyTouchObservers() {
        observers.forEach { it.onTouchIntercepted() }
    }

    /**
     * On collapse the top frame is shown and slides to translationY 0; on expand it is made
     * invisible and moved up by the toolbar minimum height, e.g. -160 for a 160 px header.
     */
    override fun setCollapsed(value: Boolean) {
        if (collapsed != value) {
            collapsed = value
            onScrollStateChange?.onScrollStateChanged(value)
            val topFrame = binding.topFrame
            // If a11y is enabled, top FrameLayout should not be laid out at all.
            if (topFrame.context.isAccessibilityEnabled) {
                topFrame.setGone()
            } else {
                if (!collapsed) {
                    topFrame.setInvisible()
                } else {
                    topFrame.setVisible()
                }
                topFrame.animate().translationY(
                    if (value) 0f else -binding.collapsingToolbar.minimumHeight.toFloat()
                ).start()
            }
            // While collapsed, the top container and its subtree are hidden from accessibility;
            // while expanded, only the container itself is skipped and its children stay
            // reachable.
            binding.topContainer.importantForAccessibility = if (collapsed) {
                IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            } else {
                IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Observers hear about every intercept check before the decision is made.
        notifyTouchObservers()

        // A pending suppression claims this gesture once: children receive a cancel and this view
        // gets the rest of the stream. The flag is then cleared.
        if (suppressNextIntercept) {
            suppressNextIntercept = false
            return true
        } else {
            return super.onInterceptTouchEvent(ev)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // canScroll stays true while a gesture is in progress and turns false once it ends with UP
        // or CANCEL; a null event counts as in progress.
        canScroll.value = ev?.action != MotionEvent.ACTION_UP && ev?.action != MotionEvent.ACTION_CANCEL
        return super.dispatchTouchEvent(ev)
    }

    fun addObserver(observer: TouchObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: TouchObserver) {
        observers.remove(observer)
    }

    /**
     * Arms the one-shot flag read by onInterceptTouchEvent; calling it twice still claims only one
     * intercept.
     */
    fun suppressNextIntercept() {
        suppressNextIntercept = true
    }

    /**
     * Each setter and its getter use the same frame: below-options content in contentFrame, bottom
     * content in loaderFrame, bottom options in headerFrame, header in topFrame, top content in
     * bottomFrame, top options in footerFrame.
     */
    override fun setBelowProductOptionsContent(view: View) {
        swapContent(binding.contentFrame, view)
    }

    override fun setBottomContent(view: View) {
        swapContent(binding.loaderFrame, view)
    }

    override fun setBottomOptionsContent(view: View) {
        swapContent(binding.headerFrame, view)
    }

    override fun setScreenHeaderContent(view: View) {
        swapContent(binding.topFrame, view)
    }

    override fun setTopContent(view: View) {
        swapContent(binding.bottomFrame, view)
    }

    override fun setTopOptionsContent(view: View) {
        swapContent(binding.footerFrame, view)
    }

    /**
     * The background goes on the same frame that holds the top content.
     */
    override fun setViewPagerBackground(background: Int) {
        binding.bottomFrame.setBackgroundResource(background)
    }

    /**
     * Clearing the frame first leaves exactly one child, the one the getters return.
     */
    override fun swapContent(container: FrameLayout, view: View) {
        container.removeAllViews()
        container.addView(view)
    }

    /**
     * Shows the shortcut group as a horizontal row with one button per option, in list order, and
     * returns the group for further setup.
     */
    fun setShortcuts(
        options: List<CommonOptionView>,
        shortcutClick: ((index: Int) -> Unit)?
    ): FlameShortcutsRoundedGroupView {
        return binding.shortcutsGroup.also { shortcutsGroup ->
            shortcutsGroup.setVisible()

            shortcutsGroup.decoration = DecorationBuilder().apply {
                type = FlameShortcutsRoundedGroupType.HORIZONTAL
            }.build()

            shortcutsGroup.data = GroupBuilder().apply {
                // Each item captures its own index, so a tap on the third option calls
                // shortcutClick(2).
                items = options.mapIndexed { index, option ->
                    option.toShortcutButtonModel(
                        shortcutsGroup.context
                    ) { invokeShortcutClick(shortcutClick, index) }
                }
            }.build()

            shortcutsGroup.accessibility = AccessibilityBuilder().apply {
                fontScaling = true
                importantForAccessibility = true
            }.build()
        }
    }

    /**
     * GONE makes the group take no space until setShortcuts shows it again.
     */
    fun hideShortcuts() {
        binding.shortcutsGroup.setGone()
    }

    /**
     * Wraps the parent's saved state together with the collapsed flag.
     */
    private class CollapsedSavedState : BaseSavedState {
        var secondaryState: Parcelable? = null
            private set
        /**
         * Must be assigned before writeToParcel, because reading an unset notNull delegate throws;
         * onSaveInstanceState assigns it right after construction.
         */
        var isCollapsed by Delegates.notNull<Boolean>()

        /**
         * Reads in the same order that writeToParcel writes: base state, wrapped parent state,
         * then the flag.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            secondaryState = parcel.readParcelable(CoordinatorLayout.SavedState::class.java.classLoader)
            isCollapsed = parcel.readBool()
        }

        /**
         * Starts from an empty base, so the wrapped parent state travels only in secondaryState.
         */
        constructor(parcelable: Parcelable) : super(BaseSavedState.EMPTY_STATE) {
            secondaryState = parcelable
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(secondaryState, flags)
            out.writeBool(isCollapsed)
        }

        companion object CREATOR : Parcelable.Creator<CollapsedSavedState> {
            override fun createFromParcel(parcel: Parcel): CollapsedSavedState {
                return CollapsedSavedState(parcel)
            }

            override fun newArray(size: Int): Array<CollapsedSavedState?> = arrayOfNulls(size)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not created by this view go straight to the base class.
        if (state !is CollapsedSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val savedState = state
        super.onRestoreInstanceState(savedState.secondaryState)
        // Moving the app bar without animation lets the offset listener bring collapsed and the
        // top frame in line through setCollapsed.
        binding.appBarLayout.setExpanded(!savedState.isCollapsed, false)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null when the parent saves nothing, so the flag is kept only alongside a parent
        // state.
        return super.onSaveInstanceState()?.let { superState ->
            CollapsedSavedState(superState).also { it.isCollapsed = isCollapsed() }
        }
    }

    private companion object {
        private fun updateCollapsed(
            view: CardProductHomeView,
            appBarLayout: AppBarLayout,
            verticalOffset: Int
        ) {
            // Collapsed only at the full scroll range: with a range of 300, an offset of -300
            // collapses and -299 counts as expanded.
            view.setCollapsed(abs(verticalOffset) == appBarLayout.totalScrollRange)
        }
    }

// region addSafeOnLayoutChangeListener
    /**
     * Adds the specified listener to [View] to listen for layout changes
     * which automatically handles the listener needing to be removed once the view is detached
     * from the window, even if [View.removeOnLayoutChangeListener] is not called.
     *
     * @param listener the listener of layout changes that is called whenever a layout change occurs.
     */
    private fun FrameLayout.addSafeOnLayoutChangeListener(
        listener: OnLayoutChangeListener
    ) {
        // The listener is removed again once the view is detached from the window.
        if (isAttachedToWindow) {
            // Adds the listener first, then re-checks attachment, so a detach in between leaves no
            // listener registered.
            addOnLayoutChangeListener(listener)
            if (!isAttachedToWindow) {
                removeOnLayoutChangeListener(listener)
            } else {
                // While attached, a one-shot detach watcher removes the layout listener.
                addOnAttachStateChangeListener(DetachLayoutListener(this, this, listener))
            }
        } else {
            // Not yet attached: wait for the first attach, then register the same way.
            addOnAttachStateChangeListener(AttachLayoutListener(this, this, listener))
        }
    }
// endregion
}
