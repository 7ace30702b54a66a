/*
 * Shows a toast over a fragment's activity by adding a Compose-backed view to the activity's
 * content frame, with a lifecycle of its own that follows the fragment view's lifecycle. Callers
 * bind() the data, position and callbacks, then attach() to add the view and play the enter
 * animation. show() plays the exit animation, and dismiss() removes the view and destroys the
 * lifecycle. These calls share the shown flag, the weakly held container and the animation pair
 * chosen in bind, and renderContent recomposes whenever bind writes its snapshot-state fields. A
 * back press is intercepted once while the toast's lifecycle is at least STARTED.
 */
package com.calnono.flame.components.view.v2.alert.toast

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import accessibility.LocalTalkBackEnabled
import accessibility.isAccessibilityEnabled
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import java.lang.ref.WeakReference
import resources.AnimIds as Anims
import theme.FlameTheme

@SuppressLint("ViewConstructor")
class FlameToastView(fragment: Fragment): ComposeWrapperView(fragment.requireContext()), LifecycleOwner {

    /**
     * Holds the enter and exit animations that bind picks for the toast's position. It stays null
     * until bind runs, and until then show() and attach() animate nothing.
     */
    private var animationStyle: AnimationStyle? = null
    /**
     * Becomes true only when the enter animation ends, and false on dismiss or detach. show()
     * reads it to decide whether there is anything to animate out.
     */
    private var shown = false
    var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * bind writes the gravity into this single instance, and on newer releases the insets listener
     * writes bottomMargin into it. attach passes the same instance to addView.
     */
    private var layoutParams =  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    /**
     * Holds the activity's content frame weakly. It is cleared on detach, after which attach,
     * dismiss and the animation-end checks all find nothing.
     */
    private var container: WeakReference<FrameLayout?>? = WeakReference(fragment.requireActivity().findViewById(android.R.id.content))

    /**
     * bind writes these snapshot-state fields and renderContent reads them, so each bind
     * recomposes the toast.
     */
    private var modifier: Modifier by mutableStateOf(Modifier)
    private var toastAccessibility: ToastAccessibility by mutableStateOf(
        ToastAccessibilityBuilder().build()
    )
    private var toastData: ToastData? by mutableStateOf(null)
    private var toastInteraction: ToastInteraction by mutableStateOf(
        ToastInteractionBuilder().build()
    )
    private var theme: FlameTheme by mutableStateOf(FlameConfigState.config)
    private var tagPrefix: String by mutableStateOf("toast")

    init {
        // Construction needs a fragment that is attached and already has its view, because the
        // require calls throw otherwise.
        val fragmentView = fragment.requireView()
        // Starts at INITIALIZED. When the observer below is added, it receives the fragment view's
        // past events at once; for example, a RESUMED view drives this registry through CREATED
        // and STARTED to RESUMED.
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // This view becomes its own lifecycle owner, so its Compose content and the back callback
        // below follow lifecycleRegistry rather than the fragment directly.
        setViewTreeLifecycleOwner(
            this
        )
        setViewTreeSavedStateRegistryOwner(
            findViewTreeSavedStateRegistryOwner()
        )

        // Mirror the hosting fragment's lifecycle events on this view's own lifecycle
        fragmentView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }
        )

        // The callback is tied to this view's lifecycle. It is active only while lifecycleRegistry
        // is at least STARTED, and it is dropped once the lifecycle reaches DESTROYED.
        fragment.requireActivity().onBackPressedDispatcher.let {
            it.addCallback(findViewTreeLifecycleOwner()) {
                // Removing itself first makes the handler one-shot, and it lets the back press
                // re-dispatched below reach the next callback instead of coming back here.
                this.remove()

                // If the data supplies a back handler, only that handler runs. Otherwise the toast
                // starts hiding and the press is passed on through the dispatcher held in it.
                toastData?.onBackStackEvent.let { onBackStackEvent ->
                    if(toastData != null && onBackStackEvent != null){
                        onBackStackEvent.invoke()
                    }else{
                        show()
                        it.onBackPressed()
                    }
                }
            }
        }
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Nothing is drawn until bind supplies data. With TalkBack on, the pop-up variant replaces
        // the inline toast, and both receive the theme passed into this method.
        toastData?.let { toastData ->
            if (LocalTalkBackEnabled.current) {
                PopUpFlameToast(
                    toastData,
                    modifier,
                    toastAccessibility,
                    toastInteraction,
                    tagPrefix,
                    theme
                )
            } else {
                FlameToast(
                    modifier,
                    toastAccessibility,
                    toastData,
                    toastInteraction,
                    theme,
                    tagPrefix
                )
            }
            // Runs on each composition that has data, so a registry that is already RESUMED is set
            // back to STARTED.
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the container makes later attach and dismiss calls do nothing, and it lets
        // pending animation-end listeners return early.
        container?.clear()
        container = null
        // The container is cleared before these cancels, so the end listeners they fire stop at
        // the null check instead of dismissing the toast or marking it shown.
        animationStyle?.startAnimation?.cancel()
        animationStyle?.endAnimation?.cancel()
        shown = false
        super.onDetachedFromWindow()
    }

    /**
     * Hides the toast, playing its exit animation unless accessibility is enabled,
     * then runs [onHideComplete].
     */
    fun show(onHideComplete: (() -> Unit)? = null) {
        // A toast whose enter animation never finished is neither animated out nor removed here,
        // but the callback still runs.
        if (shown.not()) {
            onHideComplete?.invoke()
            return
        }
        // When isAccessibilityEnabled() reports true, the toast is removed at once with no exit
        // animation. A missing container or context skips this check.
        container
            ?.get()
            ?.context
            ?.let {
                if (it.isAccessibilityEnabled()) {
                    dismiss()
                    onHideComplete?.invoke()
                    return
                }
            }

        // Without a prior bind there is no exit animation, so nothing happens and onHideComplete
        // is not called.
        animationStyle?.endAnimation
            ?.apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            // If detach cleared the container in the meantime, neither dismiss nor
                            // the callback runs. An IllegalStateException from these steps is
                            // swallowed.
                            container?.get() ?: return
                            dismiss()
                            onHideComplete?.invoke()
                        } catch (e: IllegalStateException) { }
                    }
                })
                startAnimation(this)
            }
    }

    fun dismiss() {
        // Moving to DESTROYED also removes the back callback that was added against this
        // lifecycle.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        shown = false
        container?.get()?.removeView(this)
    }

    fun bind(
        modifier: Modifier,
        toastAccessibility: ToastAccessibility,
        toastData: ToastData,
        toastInteraction: ToastInteraction,
        theme: FlameTheme,
        tagPrefix: String
    ) {
        // The position picks both the gravity and the matching enter and exit animation pair, and
        // the animations are loaded fresh on every bind.
        when (toastData.viewPosition) {
            FlameToastViewPosition.Top -> {
                layoutParams.gravity = Gravity.TOP
                animationStyle = AnimationStyle(
                    startAnimation = AnimationUtils.loadAnimation(context, Anims.topEnter),
                    endAnimation = AnimationUtils.loadAnimation(context, Anims.topExit)
                )
            }
            FlameToastViewPosition.Bottom -> {
                layoutParams.gravity = Gravity.BOTTOM
                animationStyle = AnimationStyle(
                    startAnimation = AnimationUtils.loadAnimation(context, Anims.bottomEnter),
                    endAnimation = AnimationUtils.loadAnimation(context, Anims.bottomExit)
                )
            }
        }

        this.toastData = toastData

        // The close action is wrapped so the toast starts hiding first. The caller's handler then
        // runs right away, without waiting for the exit animation to end.
        this.toastInteraction = ToastInteractionBuilder(toastInteraction)
            .apply { onCloseClick = {
                show()
                toastInteraction.onCloseClick()
            } }.build()

        this.toastAccessibility = toastAccessibility
        this.theme = theme
        this.tagPrefix = tagPrefix
        this.modifier = modifier
    }

    fun attach() {
        // A toast already marked shown is first passed through show(), which begins its exit
        // animation.
        if (shown) {
            show()
        }
        container?.get()?.apply {
            // The listener sits on the content frame and returns the insets unchanged. On Vanilla
            // Ice Cream and newer it sets the bottom margin to the system bars' bottom inset, so a
            // 48 px navigation bar gives a 48 px margin.
            setOnApplyWindowInsetsListener { view, windowInsets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val insets = windowInsets.getInsets(WindowInsets.Type.systemBars())
                    this@FlameToastView.layoutParams.bottomMargin = insets.bottom
                }
                windowInsets
            }
            // Calling requestApplyInsets after addView makes the listener run, so the margin is
            // set for this toast.
            addView(this@FlameToastView, this@FlameToastView.layoutParams)
            requestApplyInsets()
            // shown and STARTED are set only when the enter animation ends, so a show() call
            // during that animation only runs its callback.
            animationStyle?.startAnimation?.run {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        try {
                            container?.get() ?: return
                            lifecycleRegistry.currentState = Lifecycle.State.STARTED
                            shown = true
                        } catch (e: IllegalStateException) { }
                    }
                })
                this@FlameToastView.startAnimation(this)
            }
        }
    }

    /**
     * Pairs the animations loaded in bind: attach() starts the enter one and show() starts the
     * exit one.
     */
    private data class AnimationStyle(
        val startAnimation: Animation,
        val endAnimation: Animation
    )

}
