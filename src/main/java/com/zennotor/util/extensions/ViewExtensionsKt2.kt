/*
 * Collects View, Activity and EditText extensions for resource lookup, soft-keyboard hiding, click
 * wiring, accessibility behaviour and cursor tinting. Three of the accessibility helpers first
 * check that the system AccessibilityManager is enabled and do nothing otherwise. The announcement
 * helper makes that check inside a posted runnable, so it is judged when the runnable runs rather
 * than at call time. Cursor tinting branches on SDK level: API 29 and up tints the public
 * textCursorDrawable, while older levels reach into private TextView and Editor fields by
 * reflection and turn any failure into a log entry.
 */
package com.zennotor.util.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import timber.log.Timber

/**
 * Returns the typeface asset path as is, e.g. "fonts/blablabla.ttf"
 */
fun String.typefacePath(): String =
    this

/**
 * Replaces any accessibility delegate already set on the view. The node first gets its default
 * info from super, then loses its click and long-click actions and flags, so screen readers stop
 * offering those actions; touch clicks are unaffected because only the node info changes.
 */
fun View.hideAccessibilityActions() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
            info.removeAction(action)
            info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
            info.isClickable = false
            info.isLongClickable = false
        }
    })
}

fun View.getDimension2(id: Int): Float {
    return resources.getDimension(id)
}


/**
 * The Boolean from getGlobalVisibleRect is dropped, so callers get only the rect and cannot tell
 * from it whether any part of the view is visible.
 */
fun View.getVisibleRect(): Rect = Rect().also { getGlobalVisibleRect(it) }

@Suppress("unused")
fun View.loadDrawable(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

@Suppress("unused")
fun Activity?.hideKeyboard(flag: Int = 0) {
    // A null receiver and an activity with no focused view both return silently, because the
    // focused view is what supplies the window token.
    this ?: return
    val viewToFocus = currentFocus ?: return
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(viewToFocus.windowToken, flag)
}

fun View.hideKeyboardFromView(flag: Int = 0) {
    val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
    // A null service ends the call early without hiding anything.
    val inputManager = systemService as InputMethodManager? ?: return
    inputManager.hideSoftInputFromWindow(windowToken, flag)
}

@Suppress("unused")
val View.isRunningOnDevice: Boolean
    get() = !isInEditMode

/**
 * The generic receiver lets the lambda receive the view as its concrete type, for example a
 * TextView, without casting. It replaces any click listener set before.
 */
fun <T : View> T.setClickAction(
    action: (T) -> Unit
) {
    setOnClickListener {
        action.invoke(this)
    }
}

/**
 * Makes screen readers announce the provided [announcement] text.
 *
 * When [shouldSetContentDescription] is true the view's content description is updated first.
 */
fun View.announceForAccessibility(
    announcement: String,
    shouldSetContentDescription: Boolean = true
) {
    // The work is posted to the view's message queue, so it runs on the UI thread after messages
    // already queued, and the enabled check reflects the state at that moment.
    post {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        if (accessibilityManager?.isEnabled != true) return@post

        // With a content description, the view itself sends TYPE_ANNOUNCEMENT. Otherwise a
        // standalone event carrying the text goes straight through the manager and
        // contentDescription is left untouched.
        if (shouldSetContentDescription) {
            contentDescription = announcement
            sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        } else {
            val event = AccessibilityEvent.obtain().apply {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                text.add(announcement)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }
}

/**
 * Moves accessibility focus to this view by sending the appropriate accessibility event.
 */
fun View.requestAccessibilityFocus() {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (accessibilityManager?.isEnabled != true) return

    // Only the event is sent. No focus action is performed on the node, unlike
    // focusEditTextForAccessibility, which does both.
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
}

/**
 * Ensures the [EditText] gets accessibility focus if an accessibility service is active.
 */
@SuppressLint("AccessibilityFocus")
fun EditText.focusEditTextForAccessibility() {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    if (accessibilityManager?.isEnabled != true) return

    // The focus action is performed with no arguments before the focused event is sent.
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
}

/**
 * Changes the drawable used by the [EditText] to create the cursor, erasing any theming and hardcoding the [color] value provided
 *
 * Below API 29 this relies on the hidden api
 */
fun EditText.setCursorColor(color: Int) {
    // Q is API 29, the level where textCursorDrawable and BlendModeColorFilter are available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setCursorColorModern(color)
    } else {
        setCursorColorLegacy(color)
    }
}

/**
 * Legacy approach which uses the hidden api to retrieve the cursorDrawable, which we set a color to.
 * Avoid using it when targeting API 29 and above
 */
@SuppressLint("SoonBlockedPrivateApi")
private fun EditText.setCursorColorLegacy(color: Int) {
    try {
        val textViewClass = TextView::class.java

        // Two slots because the array itself is what gets stored in mCursorDrawable. Both slots
        // end up holding the same tinted drawable instance.
        val drawableHolder = arrayOfNulls<Drawable>(2)

        // Reads the private resource id of this TextView's cursor drawable.
        val cursorResource = textViewClass
            .getDeclaredField("mCursorDrawableRes")
            .apply { isAccessible = true }
            .getInt(this)

        val editorField = textViewClass
            .getDeclaredField("mEditor")
            .apply { isAccessible = true }
            .get(this)

        drawableHolder[0] = ContextCompat.getDrawable(context, cursorResource)
        drawableHolder[1] = drawableHolder[0]

        // If getDrawable returned null, the non-null assertion throws here and the generic catch
        // below logs it.
        drawableHolder[0]!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        val editorClass = editorField.javaClass

        // Checks that the runtime Editor class declares the field. If it does not, the tinted
        // drawable is built but never installed, and nothing is logged.
        val hasUpdate = editorClass.declaredFields
            .map { it.name }
            .contains("mCursorDrawable")

        if (hasUpdate) {
            editorClass
                .getDeclaredField("mCursorDrawable")
                .apply { isAccessible = true }
                .set(editorField, drawableHolder)
        }
    } catch (e: NoSuchFieldException) {
        // A missing field is logged as a warning and any other failure as an error. Neither is
        // rethrown, so the view keeps its existing cursor.
        Timber.w(e, "set mCursorDrawable color failed in: setInputTextBackground")
    } catch (e: Exception) {
        Timber.e(e, "set cursor color failed in: setInputTextBackground")
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun EditText.setCursorColorModern(color: Int) {
    // When the view has no cursor drawable, nothing happens.
    textCursorDrawable?.apply {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    }
}
