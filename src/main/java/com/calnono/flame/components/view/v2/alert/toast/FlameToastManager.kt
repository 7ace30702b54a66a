/*
 * Replaces any earlier toast with a new FlameToastView and tracks the latest one through a weak
 * reference. When a tracked view is still alive, show passes the display work to that view's show.
 * Otherwise it calls showToast directly, which runs onShowToast, dismisses the previous view, then
 * creates, binds, attaches and records the new one. dismiss acts only on a view that is still
 * reachable.
 */
package com.calnono.flame.components.view.v2.alert.toast

import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.calnono.flame.components.theme.config.FlameConfigState
import java.lang.ref.WeakReference
import theme.FlameTheme

/**
 * Toast manager for floating in-app [FlameToastView].
 * It manages show and dismiss functionalities by managing [FlameToast] state.
 */
object FlameToastManager {

    /**
     * The reference is weak so the manager does not keep a view or its fragment alive. After the
     * view is collected, get() returns null and show takes the direct path.
     */
    private var currentToast: WeakReference<FlameToastView>? = null

    /**
     * Function to show [FlameToastView] toaster.
     *
     * @param fragment - host [Fragment].
     */
    fun show(
        fragment: Fragment,
        accessibility: ToastAccessibility,
        data: ToastData,
        modifier: Modifier = Modifier,
        interaction: ToastInteraction,
        theme: FlameTheme = FlameConfigState.config,
        tagPrefix: String = "toast"
    ) {
        val toastView: FlameToastView? = currentToast?.get()
        // The new toast is passed as a lambda to the live view's show, so that view decides when
        // the replacement runs.
        toastView?.let { toast ->
            toast.show {
                showToast(
                    data,
                    fragment,
                    modifier,
                    accessibility,
                    interaction,
                    theme,
                    tagPrefix
                )
            }
            // Returning here skips the direct call below, so the toast is not shown twice.
            return
        }
        showToast(data, fragment, modifier, accessibility, interaction, theme, tagPrefix)
    }

    /**
     * Function to dismiss [FlameToastView] toast.
     */
    fun dismiss() {
        currentToast?.get()?.dismiss()
    }

    /**
     * Show the toast, removing the one currently shown.
     */
    private fun showToast(
        data: ToastData,
        fragment: Fragment,
        modifier: Modifier,
        accessibility: ToastAccessibility,
        interaction: ToastInteraction,
        theme: FlameTheme,
        tagPrefix: String
    ) {
        data.run {
            onShowToast?.invoke()
        }
        // The old view is dismissed before the new one attaches. onShowToast has already run at
        // this point, before the new view exists.
        currentToast?.get()?.dismiss()
        val toastView: WeakReference<FlameToastView> =
            WeakReference(
                createToast(
                    fragment,
                    modifier,
                    accessibility,
                    data,
                    interaction,
                    theme,
                    tagPrefix
                )
            )
        toastView.get()?.attach()
        currentToast = toastView
    }

    private fun createToast(
        fragment: Fragment,
        modifier: Modifier,
        accessibility: ToastAccessibility,
        data: ToastData,
        interaction: ToastInteraction,
        theme: FlameTheme,
        tagPrefix: String
    ): FlameToastView {
        val toast = FlameToastView(fragment)
        toast.run {
            // The view must be bound before attach is called in showToast.
            bind(
                modifier = modifier,
                toastAccessibility = accessibility,
                toastData = data,
                toastInteraction = interaction,
                theme = theme,
                tagPrefix = tagPrefix
            )
        }
        return toast
    }
}
