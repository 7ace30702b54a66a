/*
 * Toolbar view for the search container. When bound, it finds the toolbar and icons in the layout
 * and sets up the toolbar through the injected ToolbarManager. It shows the back icon, hides the
 * info icon and forwards back and close taps to the listener, which the presenter implements.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.container

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.activity.result.Ids
import app.common.view.setDefaultThrottledClickListener
import app.resids.LayoutIds
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import presenter.ViewAttachedPresenter
import javax.inject.Inject

class GlobalSearchContainerView(presenter: ViewListener) : ViewAttachedPresenter<GlobalSearchContainerView.ViewListener>(presenter) {

    /**
     * Implemented by GlobalSearchContainerPresenter, which passes itself in as the listener.
     */
    interface ViewListener {
        fun onBackClicked()
        fun onCloseClicked()
    }

    /**
     * Injected by the container presenter's subcomponent. It must be set before onBind runs.
     */
    @Inject
    lateinit var toolbarManager: ToolbarManager

    /**
     * Nullable because findViewById returns null when a view is absent from the layout. Each use
     * below then skips that view.
     */
    private var toolbar: Toolbar? = null
    private var closeIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private var backIcon: ImageView? = null

    /**
     * Drops the old view references before the base class shows and rebinds, so stale views are
     * never reused.
     */
    override fun onShow() {
        toolbar = null
        closeIcon = null
        infoIcon = null
        backIcon = null
        super.onShow()
    }

    override fun getLayoutId(): Int = LayoutIds.globalSearchContainerLayout

    override fun onBind(mainView: View) {
        toolbar = mainView.findViewById(Ids.toolbar)
        closeIcon = mainView.findViewById(Ids.closeIcon)
        infoIcon = mainView.findViewById(Ids.infoIcon)
        backIcon = mainView.findViewById(Ids.backIcon)
        toolbar?.let {
            // Throws when the base mainView is null at bind time. The toolbar is set up from the
            // bound view's context.
            toolbarManager.setupToolbar(
                this.mainView?.context ?: throw IllegalStateException("mainView is not initialized."),
                it,
                true
            )
        }
        backIcon?.let {
            // Taps use the throttled listener, so rapid repeat taps do not send several back
            // events.
            it.setDefaultThrottledClickListener { view -> notifyBackClicked(view) }
            it.visibility = View.VISIBLE
        }
        // The info icon is always hidden on this screen.
        infoIcon?.visibility = View.GONE
        // Only the click handler is attached here; the close icon keeps the visibility set in its
        // layout.
        closeIcon?.let { it.setDefaultThrottledClickListener { view: View -> notifyCloseClicked(view) } }
    }

    private fun notifyBackClicked(view: View) {
        presenter.onBackClicked()
    }

    private fun notifyCloseClicked(view: View) {
        presenter.onCloseClicked()
    }
}
