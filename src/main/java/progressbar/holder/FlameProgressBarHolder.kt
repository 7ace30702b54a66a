package progressbar.holder

import injection.config.AppScope
import com.calnono.flame.components.view.v2.progressbar.FlameProgressBarView
import java.lang.ref.WeakReference

/**
 * Holder class to access the current flame progress bar view. It keeps a [WeakReference]
 * of the [FlameProgressBarView] type, so the holder doesn't keep the view alive.
 */

@AppScope
class FlameProgressBarHolder {
    /**
     * Starts empty, so the getter returns null until a view is set.
     */
    private var progressBarRef: WeakReference<FlameProgressBarView> = WeakReference(null)

    /**
     * Returns null once the view is collected, so callers must null-check. Setting null clears it.
     */
    var progressBar: FlameProgressBarView?
        get() = progressBarRef.get()
        set(value) {
            progressBarRef = WeakReference(value)
        }
}
