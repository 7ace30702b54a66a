/*
 * Base presenter for bookmark widgets: action clicks are forwarded to the listener, and
 * parentBookmarks exposes the parent presenter's container delegate.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import ui.header.StickyMarker

abstract class BookmarkBasePresenter<BookmarkView : BaseWidgetView<*>, BookmarkAction : BookmarkBasePresenter.BookmarkActions> :
    BasePresenter<BookmarkAction>(), BaseWidgetView.Presenter {
    override fun onActionClick() {
        listener.onBookmarkAction()
    }

    protected var bookmarkView: BookmarkView? = null
    /**
     * The cast throws ClassCastException on access if parentFragment is not a BasePGPresenter.
     */
    val parentBookmarks
        get() = (parentFragment as BasePGPresenter<*, *, *, *, *, *>).containerDelegate
    interface BookmarkActions : StickyMarker {
        fun onBookmarkAction()
    }
}
