/*
 * Ties a presenter's view attachment to this layout's visibility: showing the layout attaches it
 * to the presenter, and hiding it detaches it.
 */
package com.zennotor.vcc.android.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.vcc.android.feature.interactionView.video.VideoScreen
import eU.BaseVideoPresenter
import timber.log.Timber

abstract class AbstractVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VideoScreen {

    /**
     * Must be assigned before the first setVisibility call, since each such call reaches the
     * presenter.
     */
    lateinit var presenter: BaseVideoPresenter

    open fun onViewHidden() {
        Timber.d("onViewHidden")
        presenter.detachView(this)
    }

    open fun onViewVisible() {
        Timber.d("onViewVisible")
        presenter.attachView(this)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Both INVISIBLE and GONE count as hidden and lead to a detach.
        if (visibility == View.VISIBLE) {
            onViewVisible()
        } else {
            onViewHidden()
        }
    }

    /**
     * Consultant name and title updates are ignored unless a subclass overrides this.
     */
    override fun onChangeConsultantInfo(name: String, title: String) {

    }
}
