/*
 * Holds the current top snackbar view only weakly, so this app-scoped holder never keeps the view
 * alive by itself.
 */
package app.snackbar.holder

import com.calnono.one.pl.ui.view.snackbar.TopSnackbarWithTitleView
import injection.config.AppScope
import java.lang.ref.WeakReference

@AppScope
class WeakSnackbarHolder {

    private var snackbarView = WeakReference<TopSnackbarWithTitleView?>(null)

    fun getSnackbarView() : TopSnackbarWithTitleView? {
        // Returns null before any view is set and after the referenced view has been
        // garbage-collected.
        return snackbarView.get()
    }
    fun setSnackbarView(snackbarView: TopSnackbarWithTitleView) {
        this.snackbarView = WeakReference<TopSnackbarWithTitleView?>(snackbarView)
    }
}
