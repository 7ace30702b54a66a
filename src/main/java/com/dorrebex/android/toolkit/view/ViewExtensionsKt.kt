/*
 * Extension helpers for Android views: searching and iterating view trees, running work on attach,
 * detach or after layout, and adjusting visibility, margins, padding and backgrounds. They also
 * cover geometry, popups, inflation, the soft keyboard and window insets. The tree searches build
 * on two walkers, findAll and findFirst, and the typed, checked and iterating variants all
 * delegate to them. Several helpers act at once if the view is already laid out or attached, and
 * otherwise register a one-shot listener that removes itself before doing the work.
 */
@file:JvmName("ViewExtensionsKt")

package com.dorrebex.android.toolkit.view

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.PopupWindowCompat
import com.dorrebex.android.base.interfaces.VoidAction as Action
import com.dorrebex.android.base.interfaces.ValueAction as ParametrizedAction
import com.dorrebex.android.base.interfaces.executeWithNull
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.toolkit.ContextProvider
import com.dorrebex.android.toolkit.dpToPixel
import com.dorrebex.android.toolkit.contentView
import com.dorrebex.android.toolkit.inputMethodManager
import com.dorrebex.android.toolkit.inContextProvider
import com.dorrebex.android.toolkit.setDecorFitsSystemWindows
import com.dorrebex.android.toolkit.updateMarginsToFitBetweenImeAndSystemBars
import kotlin.reflect.KClass

/**
 * Walks children depth-first, adding each matching child before its matching descendants; the
 * receiver itself is never tested. For example, A holding B (which holds C) and D gives [B, C, D]
 * when recursive, but only [B, D] when not.
 */
fun ViewGroup.findAll(recursive: Boolean = true, predicate: (View) -> Boolean): List<View> {
    val result = mutableListOf<View>()
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (recursive) {
            val branch = mutableListOf<View>()
            if (predicate(child)) {
                branch += child
            }
            if (child is ViewGroup) {
                branch += child.findAll(true, predicate)
            }
            result += branch
        } else {
            if (predicate(child)) {
                result += child
            }
        }
    }
    return result
}

/**
 * Every element in the list passed `is T`, so the unchecked cast only relabels the list's element
 * type.
 */
inline fun <reified T : Any> ViewGroup.findAll(recursive: Boolean = true): List<T> =
    findAll(recursive) { it is T } as List<T>

fun ViewGroup.collectAll(recursive: Boolean = true): List<View> = findAll(recursive) { true }

/**
 * The listener removes itself before running the action, so the action runs for one attach only,
 * even if the view is attached again later.
 */
fun <V : View> V.doOnNextAttach(action: (V) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            removeOnAttachStateChangeListener(this)
            action(this@doOnNextAttach)
        }
        override fun onViewDetachedFromWindow(v: View) { }
    })
}

inline fun <reified T : Any> View.findFirstParent(): T? =
    findFirstParent(this, T::class.java)

/**
 * Unlike findAll, this defaults to direct children only.
 */
fun ViewGroup.forEach(recursive: Boolean = false, action: (child: View) -> Unit) {
    collectAll(recursive).forEach(action)
}

/**
 * In recursive mode the index is the position in the flattened depth-first list, not the child's
 * index in its own parent.
 */
fun ViewGroup.forEachIndexed(recursive: Boolean = false, action: (index: Int, child: View) -> Unit) {
    collectAll(recursive).forEachIndexed(action)
}

/**
 * Non-recursive by default, so only direct children that are T are checked.
 */
inline fun <reified T : Checkable> ViewGroup.findChecked(recursive: Boolean = false): List<T> =
    findAll<T>(recursive).filter { it.isChecked }

inline fun <reified T : Checkable> ViewGroup.findFirstChecked(recursive: Boolean = false): T? =
    findFirstOf<T>(recursive) { it.isChecked }

inline fun <reified T> ViewGroup.findFirstOf(
    searchRecursive: Boolean = false,
    noinline predicate: (view: T) -> Boolean = { true }
): T? = findFirst(searchRecursive) { it is T && predicate(it) } as T?

inline fun <reified T> View?.findFirstOf(
    searchRecursive: Boolean = false,
    noinline predicate: (view: T) -> Boolean = { true }
): T? {
    // The receiver is tested before its children; a null or non-group receiver that fails the test
    // yields null.
    return if (this is T && predicate(this)) {
        this
    } else {
        (this as? ViewGroup)?.findFirst(searchRecursive) { it is T && predicate(it) }
    } as T?
}

/**
 * T is not reified here, so the type test uses the runtime class through isInstance before the
 * cast to T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ViewGroup.findFirstOf(
    type: KClass<T>,
    searchRecursive: Boolean = false,
    predicate: (T) -> Boolean = { true }
): T? = findFirst(searchRecursive) { type.java.isInstance(it) && predicate(it as T) } as T?

fun View.findFirst(searchRecursive: Boolean, predicate: (View) -> Boolean): View? =
    if (predicate(this)) {
        this
    } else if (this is ViewGroup) {
        // Smart-cast dispatch to the ViewGroup overload, which tests children but not the receiver
        // again.
        this.findFirst(searchRecursive, predicate)
    } else {
        null
    }

/**
 * The search stops at the first match in depth-first order, and it descends into a child group
 * only when searchRecursive is true.
 */
fun ViewGroup.findFirst(searchRecursive: Boolean, predicate: (View) -> Boolean): View? {
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (predicate(child)) {
            return child
        } else if (searchRecursive && child is ViewGroup) {
            child.findFirst(searchRecursive, predicate)?.let { return it }
        }
    }
    return null
}

/**
 * Runs immediately if already attached; otherwise waits for the next attach, once.
 */
fun <V : View> V.onAttachToWindow(action: (V) -> Unit) {
    if (ViewCompat.isAttachedToWindow(this)) {
        action(this)
    } else {
        doOnNextAttach(action)
    }
}

/**
 * Without oneTime, the action runs on every detach for as long as the view lives.
 */
fun <V : View> V.onDetachFromWindow(oneTime: Boolean = false, action: (V) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // doNothing
        }

        override fun onViewDetachedFromWindow(v: View) {
            action(this@onDetachFromWindow)
            if (oneTime) {
                removeOnAttachStateChangeListener(this)
            }
        }
    })
}

fun Iterable<View>.showOrHide(showIf: Boolean) {
    forEach { it.showOrHide(showIf) }
}

fun View.showOrHide(showIf: Boolean) {
    setViewVisibility(this, showIf)
}

fun View.showOrInvisible(showIf: Boolean) {
    setViewVisibility(this, showIf, View.INVISIBLE)
}

/**
 * Reassigning layoutParams makes the view request a new layout; the cast requires that params are
 * already set.
 */
fun View.updateLayoutHeight(height: Int) {
    val layoutParams = layoutParams as ViewGroup.LayoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

/**
 * Requires margin-capable params from the parent; the edited params are set back so the change
 * triggers layout.
 */
fun View.updateMargins(update: ViewGroup.MarginLayoutParams.() -> Unit) {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    update(layoutParams)
    this.layoutParams = layoutParams
}

/**
 * Replaces all four margins with the inset values, discarding any margins set before.
 */
fun View.updateMarginsToFit(insets: Insets) {
    updateMargins {
        bottomMargin = insets.bottom
        topMargin = insets.top
        leftMargin = insets.left
        rightMargin = insets.right
    }
}

/**
 * These setters keep the other three sides and work in left/right terms, not start/end.
 */
fun View.setPaddingBottom(px: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, px)
}

fun View.setPaddingLeft(px: Int) {
    setPadding(px, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(px: Int) {
    setPadding(paddingLeft, paddingTop, px, paddingBottom)
}

fun View.setPaddingTop(px: Int) {
    setPadding(paddingLeft, px, paddingRight, paddingBottom)
}

/**
 * Example: a 1080 px wide display and a visible left edge at 300 px give 780.
 */
fun View.getDistanceFromLeftToRightDisplayBorder(): Int =
    resources.displayMetrics.widthPixels - globalVisibleLeft

/**
 * Each getter allocates a new Rect and recomputes the visible rectangle, so read the rect once
 * when several edges are needed.
 */
val View.globalVisibleBottom: Int get() = getGlobalVisibleRect().bottom
val View.globalVisibleLeft: Int get() = getGlobalVisibleRect().left
fun View.getGlobalVisibleRect(): Rect = Rect().also { getGlobalVisibleRect(it) }
val View.globalVisibleRight: Int get() = getGlobalVisibleRect().right
val View.globalVisibleTop: Int get() = getGlobalVisibleRect().top
fun View.getHitRect(): Rect = Rect().also { getHitRect(it) }
fun View.getHitRectF(): RectF = RectF(getHitRect())
/**
 * The hit rect starts in the direct parent's coordinates and is then converted to those of the
 * given parent.
 */
fun View.getHitRectInParent(parent: ViewGroup): Rect = getRectInParent(getHitRect(), parent)

fun View.getLocationInWindow(): Point {
    val location = IntArray(2)
    this.getLocationInWindow(location)
    return Point(location[0], location[1])
}

fun View.getLocationOnScreen(): Point {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return Point(location[0], location[1])
}

/**
 * Climbs from the nearest parent outward, skipping non-ViewGroup parents; the border is added
 * last, so the list ends with it.
 */
fun View.getParentsUntilInclusive(borderParent: ViewGroup): List<ViewGroup> {
    val result = mutableListOf<ViewGroup>()
    var parent = this.parent
    while (parent != borderParent) {
        if (parent is ViewGroup) {
            result.add(parent)
        }
        parent = parent.parent
    }
    result.add(borderParent)
    return result
}

/**
 * A rect already in the direct parent's coordinates needs no change when that parent is the
 * target; otherwise it is shifted into the target's coordinate space.
 */
fun View.getRectInParent(rect: Rect, parent: ViewGroup): Rect {
    val directParent = this.parent
    if (directParent != parent && directParent is View) {
        parent.offsetDescendantRectToMyCoords(directParent, rect)
    }
    return rect
}

/**
 * Enables this view only while every paired text view holds at least its minimum length; for
 * example, with (a, 3) and (b, 1), the view is enabled only once a has 3 characters and b has 1.
 * The listeners are never removed.
 */
fun View.enableOnTextLengthChange(vararg changingTextViews: Pair<TextView, Int>) {
    fun getAllHaveMinimalLength() =
        changingTextViews.all { (textView, minimalLength) ->
            textView.length() >= minimalLength
        }

    val allHaveMinimalLength = getAllHaveMinimalLength()

    changingTextViews.forEach { (textView, _) ->
        textView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isEnabled = getAllHaveMinimalLength()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
        })
    }

    // Sets the initial state from the texts already present, since the watchers only react to
    // later edits.
    isEnabled = allHaveMinimalLength
}

fun View.setOnClickListener(action: Action) = setOnClickListener {
    action.run()
}

/**
 * The clicked view is not passed on to the action.
 */
fun View.setOnClickListener(action: ParametrizedAction<Any?>) = setOnClickListener {
    action.executeWithNull()
}

/**
 * Setting a background can replace padding with the drawable's own padding, so the relative
 * padding is saved first and restored afterwards.
 */
fun View.setBackgroundWithoutResettingPadding(background: Drawable) {
    val bottom = paddingBottom
    val start = paddingStart
    val end = paddingEnd
    val top = paddingTop

    setBackground(background)
    setPaddingRelative(start, top, end, bottom)
}

fun View.setBackgroundWithoutResettingPadding(@DrawableRes backgroundResId: Int) {
    val bottom = paddingBottom
    val start = paddingStart
    val end = paddingEnd
    val top = paddingTop

    setBackgroundResource(backgroundResId)
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Provides a [ContextProvider] for [block] lambda.
 *
 * For usage documentation and examples see [com.dorrebex.android.toolkit.inContextProvider].
 */
inline fun <T> View.inContextProvider(noinline block: ContextProvider.() -> T): T =
    context.inContextProvider(block)

fun View.hideKeyboard() {
    // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown explicitly.
    inputMethodManager().hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.inputMethodManager(): InputMethodManager = context.inputMethodManager

/**
 * Calls [onShown] when the visible window frame shrinks by more than 80 dp and [onHidden] when it grows by more
 * than 80 dp, which likely means that the keyboard was shown or hidden.
 */
fun View.registerOnPossibleKeyboardShown(onShown: () -> Unit, onHidden: () -> Unit) {
    // Holds the covered height from the previous layout pass; starting at 0 treats the first pass
    // as a change from an uncovered window.
    var previousOffset = 0
    val minChangeOnKeyboardShown = context.dpToPixel(80)

    viewTreeObserver.addOnGlobalLayoutListener {
        val editTextRect = Rect()
        getWindowVisibleDisplayFrame(editTextRect)
        val screenHeight: Int = rootView.height
        // Height of the root view hidden below the visible frame, such as by the keyboard.
        val keypadHeight = screenHeight - editTextRect.bottom
        // Example: if the covered height goes from 0 to 600 px and the threshold comes to 200 px,
        // the difference is -600, which calls onShown. A later change from 600 back to 0 gives
        // +600, which calls onHidden.
        val offsetDifference = previousOffset - keypadHeight
        previousOffset = keypadHeight
        if (offsetDifference < -minChangeOnKeyboardShown) {
            onShown()
        } else if (offsetDifference > minChangeOnKeyboardShown) {
            onHidden()
        }
    }
}

/**
 * Turns off decor fitting so the activity receives the insets itself. On each inset dispatch, the
 * callback is told whether the IME is visible and then the content view's margins are refitted.
 * This replaces any inset listener already set on this view.
 */
fun View.resizeWindowOnImeWindowInsetsVisibilityChangeAnd(activity: Activity, action: (imeVisible: Boolean) -> Unit) {
    activity.setDecorFitsSystemWindows(false)
    setOnApplyWindowInsetsListenerCompat { _, insets: WindowInsetsCompat ->
        action(insets.isImeVisible)
        activity.contentView.updateMarginsToFitBetweenImeAndSystemBars(insets)
        // The insets are returned unchanged.
        insets
    }
}

/**
 * If layout is pending, scrolling waits for the next layout change so it applies to the final
 * size; the listener removes itself so it scrolls once.
 */
fun View.scrollToOnLayout(x: Int, y: Int) {
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        scrollTo(x, y)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                view.scrollTo(x, y)
            }
        })
    }
}

/**
 * The other axis is set to 0, not kept.
 */
fun View.scrollToXOnLayout(x: Int) {
    scrollToOnLayout(x, 0)
}

fun View.scrollToYOnLayout(y: Int) {
    scrollToOnLayout(0, y)
}

/**
 * Asks the parents to scroll so that the whole drawing area of this view is visible on screen.
 */
fun View.scrollToViewOnScreen() {
    val rect = Rect()
    getDrawingRect(rect)
    // Passing true asks for an immediate scroll rather than an animated one.
    requestRectangleOnScreen(rect, true)
}

fun View.setBackgroundTint(@ColorInt color: Int) {
    // Uses the same tint for every state.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

fun View.setLayoutParams(width: Int, height: Int) {
    // Replaces the params with plain ones, dropping margins and any parent-specific settings.
    layoutParams = ViewGroup.LayoutParams(width, height)
}

fun View.setOnApplyWindowInsetsListenerCompat(listener: OnApplyWindowInsetsListener) {
    ViewCompat.setOnApplyWindowInsetsListener(this, listener)
}

fun View.setTransparentBackground() {
    setBackgroundColor(Color.TRANSPARENT)
}

fun View.show() {
    setVisibilityIfDifferent(this, View.VISIBLE)
}

fun View.hide() {
    setVisibilityIfDifferent(this, View.GONE)
}

fun View.makeInvisible() {
    setVisibilityIfDifferent(this, View.INVISIBLE)
}

fun <V : View> V.showPopup(
    content: V,
    setup: (V, PopupWindow) -> Unit = { _, _ -> },
    xOffset: Int = 0, yOffset: Int = 0
) {
    fun buildPopupWindow(): PopupWindow {
        // The popup spans the parent's width and wraps its content's height; setting a background
        // drawable lets it handle outside touches, and setOverlapAnchor(false) places it below the
        // anchor, not over it.
        return PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            PopupWindowCompat.setOverlapAnchor(this, false)
        }
    }

    // As with scrollToOnLayout, the popup is shown only once the anchor has a settled layout;
    // setup always runs before showing, so it can still change the window.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        val window = buildPopupWindow()
        setup(content, window)
        PopupWindowCompat.showAsDropDown(window, this, xOffset, yOffset, Gravity.BOTTOM)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                val window = buildPopupWindow()
                setup(content, window)
                PopupWindowCompat.showAsDropDown(window, this@showPopup, xOffset, yOffset, Gravity.BOTTOM)
            }
        })
    }
}

fun ViewGroup.addView(@LayoutRes layoutId: Int) {
    inflateChild<View>(layoutId, true)
}

@Suppress("UNCHECKED_CAST")
fun <V : View?> ViewGroup.inflateChild(@LayoutRes layoutId: Int, attach: Boolean = false): V =
    LayoutInflater.from(context).inflate(layoutId, this, attach) as V

/**
 * The mapper receives the checked button id, which is -1 when nothing is checked.
 */
inline fun <T> RadioGroup.getChecked(checkedIdToOption: (checkedId: Int) -> T?): T? {
    val result = checkedIdToOption(checkedRadioButtonId)
    return result
}
