/*
 * Provides helpers for Android view accessibility: checks for whether assistive features are
 * active, switches for node importance and focus, and custom accessibility node info. In
 * scroll-on-focus, setupScrollOnFocus watches a RecyclerView that uses a LinearLayoutManager. Each
 * attached child whose holder is an AccessibilityDelegateHolder gets a delegate from
 * buildScrollAccessibilityDelegate, which scrolls the list when that child gains accessibility
 * focus outside the completely visible range. The Context checks combine AccessibilityManager
 * state, font scale and the list of enabled services. The composable variants read font scale and
 * TalkBack state from composition locals instead. The last extensions wrap text into
 * AccessibleString, pairing annotated display text with a second string.
 */
package app.common.view

import accessibility.LocalTalkBackEnabled as LocalTalkBack
import accessibility.isTalkBackOverridden
import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import accessibility2.AccessibilityDelegateHolder
import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnono.flame.components.utils.AccessibleString

/**
 * Builds a new delegate on every call, bound to the single child view passed in, so each list item
 * needs its own instance.
 */
fun createScrollAccessibilityDelegate(recyclerView: RecyclerView, view: View, linearLayoutManager: LinearLayoutManager): View.AccessibilityDelegate = buildScrollAccessibilityDelegate(recyclerView, view, linearLayoutManager)

/**
 * Counterpart of setAccessibilityFocus; it only performs the clear action and sends no event.
 */
inline fun View.clearAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
}

private fun buildScrollAccessibilityDelegate(recyclerView: RecyclerView, view: View, linearLayoutManager: LinearLayoutManager): View.AccessibilityDelegate =
    object : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                // The position is looked up when the event fires rather than when the delegate is
                // built, so a recycled view reports the item it currently shows.
                val position = recyclerView.getChildLayoutPosition(view)
                // Items cut off at an edge count as outside. For example, if items 3 to 7 are
                // completely visible, focus on item 9 or on a half-shown item 8 scrolls, and focus
                // on item 5 does not.
                if (position < linearLayoutManager.findFirstCompletelyVisibleItemPosition() ||
                    position > linearLayoutManager.findLastCompletelyVisibleItemPosition()
                ) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
            // Forwarding to super is what actually dispatches the event; returning without it
            // would silence the focus announcement.
            super.sendAccessibilityEvent(host, eventType)
        }
    }

/**
 * When false, the view itself is skipped but its children stay reachable, unlike
 * setAccessibilityImportantNoDescendants.
 */
public fun View.setAccessibilityImportant(value: Boolean) {
    importantForAccessibility = if (value)
        View.IMPORTANT_FOR_ACCESSIBILITY_YES else
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/**
 * When false, the whole subtree is hidden from accessibility services, not just this view.
 */
public fun View.setAccessibilityImportantNoDescendants(value: Boolean) {
    importantForAccessibility = if (value)
        View.IMPORTANT_FOR_ACCESSIBILITY_YES else
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
}

/**
 * Elvis binds tighter than ||, so the expression reads as (touch exploration on and not
 * overridden, or false when there is no manager) || large font || Switch Access.
 */
public val Context.isAccessibilityEnabled: Boolean
    get() = ContextCompat.getSystemService(this, AccessibilityManager::class.java)?.run {
        isEnabled && isTouchExplorationEnabled && !isTalkBackOverridden()
    } ?: false || isFontScalingEnabled || isSwitchAccessEnabled

/**
 * The TalkBack term comes from the LocalTalkBack composition local instead of
 * AccessibilityManager. Switch Access is still queried through the Context on each call.
 */
@Composable
public fun isAccessibilityEnabledComposable(): Boolean =
    (isFontScalingEnabledComposable() || LocalTalkBack.current) || isSwitchAccessEnabledComposable()

/**
 * Reports the raw system state and does not consult isTalkBackOverridden, unlike
 * isAccessibilityEnabled.
 */
public val Context.isScreenReaderEnabled: Boolean
    get() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).run {
        isEnabled && isTouchExplorationEnabled
    }

/**
 * Same 1.3 threshold as the composable variant: a scale of 1.3 gives true and 1.15 gives false.
 */
public val Context.isFontScalingEnabled: Boolean
    get() = resources.configuration.fontScale >= 1.3f

@Composable
public fun isFontScalingEnabledComposable(): Boolean =
    LocalDensity.current.fontScale >= 1.3f

/**
 * -1 sets every bit of the feedback-type mask, so services of all feedback types are searched. The
 * match is on the exact, case-sensitive service class name.
 */
public val Context.isSwitchAccessEnabled: Boolean
    get() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        .getEnabledAccessibilityServiceList(-1).find {
            it.resolveInfo.serviceInfo.name.equals(
                "com.android.switchaccess.SwitchAccessService",
                ignoreCase = false
            )
        } != null

@Composable
public fun isSwitchAccessEnabledComposable(): Boolean =
    LocalContext.current.isSwitchAccessEnabled

public fun setupScrollOnFocus(
    recyclerView: RecyclerView,
) {
    // The delegate needs the LinearLayoutManager visible-item range, so other layout managers get
    // no listener at all.
    if (recyclerView.layoutManager !is LinearLayoutManager) return
    recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val holder = recyclerView.getChildViewHolder(view)
            // Only holders implementing AccessibilityDelegateHolder are changed. The delegate is
            // replaced on every attach, so a recycled view always carries one bound to its own
            // view.
            if (holder is AccessibilityDelegateHolder) {
                holder.setAccessibilityDelegate(
                    createScrollAccessibilityDelegate(
                        recyclerView,
                        view,
                        recyclerView.layoutManager as LinearLayoutManager
                    )
                )
            }
        }

        // Nothing is removed on detach; the last delegate stays until the next attach replaces it.
        override fun onChildViewDetachedFromWindow(view: View) {}
    })
}

/**
 * Both decorView and peekDecorView are marked not important for accessibility, and the title
 * becomes a single space.
 */
public fun androidx.appcompat.app.AppCompatActivity.clearWindowAccessibility() {
    window?.run {
        decorView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        peekDecorView()?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
    title = " "
}

/**
 * Sends the focused event after the action. On a list child carrying the scroll delegate, this
 * event can scroll the list to the item.
 */
inline fun View.setAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
}

inline fun View.setScreenReaderFocusable(value: Boolean) {
    // isScreenReaderFocusable exists only from API 28, so on older versions this call does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isScreenReaderFocusable = value
    }
}

/**
 * Set not `null` values to view;
 * @param viewId Sets the view's resource id in the node.
 * @param clickLabel Sets the localized label for this node.
 * @param focusable Sets whether this node is focusable and clickable.
 * @param heading Sets whether this node represents a heading.
 * @param editable Sets whether this node represents an editable text.
 * @param selected Sets whether this node is selected or not.
 * @param tooltipText Sets the tooltip text of this node.
 * @param labelFor Sets the node on which this associated label is
 * Sets the id of the node on which this associated label is (e.g. an EditText without hint)
 * @param labeledBy Sets the id of the node which is labeling this object (e.g. TextView describing an EditText)
 */
fun View.setAccessibilityInfo(
    viewId: String? = null,
    clickLabel: CharSequence? = null,
    focusable: Boolean? = null,
    heading: Boolean? = null,
    editable: Boolean? = null,
    selected: Boolean? = null,
    tooltipText: CharSequence? = null,
    labelFor: View? = null,
    labeledBy: View? = null,
) {
    // Replaces any delegate already on the view, including the scroll delegate, so a second call
    // keeps only the second call's values.
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // Defaults are filled first, and only non-null arguments override them afterwards; a
            // null argument leaves the default node value.
            super.onInitializeAccessibilityNodeInfo(host, info)

            val clickLabel = clickLabel
            val viewId = viewId
            val heading = heading
            val editable = editable
            val tooltip = tooltipText
            val labelFor = labelFor
            val labeledBy = labeledBy
            val focusable = focusable
            val selected = selected

            if (clickLabel != null) {
                // The labelled click action changes what the screen reader announces but does not
                // by itself mark the node clickable.
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        clickLabel,
                    ),
                )
            }

            if (viewId != null) info.viewIdResourceName = viewId
            if (heading != null) info.isHeading = heading
            if (editable != null) info.isEditable = editable
            if (tooltip != null) info.tooltipText = tooltip
            if (labelFor != null) info.setLabelFor(labelFor)
            if (labeledBy != null) info.setLabeledBy(labeledBy)

            // A single focusable argument sets clickable and focusable together, so they cannot be
            // set apart here.
            if (focusable != null) {
                val isFocusable = focusable
                info.isClickable = isFocusable
                info.isFocusable = isFocusable
            }

            // isClickable is also set for focusable above; when both arguments are given, this
            // later call decides the value left on the node.
            if (selected != null) {
                val isSelected = selected
                val selectAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SELECT
                // Selected true adds ACTION_SELECT, and false removes it from the node.
                if (isSelected) {
                    info.addAction(selectAction)
                } else {
                    info.removeAction(selectAction)
                }
                info.isClickable = isSelected
            }
        }
    })
}

/**
 * Converts [CharSequence] to [AccessibleString]
 */
public fun CharSequence.toAccessibilityCharSequence(): AccessibleString =
    AccessibleString(toAnnotatedString(), toString())

/**
 * Converts [String] to [AccessibleString].
 */
public fun String.toAccessibilityString(): AccessibleString =
    AccessibleString(plainToAnnotatedString(), this)

/**
 * Create [AccessibleString] with the given [contentDescription].
 */
fun String.toAccessibilityStringWithDescription(
    contentDescription: String,
): AccessibleString =
    AccessibleString(plainToAnnotatedString(), contentDescription)
