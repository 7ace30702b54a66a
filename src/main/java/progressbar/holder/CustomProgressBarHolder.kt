package progressbar.holder

import injection.config.AppScope
import com.calnono.one.presentation.view.stepbar.CustomProgressBar
import java.lang.ref.WeakReference

/**
 * Holder class to access the current progress bar view. It keeps a [WeakReference]
 * of the [CustomProgressBar] type, so the holder doesn't keep the view alive.
 */
@AppScope
class CustomProgressBarHolder {
    /**
     * Starts empty, so the getter returns null until a view is set.
     */
    private var progressBarRef: WeakReference<CustomProgressBar> = WeakReference(null)

    /**
     * Returns null once the view is collected, so callers must null-check. Setting null clears it.
     */
    var progressBar: CustomProgressBar?
        get() = progressBarRef.get()
        set(value) {
            progressBarRef = WeakReference(value)
        }
}
