/*
 * View extensions for visibility, tinting, text resources, scrolling and throttled clicks. The
 * delegates from textProperty and visibilityProperty write straight to the view and then call the
 * optional callback. Throttled click listeners all compare against one timestamp in
 * TimestampHolder, so an accepted click on any view blocks clicks on every other view for the
 * interval.
 */
package app.common.view

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import app.util.android.TimestampHolder
import com.calnono.one.presentation.extension.ScrollDirection
import java.io.Closeable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun TextView.setTextOrHide(value: CharSequence) {
    // Blank text hides the view with GONE and leaves the previous text in place.
    val isVisible = !value.isBlank()

    if (isVisible) {
        this.text = value
    }

    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * getDimension already returns pixels, so the size is applied as px to avoid scaling it a second
 * time.
 */
fun TextView.setTextSizeRes(@DimenRes id: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(id))

fun View.setBackgroundTint(@ColorInt color: Int, tintMode: PorterDuff.Mode) {
    backgroundTintList = ColorStateList.valueOf(color)
    backgroundTintMode = tintMode
}

fun ImageView.setImageTint(@ColorInt color: Int) {
    imageTintList = ColorStateList.valueOf(color)
    imageTintMode = PorterDuff.Mode.SRC_IN
}

fun View.toggleVisibility() {
    if (visibility == View.VISIBLE) {
        setGone()
    } else {
        setVisible()
    }
}

fun TextView.textProperty(onChanged: ((CharSequence) -> Unit)? = null) = object : ReadWriteProperty<Any?, CharSequence> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence {
        return this@textProperty.text
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence) {
        this@textProperty.text = value
        onChanged?.invoke(value)
    }
}

fun View.visibilityProperty(onChanged: ((Boolean) -> Unit)? = null) = object : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Both INVISIBLE and GONE read as false, while setting false always uses GONE.
        return this@visibilityProperty.visibility == View.VISIBLE
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        this@visibilityProperty.visibility = if (value) View.VISIBLE else View.GONE
        onChanged?.invoke(value)
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun CompoundButton.setCheckedSilently(value: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    // The listener is detached while setting the value so the change does not fire it, then the
    // given listener is installed, replacing any earlier one.
    setOnCheckedChangeListener(null)
    this.isChecked = value
    setOnCheckedChangeListener(listener)
}

// Clicks are throttled against one timestamp shared by all views
internal fun throttledClick(
    interval: Long,
    block: View.OnClickListener,
    
) : (View) -> Unit = { view ->
    val currentTimestamp = SystemClock.elapsedRealtime()

    if (currentTimestamp - TimestampHolder.getTimestamp() > interval) {
        // A click passes only when strictly more than interval ms have passed since the last
        // accepted click on any view: with 450, a click 450 ms later is dropped and one 451 ms
        // later runs.
        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
        block.onClick(view)
    }
}

internal fun throttledClickDefault(block: View.OnClickListener) = throttledClick( 450L,  block)

fun View.setGone() {
    visibility = View.GONE
}

fun ViewGroup.inflateLayout(resource: Int, attachToRoot: Boolean): View {
    return LayoutInflater.from(context).inflate(resource, this, attachToRoot)
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun NestedScrollView.isScrolledDown() = scrollY > 0

fun View.setTransparent(isTransparent: Boolean) {
    alpha = if (isTransparent) 0f else 1f
}

/**
 * The returned Closeable's close() clears whatever scroll listener the view has at that moment,
 * including one set after this call.
 */
fun NestedScrollView.setOnScrollListener(function: (NestedScrollView, Int, Int, Int, Int) -> Unit) = object : Closeable {
    init {
        setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            function(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }
    override fun close() {
        setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }
}

fun View.animateRotation(value: Float) {
    animate().rotation(value).start()
}

/**
 * Posted so the scroll runs after pending layout, when child bounds and height are known.
 */
fun NestedScrollView.scrollToEdge(direction: ScrollDirection, smooth: Boolean = true) = post {
    when (direction) {
        ScrollDirection.TOP -> {
            if (smooth) smoothScrollTo(0, 0) else scrollTo(0, 0)
        }

        ScrollDirection.BOTTOM -> {
            val child = getChildAt(childCount - 1)
            // The gap between the last child's bottom plus padding and the visible bottom edge:
            // child bottom 2000, padding 0, scrollY 500 and height 1000 give a scroll of 500.
            val diff = child.bottom + paddingBottom - (scrollY + height)

            if (smooth) smoothScrollBy(0, diff) else scrollBy(0, diff)
        }
    }
}

fun TextView.setTextColorRes(@ColorRes id: Int) = setTextColor(getColorCompat(id))

fun TextView.setTypefaceRes(@FontRes id: Int) {
    typeface = ResourcesCompat.getFont(context, id)
}

fun View.setThrottledClickListener(interval: Long, onClick: View.OnClickListener?) {
    val throttledListener = onClick?.let { throttledClick(interval, it) }

    setOnClickListener(throttledListener)
    // Button accessibility info is set only when a listener is given; passing null just clears the
    // click listener.
    if (onClick != null) {
        setAccessibilityInfo(className = Button::class.java.name)
    }
}

fun View.setDefaultThrottledClickListener(onClick: View.OnClickListener?) {
    val throttledListener = onClick?.let { throttledClickDefault(it) }

    setOnClickListener(throttledListener)
    if (onClick != null) {
        setAccessibilityInfo(className = Button::class.java.name)
    }
}
