/*
 * A base view for widgets with a header, a title and an action icon, attached to a presenter
 * through ViewAttachedPresenter. setupView routes action-icon taps to Presenter.onActionClick.
 * Subclasses override setupView and call super first, before looking up their own views.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import javax.inject.Inject
import presenter.ViewAttachedPresenter
import views.binding.findViewOnBinding

abstract class BaseWidgetView<Presenter: BaseWidgetView.Presenter>(
    presenter: Presenter
) : ViewAttachedPresenter<Presenter>(presenter) {

    interface Presenter {
        fun onActionClick()
    }

    @Inject
    lateinit var stringLoader: LocalizedStrings

    override fun setupView(mainView: View) {
        super.setupView(mainView)
        // Brings the header to the front so it draws above any overlapping sibling in the
        // constraint layout.
        findViewOnBinding<ConstraintLayout>(ResourceIds.headerLayout).bringToFront()
        findViewOnBinding<ImageView>(ResourceIds.actionIcon).setOnClickListener {
            notifyPresenterClick(it)
        }
    }

    private fun notifyPresenterClick(it: View?) {
        presenter.onActionClick()
    }

    fun setTitle(title: CharSequence) {
        findViewOnBinding<TextView>(ResourceIds.titleText).text = title
    }
}
