/*
 * Shows a toast-styled banner at the top of the window in a PopupWindow. showPopupWindow turns the
 * CharSequence texts into AnnotatedString, gets the popup content from createPopupWindowContent,
 * picks focusability from accessibility state, and shows the popup at once.
 * createPopupWindowContent wraps a ComposeView that renders FlameToast inside a FrameLayout, which
 * carries the anchor view's lifecycle and saved-state owners. The caller gets the PopupWindow back
 * and is the one who dismisses it; onCloseClick is only wired to the toast's close action.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import accessibility.isTalkBackOverridden
import accessibility.toAnnotatedString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.calnono.flame.components.view.v2.alert.toast.FlameToast
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import style.AnimationStyles

private fun createPopupWindowContent(
    view: View,
    title: AnnotatedString?,
    subTitle: AnnotatedString,
    iconResId: Int,
    onCloseClick: () -> Unit
): View {
    val composeView = ComposeView(view.context).apply {
        // Disposes the composition when the popup's view is detached, so dismissing the popup
        // releases the toast's Compose resources.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        setContent {
            FlameToast(
                accessibility = ToastAccessibilityBuilder().apply {
                    // stringResource only works inside a composition, which is why the description
                    // is resolved within setContent and not when the popup is built.
                    closeIconContentDescription = stringResource(ResourceIds.toastCloseDescription)
                }.build(),
                toastData = ToastDataBuilder().apply {
                    toastIcon = ToastIconBuilder().apply {
                        icon = FlameImage.Resource(iconResId)
                    }.build()
                    // Inside apply, a bare title resolves to the function parameter, so the
                    // explicit this is what targets the builder's property.
                    this.title = title
                    label = subTitle
                }.build(),
                interaction = ToastInteractionBuilder().apply {
                    // Same split as title: the builder's property on the left and the function
                    // parameter on the right.
                    this.onCloseClick = onCloseClick
                }.build()
            )
        }
    }

    val frameLayout = FrameLayout(view.context).apply {
        id = android.R.id.content
        // A popup's content lives in its own window, outside the activity's view tree, so
        // ComposeView cannot find these owners by walking up its parents; copying them from the
        // anchor lets the composition start.
        setViewTreeLifecycleOwner(view.findViewTreeLifecycleOwner())
        setViewTreeSavedStateRegistryOwner(
            view.findViewTreeSavedStateRegistryOwner()
        )
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        addView(composeView)
    }

    return frameLayout
}

fun showPopupWindow(
    atView: View,
    title: CharSequence?,
    subTitle: CharSequence,
    iconResId: Int,
    onCloseClick: () -> Unit
): PopupWindow {
    val contentView = createPopupWindowContent(
        view = atView,
        title = title?.toAnnotatedString(),
        subTitle = subTitle.toAnnotatedString(),
        iconResId = iconResId,
        onCloseClick = onCloseClick
    )

    val a11y = ContextCompat.getSystemService(atView.context, AccessibilityManager::class.java)
    // The popup is focusable only when a touch-exploration screen reader is active and not
    // overridden, so focus moves into the toast; a null AccessibilityManager yields false and the
    // popup stays non-focusable.
    val accFocusable = a11y != null &&
            a11y.isEnabled &&
            a11y.isTouchExplorationEnabled &&
            !isTalkBackOverridden()

    return PopupWindow(
        contentView,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        accFocusable
    ).apply {
        animationStyle = AnimationStyles.toastPopup
        // The anchor only supplies the window token, so atView must already be attached to a
        // window; Gravity.TOP with 0, 0 pins the toast to the top edge.
        showAtLocation(atView, Gravity.TOP, 0, 0)
    }
}
