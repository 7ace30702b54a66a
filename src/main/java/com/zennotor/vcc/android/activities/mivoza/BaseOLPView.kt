/*
 * Base for OLP screens that routes every setVisibility call to onViewVisible or onViewHidden, and
 * leaves rendering, showing hints and hiding hints to subclasses.
 */
package com.zennotor.vcc.android.activities.mivoza

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.BaseTakePhotoPresenter
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.TakePhotoView
import javax.inject.Inject
import app.olp.model.ViewState
import timber.log.Timber

abstract class BaseOLPView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : ConstraintLayout(context, attrs, defStyleAttrs), TakePhotoView {

    @Inject
    lateinit var presenter: BaseTakePhotoPresenter

    abstract fun onViewVisible()
    abstract fun onViewHidden()

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        Timber.d("setVisibility, visibility: $visibility")

        // INVISIBLE and GONE both count as hidden; the hook runs after super and on every call,
        // even when visibility did not change.
        if (visibility == View.VISIBLE) {
            onViewVisible()
        } else {
            onViewHidden()
        }
    }
    override abstract fun render(viewState: ViewState)

    override abstract fun showHint(hint: String)

    override abstract fun hideHint()
}
