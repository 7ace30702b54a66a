/*
 * Shows toasts one at a time. show dismisses the toast it last created, builds a new ToastView,
 * binds the data and options to it and attaches it to the activity's content view. The last toast
 * is held only through a weak reference. Once that toast is off screen and nothing else refers to
 * it, it may be collected, and the next show then skips it.
 */
package app.toast

import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.common.kotlin.ApiMarker
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import java.lang.ref.WeakReference

@ApiMarker
object ToastManager {
    private var currentToast: WeakReference<ToastView>? = null

    private fun createToast(
        fragment: Fragment,
        modifier: Modifier,
        data: ToastData,
        fontScaling: Boolean,
        customDebounceTimeMs: Long,
        theme: FlameTheme,
        tagPrefix: String,
        onClickClose: (() -> Unit)?,
    ) = ToastView(fragment).apply {
        bind(
            modifier,
            data,
            fontScaling,
            customDebounceTimeMs,
            theme,
            tagPrefix,
            onClickClose,
        )
    }

    fun show(
        fragment: Fragment,
        data: ToastData,
        modifier: Modifier = Modifier,
        fontScaling: Boolean = false,
        customDebounceTimeMs: Long = 450L,
        theme: FlameTheme = FlameConfigState.config,
        tagPrefix: String = "toast",
        onClickClose: (() -> Unit)? = null,
    ) {
        // Dismissing the previous toast runs its close callback, which includes that caller's
        // onClickClose.
        currentToast?.get()?.dismiss()

        currentToast = WeakReference<ToastView>(
            createToast(
                fragment,
                modifier,
                data,
                fontScaling,
                customDebounceTimeMs,
                theme,
                tagPrefix,
                onClickClose,
            ),
        ).apply {
            get()?.attach()
        }
    }
}
