/*
 * Keeps the view passed to onBind for subclasses to read; it is non-null only from onBind until
 * the next onShow.
 */
package presenter

import android.view.View

abstract class ViewAttachedPresenter<ViewInterfaceType>(presenterContract: ViewInterfaceType) : DebouncedClickPresenter<ViewInterfaceType>(presenterContract) {

    var view: View? = null
        private set

    override fun onShow() {
        view = null
    }

    override fun onBind(mainView: View) {
        view = mainView
    }

}
