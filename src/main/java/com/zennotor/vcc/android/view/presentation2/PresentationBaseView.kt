/*
 * Base for presentation chat views. It ties the presenter's attach and detach to this view's
 * visibility and gives empty defaults for render and updateChatButton that subclasses override.
 */
package com.zennotor.vcc.android.view.presentation2

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener
import app.chat.presenter.BaseChatPresenter
import timber.log.Timber
import app.chat4.ChatViewStateHolder
import app.chat4.PresentationChatViewState

open class PresentationBaseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), ChatViewStateHolder {

    /**
     * This must be assigned before any setVisibility call or subclass click, since both reach it
     * and an unset lateinit throws.
     */
    lateinit var presenter: BaseChatPresenter

    open var filesClickListener: MediaCallbacks? = null

    open var uploadFileListener: UploadFileListener? = null

    override fun setVisibility(visibility: Int) {
        // super runs first so that the new visibility is already applied when the hooks run.
        super.setVisibility(visibility)
        Timber.d("setVisibility, visibility: $visibility")
        // Any value other than VISIBLE counts as hidden and detaches the presenter, so INVISIBLE
        // and GONE behave the same. Repeating the same value attaches or detaches again.
        if (visibility == VISIBLE) onViewVisible() else onViewHidden()
    }

    override fun render(viewState: PresentationChatViewState) {}

    protected open fun onViewHidden() {
        Timber.d("onViewGone")
        presenter.detachView(this)
    }

    protected open fun onViewVisible() {
        Timber.d("onViewVisible")
        presenter.attachView(this)
    }

    open fun updateChatButton() {}
}
