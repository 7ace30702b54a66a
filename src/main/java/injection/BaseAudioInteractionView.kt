/*
 * Base view for audio interaction screens that ties presenter attachment to visibility. VISIBLE
 * attaches the view to the presenter, and every other value, INVISIBLE or GONE, detaches it. The
 * presenter must be set before the first setVisibility call.
 */
package injection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.presenter.AudioPresenterBase
import com.zennotor.vcc.android.feature.interactionView.audio.AudioViewObserver
import timber.log.Timber

abstract class BaseAudioInteractionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AudioViewObserver {

    lateinit var presenter: AudioPresenterBase

    /**
     * Consultant info updates are ignored unless a subclass overrides this.
     */
    override fun onChangeConsultantInfo(name: String, title: String) {}

    open fun onViewHidden() {
        Timber.d("onViewHidden")
        // Reading presenter before it is set throws.
        presenter.detachView(this)
    }

    open fun onViewVisible() {
        Timber.d("onViewVisible")
        presenter.attachView(this)
    }

    // Attaches to the presenter while visible and detaches otherwise
    override fun setVisibility(visibility: Int) {
        // The superclass updates the view's visibility before the presenter is told.
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE) {
            onViewVisible()
        } else {
            onViewHidden()
        }
    }
}
