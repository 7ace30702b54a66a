/*
 * Shows an image banner at the bottom of the window that slides in, hides itself after a timeout
 * and reports the user's choice through callbacks. Once the window is revealed, the image loads
 * from an absolute URL, and only a successful load starts the slide-in and the timed hide. A tap
 * on the image or the close area runs onAction or onCancel and then slides the banner out, and the
 * end of that slide calls onClose. A missing banner or a failed load calls onClose at once, and
 * back presses only call onBack.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.common.view.setTransparent
import resources.R
import views.findView
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.FloatingBannerAction

class FloatingBannerDialog(
    context: Context,
    private val action: FloatingBannerAction,
    private val onAction: () -> Unit,
    private val onClose: () -> Unit,
    private val onCancel: () -> Unit,
    private val onBack: () -> Unit
) : BaseImageDialog(context) {

    private val layoutRes = R.layout.dialog_floating_banner
    private val width = WindowManager.LayoutParams.MATCH_PARENT
    private val height = WindowManager.LayoutParams.WRAP_CONTENT
    private val gravity = Gravity.BOTTOM

    private var closed: Boolean = false

    override fun getLayoutRes(): Int =
        layoutRes

    override fun getGravity(): Int =
        gravity

    override fun getWindowWidth(): Int =
        width

    override fun getWindowHeight(): Int =
        height

    override fun onBackPressed() {
        onBack()
    }

    override fun isReady(): Boolean = closed

    private fun scheduleHide() {
        // closeTime is in seconds and postDelayed takes milliseconds, so a closeTime of 5 hides
        // the banner 5000 ms later.
        handler.postDelayed({
            hideBanner()
        }, action.closeTime * 1000)
    }

    fun closeClicked() {
        onClose.invoke()
    }

    private fun showBanner() {
        findView<FrameLayout>(R.id.root_banner).visibility = View.VISIBLE
        // Starts 1000 px below its resting place and slides to 0 over 600 ms after a 350 ms delay.
        findView<FrameLayout>(R.id.root_banner).translationY = 1000f
        findView<FrameLayout>(R.id.root_banner).animate().run {
            translationY(0f)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 600
            startDelay = 350
            // The window width is copied from the R.id.test view's width at the moment the
            // animation starts.
            withStartAction {
                val layoutParams = window?.attributes
                layoutParams?.width = findView<FrameLayout>(R.id.test).width
                window?.attributes = layoutParams
            }
            start()
        }
    }

    private fun hideBanner() {
        findView<FrameLayout>(R.id.root_banner).visibility = View.VISIBLE
        findView<FrameLayout>(R.id.root_banner).translationY = 0f
        findView<FrameLayout>(R.id.root_banner).animate().run {
            translationY(1000f)
            interpolator = AccelerateDecelerateInterpolator()
            // Ending the slide-out calls closeClicked, so onClose follows onAction or onCancel
            // once the banner has moved away.
            withEndAction { closeClicked() }
            duration = 600
            startDelay = 350
            start()
        }
    }

    fun actionClicked() {
        onAction.invoke()
        hideBanner()
    }

    private fun cancelClicked() {
        onCancel.invoke()
        hideBanner()
    }

    override fun onWindowRevealed() {
        action.banner?.let {
            imageManager.loadImage(res = it.url, type = ImageManager.ResType.URL_ABSOLUTE, imageView = findView<ImageView>(R.id.image), onSuccess = {
                showBanner()
                scheduleHide()
            }, onError = {
                closeClicked()
            })
        } ?: run {
            closeClicked()
        }
        findView<ImageView>(R.id.image).setOnClickListener {
            actionClicked()
        }
        findView<FrameLayout>(R.id.root_close).setOnClickListener {
            cancelClicked()
        }
        findView<FrameLayout>(R.id.root_close).setTransparent(action.isTransparentClosure)
    }
}
