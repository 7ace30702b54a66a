/*
 * Shows a toast as a PopupWindow at the bottom of a view's window. createPopupWindow converts the
 * texts to AnnotatedString and gets its content from createPopupWindowContent. That content is a
 * ComposeView rendering FlameToast inside a FrameLayout, which borrows the anchor view's lifecycle
 * and saved-state owners. It then decides focusability from accessibility state and shows the
 * popup at once. The PopupWindow is returned so the caller can dismiss it; closing is reported
 * only through onCloseClick.
 */
package com.calnono.one.ui.compose.extension

import accessibility.isTalkBackOverridden
import accessibility.toAnnotatedString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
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
import resources4.ThemeIds

private fun View.createPopupWindowContent(
    title: AnnotatedString?,
    subTitle: AnnotatedString,
    iconResId: Int,
    onCloseClick: () -> Unit
): View {

    val popWindowLayoutId = android.R.id.content
    val myComposeView = ComposeView(context).apply {
        // The composition is disposed when the popup's view leaves its window, so dismissing the
        // popup releases it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            FlameToast(
                accessibility = ToastAccessibilityBuilder()
                    .setCloseIconContentDescription(
                        stringResource(ResourceIds.closeIconDescription)
                    )
                    .build(),
                data = ToastDataBuilder()
                    .setToastIcon(ToastIconBuilder().setIcon(FlameImage.Resource(iconResId)).build())
                    .setTitle(title)
                    .setLabel(subTitle)
                    .build(),
                interaction = ToastInteractionBuilder()
                    .setOnCloseClick(onCloseClick)
                    .build()
            )
        }
    }
    val parentViewGroupLayout = FrameLayout(context).apply {
        // The wrapper takes the platform content id, android.R.id.content, as its own id.
        id = popWindowLayoutId
        // The popup's view tree is not a descendant of this view, and ComposeView looks these
        // owners up from its ancestors when attached. The anchor's owners are therefore copied
        // onto the wrapper; if the anchor has none, null is set.
        setViewTreeLifecycleOwner(this@createPopupWindowContent.findViewTreeLifecycleOwner())
        setViewTreeSavedStateRegistryOwner(
            this@createPopupWindowContent.findViewTreeSavedStateRegistryOwner()
        )
        layoutParams =
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }
    parentViewGroupLayout.addView(myComposeView)
    return parentViewGroupLayout
}

fun View.createPopupWindow(
    title: CharSequence? = null,
    subTitle: CharSequence,
    iconResId: Int,
    onCloseClick: () -> Unit
): PopupWindow {
    val popupWindowView = createPopupWindowContent(
        title?.toAnnotatedString(),
        subTitle.toAnnotatedString(),
        iconResId,
        onCloseClick
    )
    // This is true only if an AccessibilityManager exists, is enabled, has touch exploration on,
    // and isTalkBackOverridden() is false. A missing manager yields null, and null == true is
    // false.
    val isTalkBackOn =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)?.let {
            it.isEnabled && it.isTouchExplorationEnabled && !isTalkBackOverridden()
        } == true
    // The fourth argument is focusable, so the popup takes focus only in the accessibility case
    // above.
    val popupWindow = PopupWindow(popupWindowView, MATCH_PARENT, WRAP_CONTENT, isTalkBackOn)
    popupWindow.animationStyle = ThemeIds.themeId

    // showAtLocation needs this view's window token, so the view must already be attached to a
    // window. Zero offsets place the popup flush with the bottom.
    popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, 0)

    return popupWindow
}
