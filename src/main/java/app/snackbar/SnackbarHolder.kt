/*
 * App-scoped holder for the current top snackbar view. It keeps only a weak reference, so once the
 * view is garbage collected getSnackbar returns null.
 */
package app.snackbar

import app.common.kotlin.ApiMarker
import com.calnono.one.presentation.view.snackbar.TopSnackbarView
import java.lang.ref.WeakReference
import injection.config.AppScope
@ApiMarker
@AppScope
class SnackbarHolder {

    private var snackbarRef: WeakReference<TopSnackbarView?> =
        WeakReference(null)

    fun setSnackbar(stepBar: TopSnackbarView?) {
        snackbarRef = WeakReference(stepBar)
    }

    fun getSnackbar(): TopSnackbarView? {
        return snackbarRef.get()
    }
}
