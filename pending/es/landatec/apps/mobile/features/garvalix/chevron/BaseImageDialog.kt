/*
 * A base for untitled dialogs that can't be cancelled. Subclasses supply the layout, the size, the
 * gravity and a readiness check. onCreate configures the window, then injects imageManager through
 * the hosting BaseActivity's component. It then hides the root view and posts revealWindow, so
 * that it runs after the first layout pass. Subclasses must be usable by the time onWindowRevealed
 * fires.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.activity.BaseActivity
import com.calnono.one.presentation.manager.image.ImageManager
import javax.inject.Inject

abstract class BaseImageDialog(context: Context) : Dialog(context) {

    @Inject
    lateinit var imageManager: ImageManager

    protected val handler = Handler()

    /**
     * Unwraps the context to its Activity and casts it to BaseActivity. A context that resolves to
     * null, or to another Activity type, makes the cast throw, so the dialog must be built from a
     * BaseActivity context.
     */
    private fun injectDependencies() {
        (getActivity(context) as BaseActivity).activityComponent.inject(this)
    }

    /**
     * Recurses through ContextWrapper.baseContext until it reaches an Activity. It returns null
     * for a null context or for a chain that ends in a non-wrapper context.
     */
    private fun getActivity(context: Context?): Activity? {
        return if (context == null) {
            null
        } else if (context is Activity) {
            context
        } else if (context is ContextWrapper) {
            getActivity(context.baseContext)
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because the platform rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        injectDependencies()
        setCancelable(false)
        setContentView(getLayoutRes())
        window?.attributes?.width = getWindowWidth()
        window?.attributes?.height = getWindowHeight()
        window?.attributes?.gravity = getGravity()

        // Keep the dialog hidden until its first layout pass, then reveal it
        window?.decorView?.rootView?.visibility = View.INVISIBLE
        window?.decorView?.rootView?.let { rootView ->
            rootView.post {
                revealWindow(rootView)
            }
        }
    }

    abstract fun getLayoutRes(): Int

    abstract fun getWindowWidth(): Int

    abstract fun getWindowHeight(): Int

    abstract fun getGravity(): Int

    abstract fun onWindowRevealed()

    abstract fun isReady(): Boolean

    /**
     * Runs once, from the post queued in onCreate. Only when isReady() is false does it make the
     * window non-touch-modal, transparent, undimmed and visible. When isReady() is true, the root
     * view stays invisible here. Both cases then invalidate and call onWindowRevealed.
     */
    private fun revealWindow(decorView: View) {
        if (!isReady()) {
            window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.decorView?.rootView?.visibility = View.VISIBLE
        }
        decorView.invalidate()
        onWindowRevealed()
    }
}
