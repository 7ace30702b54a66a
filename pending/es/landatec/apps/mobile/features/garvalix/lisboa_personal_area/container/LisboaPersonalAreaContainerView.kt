/*
 * View for the personal area container. When the layout is ready, it looks up a toolbar and four
 * image buttons. It hands the toolbar to the injected ToolbarManager, and each button's click
 * calls the matching Listener method, which the container presenter implements.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.activity.result.Ids
import app.resids.LayoutIds
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import javax.inject.Inject
import presenter.ViewAttachedPresenter

class LisboaPersonalAreaContainerView(presenter: Listener) :
    ViewAttachedPresenter<LisboaPersonalAreaContainerView.Listener>(presenter) {

    override val layoutId: Int
        get() = LayoutIds.lisboaPersonalAreaContainer

    /**
     * Filled by the presenter's component.inject(view) in injectFeature, which has to happen
     * before onViewReady uses it.
     */
    @Inject
    lateinit var toolbarManager: ToolbarManager

    private var toolbar: Toolbar? = null
    private var helpButton: ImageView? = null
    private var backButton: ImageView? = null
    private var settingsButton: ImageView? = null
    private var infoButton: ImageView? = null

    /**
     * findViewById returns null for an id absent from the layout, and the safe calls below then
     * skip that control.
     */
    override fun onViewReady(mainView: View) {
        toolbar = mainView.findViewById(Ids.toolbar)
        helpButton = mainView.findViewById(Ids.helpButton)
        backButton = mainView.findViewById(Ids.backButton)
        settingsButton = mainView.findViewById(Ids.settingsButton)
        infoButton = mainView.findViewById(Ids.infoButton)

        toolbar?.let {
            // Takes the context from the base class's view rather than mainView, and throws if
            // that view is still null.
            toolbarManager.setupToolbar(view?.context ?: error("mainView is not initialized."), it)
        }

        backButton?.setOnClickListener{
            notifyBackClicked()
        }
        helpButton?.setOnClickListener{
            notifyHelpClicked()
        }
        settingsButton?.setOnClickListener{
            notifySettingsClicked()
        }
        infoButton?.setOnClickListener{
            notifyInfoClicked()
        }
    }

    private fun notifyBackClicked() {
        presenter.onBackClicked()
    }

    private fun notifyHelpClicked() {
        presenter.onHelpClicked()
    }

    private fun notifySettingsClicked() {
        presenter.onSettingsClicked()
    }

    private fun notifyInfoClicked() {
        presenter.onInfoClicked()
    }

    /**
     * Each method matches one toolbar button.
     */
    interface Listener {
        fun onSettingsClicked()
        fun onBackClicked()
        fun onHelpClicked()
        fun onInfoClicked()
    }
}
