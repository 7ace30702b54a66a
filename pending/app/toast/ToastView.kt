/*
 * Hosts a Compose toast inside the activity's content FrameLayout and gives it its own lifecycle.
 * The constructor finds the container, forwards the fragment view's lifecycle events into this
 * view's LifecycleRegistry and registers a back-press callback that dismisses the toast. bind
 * stores the data and options in Compose state and picks the gravity and the enter and exit
 * animations from the position. bind must run before attach for these to apply. attach adds the
 * view and starts the enter animation; dismiss runs the close callback, starts the exit animation
 * and removes the view.
 */
package app.toast

import accessibility.talkBackLocal
import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import app.common.kotlin.ApiMarker
import app.ids3.R
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.alert.toast.ToastViewPosition
import theme.FlameTheme
import java.lang.ref.WeakReference

@ApiMarker
@SuppressLint("ViewConstructor")
class ToastView(fragment: Fragment) : ComposeWrapperView(
    fragment.requireContext()
), LifecycleOwner {
    /**
     * Set by bind from the view position; while it is null, attach and dismiss skip animating.
     */
    private var animationStyle: AnimationStyle? = null
    /**
     * True from attach until dismiss. dismiss returns early when this is false, which also stops
     * it from re-entering itself through the close callback.
     */
    private var isShowing = false

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    /**
     * Backs lifecycle and is the ViewTreeLifecycleOwner for the Compose content; it is driven by
     * the forwarded fragment-view events and by direct writes in attach, dismiss and
     * renderContent.
     */
    var lifecycleRegistry = LifecycleRegistry(this)

    //Layout configurations
    private var layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    /**
     * The activity's android.R.id.content view that the toast is added to and removed from; it is
     * cleared on detach.
     */
    private var hostContainer: WeakReference<FrameLayout>? = null

    //State
    private val dataState = mutableStateOf<ToastData?>(null)
    /**
     * Holds the wrapper built in bind; a click on the toast and dismiss both invoke it.
     */
    private val onCloseState = mutableStateOf<(() -> Unit)?>(null)
    private val fontScalingState = mutableStateOf(false)
    private val debounceTimeState = mutableStateOf(450L)
    private val themeState = mutableStateOf<FlameTheme>(FlameConfigState.config)
    private val tagPrefixState = mutableStateOf("toast")
    private val modifierState = mutableStateOf<Modifier>(Modifier)

    init {
        hostContainer = WeakReference(
            fragment.requireActivity().findViewById(
                android.R.id.content,
            ),
        )

        val fragmentView = fragment.requireView()
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // Set compose view owners
        ViewTreeLifecycleOwner.set(this, this)
        ViewTreeSavedStateRegistryOwner.set(this, ViewTreeSavedStateRegistryOwner.get(this))

        // An observer added to a running lifecycle is first sent the events up to that lifecycle's
        // current state, so this registry catches up to the fragment view before following it.
        ViewTreeLifecycleOwner.get(fragmentView)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        })

        // Tied to the toast's own lifecycle owner set above, so the callback handles back only
        // while that lifecycle is at least STARTED, and it is dropped once the lifecycle is
        // DESTROYED.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(
            ViewTreeLifecycleOwner.get(this),
        ) {
            dismiss()
            remove()
        }
    }

    @Suppress("ComposableNaming")
    @Composable
    override fun renderContent(theme: FlameTheme) {
        dataState.value?.let {
            // With TalkBack on, the PopUpToast variant is used instead of Toast; both receive the
            // same arguments.
            if (talkBackLocal.current) {
                PopUpToast(
                    modifier = modifierState.value,
                    data = it,
                    fontScaling = fontScalingState.value,
                    debounceTimeMs = debounceTimeState.value,
                    theme = theme,
                    tagPrefix = tagPrefixState.value,
                    onClick = {
                        onCloseState.value?.invoke()
                    },
                )
            } else {
                Toast(
                    modifier = modifierState.value,
                    data = it,
                    fontScaling = fontScalingState.value,
                    debounceTimeMs = debounceTimeState.value,
                    theme = theme,
                    tagPrefix = tagPrefixState.value,
                    onClick = {
                        onCloseState.value?.invoke()
                    },
                )
            }
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    /**
     * After detaching, the close callback and host are dropped. A later dismiss then neither
     * notifies the caller nor removes anything, and a later attach has no container to join.
     */
    override fun onDetachedFromWindow() {
        onCloseState.value = null
        hostContainer = null
        super.onDetachedFromWindow()
    }

    fun dismiss() {
        if (!isShowing) return

        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // isShowing is cleared before the callback runs. The callback calls dismiss again, which
        // now returns at once, and then the caller's onClickClose runs.
        isShowing = false

        // Notify the owner that the toast was hidden
        onCloseState.value?.invoke()

        // The exit animation is started on the view just before the view is removed from the
        // container below.
        animationStyle?.apply {
            startAnimation(endAnimation)
        }

        // Remove from container
        hostContainer?.get()?.removeView(this)
    }

    // Datos
    fun bind(
        modifier: Modifier,
        data: ToastData,
        fontScaling: Boolean,
        customDebounceTimeMs: Long,
        theme: FlameTheme,
        tagPrefix: String,
        onClickClose: (() -> Unit)?,
    ) {
        // Top or Bottom sets both the gravity in the shared layoutParams and the matching pair of
        // in and out animations.
        when (data.viewPosition) {
            ToastViewPosition.Top -> {
                layoutParams.gravity = Gravity.TOP
                animationStyle =
                    AnimationStyle(
                        startAnimation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.toast_top_in,
                        ),
                        endAnimation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.toast_top_out,
                        ),
                    )
            }
            ToastViewPosition.Bottom -> {
                layoutParams.gravity = Gravity.BOTTOM
                animationStyle =
                    AnimationStyle(
                        startAnimation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.toast_bottom_in,
                        ),
                        endAnimation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.toast_bottom_out,
                        ),
                    )
            }
        }

        dataState.value = data
        // Wraps dismiss around the caller's onClickClose so that closing from the toast also hides
        // it.
        onCloseState.value = {
            dismiss()
            onClickClose?.invoke()
        }
        fontScalingState.value = fontScaling
        debounceTimeState.value = customDebounceTimeMs
        themeState.value = theme
        tagPrefixState.value = tagPrefix
        modifierState.value = modifier
    }

    // Lifecycle
    fun attach() {
        // Re-attaching a toast that is already showing first dismisses it, which runs its close
        // callback.
        if (isShowing) {
            dismiss()
        }

        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        isShowing = true

        // If the weak reference has been cleared, the view is not added and no animation starts,
        // though isShowing is already true.
        hostContainer?.get()?.apply {
            // On API 35+ keep the toast above the system bars.
            setOnApplyWindowInsetsListener { _, windowInsets ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    // The bottom system-bar inset becomes the bottom margin. The listener writes
                    // into the same layoutParams object handed to addView below and returns the
                    // insets unchanged.
                    val barInsets = windowInsets.getInsets(
                        WindowInsets.Type.systemBars(),
                    )

                    this@ToastView.layoutParams.bottomMargin = barInsets.bottom
                }

                windowInsets
            }

            addView(this@ToastView, this@ToastView.layoutParams)

            requestApplyInsets()

            animationStyle?.apply {
                this@ToastView.startAnimation(startAnimation)
            }
        }
    }

    private data class AnimationStyle(val startAnimation: Animation, val endAnimation: Animation)
}
