/*
 * Shows the tips container's toolbar: it binds two action images and a toolbar from the layout and
 * sets the toolbar up through the injected ToolbarManager. A tap on the first image becomes
 * onFirstAction on the presenter, and a tap on the second becomes onSecondAction. onBind must fill
 * the fields before onViewReady uses them; any field still null at that point is skipped by the
 * safe calls, leaving that image without a listener. Each tap runs between click-tracking enter
 * and exit callbacks.
 */
package es.landatec.apps.mobile.features.shared.tips.container

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.resids.LayoutIds
import app.resids.ResourceIds
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import app.activity.result.Ids
import javax.inject.Inject
import presenter.ViewAttachedPresenter

class TipsContainerView(presenter: ActionListener): ViewAttachedPresenter<TipsContainerView.ActionListener>(presenter) {

    @Inject
    lateinit var toolbarManager: ToolbarManager

    private var firstImage: ImageView? = null
    private var secondImage: ImageView? = null
    private var toolbar : Toolbar? = null


    interface ActionListener{
        fun onFirstAction()
        fun onSecondAction()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.view_private_tips_container
    }

    override fun onViewReady(mainView: View) {
        toolbar?.let {
            // A missing view throws IllegalStateException instead of setting up the toolbar
            // without a context.
            toolbarManager.setupToolbar(view?.context ?: throw IllegalStateException("mainView is not initialized."), it, false)
        }
        firstImage?.setOnClickListener(this::handleFirstImageClick)
        secondImage?.setOnClickListener(this::handleSecondImageClick)
    }

    override fun onBind(mainView: View) {
        super.onBind(mainView)
        firstImage = mainView.findViewById(Ids.first_action_image)
        secondImage = mainView.findViewById(Ids.second_action_image)
        toolbar = mainView.findViewById(ResourceIds.toolbar)
    }

    // Click handlers are wrapped in Dynatrace's click tracking callbacks
    private fun handleFirstImageClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        // The finally block keeps the exit callback paired with the enter call even when the
        // presenter action throws.
        try {
            invokeFirstAction(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun handleSecondImageClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            invokeSecondAction(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun invokeFirstAction(view: View) {
        presenter.onFirstAction()
    }

    private fun invokeSecondAction(view: View){
        presenter.onSecondAction()
    }
}
