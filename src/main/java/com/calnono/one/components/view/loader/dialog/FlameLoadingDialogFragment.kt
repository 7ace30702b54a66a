/*
 * Shows a full-screen loading dialog built in Compose: a big-page loader with title, subtitle,
 * footer and an optional looping Lottie animation, plus an optional native top bar. Configuration
 * goes from newInstance into the arguments Bundle, is read back into fields in onCreate (saved
 * state first), and is saved again in onSaveInstanceState, so the companion keys tie all three
 * together. Dependencies are injected in onAttach, before any view is built. System back presses
 * go to a view model owned by the parent fragment, while the top bar's back and close buttons pop
 * this fragment.
 */
package com.calnono.one.components.view.loader.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.loader.FlameBigPageLoader
import com.calnono.flame.components.view.v2.loader.BigPageLoaderAccessibility as LoaderAccessibility
import com.calnono.flame.components.view.v2.loader.BigPageLoaderData as LoaderData
import com.calnono.flame.components.view.v2.loader.BigPageLoaderDecoration as LoaderDecoration
import com.calnono.one.components.manager.loader.BackPressedViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.ui.wrapper.FlameImage
import ui.injection.ComponentInjector
import javax.inject.Inject
import app.activity.result.CurrencyResourceIds
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import strings.ResourceIds
import app.util.android.StatusBarStyler
import theme.FlameTheme
import app.common.view.popBackStackIfAdded

class FlameLoadingDialogFragment : ComposeDialogFragment() {

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Scoped to the parent fragment, so this dialog must be shown as a child fragment
     * (requireParentFragment throws otherwise), and the parent sees the same instance for back
     * presses.
     */
    private val viewModel: BackPressedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Null means no top bar; Bundles hold no null Int, so it is stored there as -1.
     */
    private var toolbarResId: Int? = null
    private var titleRes: Int = ResourceIds.loadingTitle
    private var subtitleRes: Int = ResourceIds.defaultSubtitle
    private var footerRes: Int = ResourceIds.defaultFooter
    private var footerIconRes: Int = DrawableIds.footerIcon
    private var showAnimation: Boolean = true
    private var animationRes: Int = DEFAULT_ANIMATION_RES
    /**
     * Null gives FlameBigPageLoader no fallback image; stored as -1 in Bundles, like toolbarResId.
     */
    private var noAnimationResId: Int? = null
    private var opacity: Float = 0.96f
    private var testTag: String? = null

    /**
     * Forwards each system back press to the shared view model instead of dismissing the dialog;
     * the callback is not disabled here.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        viewModel.invokeBackPressed()
    }

    private fun createTopBar(toolbarResId: Int, context: Context): OneTopBar {
        return OneTopBar(context).apply {
            addPadding = true

            setTitle(resourceProvider.getString(toolbarResId))

            setBackVisible(true)
            setCloseButtonVisible(true)
            setTextsScaled(false)

            // Deferred with post so accessibility focus is moved only once the bar is attached to
            // a window.
            post { layoutTopBar(this) }

            setOnBackClickEvent { onBackClick() }
            setOnCloseClickEvent { onCloseClick() }
        }
    }

    private fun layoutTopBar(topBar: OneTopBar) {
        topBar.focusPrimaryTitleForAccessibility()
    }

    /**
     * Back and close both pop this fragment through popBackStackIfAdded, unlike the system back
     * press, which only notifies the view model.
     */
    private fun onBackClick() {
        popBackStackIfAdded()
    }

    private fun onCloseClick() {
        popBackStackIfAdded()
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // Runs on every recomposition, applying the light status bar to the dialog window again
        // each time.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)

        // Loaded even when showAnimation is false; until loading finishes the composition is null
        // and LottieAnimation draws nothing.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(animationRes)
        )

        Column(
            modifier = Modifier
        ) {
            // The AndroidView factory runs once, so the toolbar title string is resolved only when
            // the bar is first created.
            toolbarResId?.let { id ->
                AndroidView(
                    factory = { context -> createTopBar(id, context) },
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                )
            }

            // Missing optional values fall back here: no noAnimationResId gives a null image, and
            // a null testTag becomes "bigPageLoader".
            FlameBigPageLoader(
                data = LoaderData(
                    title = StringLoader.getString(titleRes),
                    subtitle = StringLoader.getString(subtitleRes),
                    footer = StringLoader.getString(footerRes),
                    footerImage = FlameImage.Resource(footerIconRes),
                    noAnimationImage = noAnimationResId?.let {
                        FlameImage.Resource(it)
                    }
                ),
                accessibility = LoaderAccessibility(),
                decoration = LoaderDecoration(),
                testTag = testTag ?: "bigPageLoader",
                theme = FlameConfigState.config,
                animation = {
                    if (showAnimation) {
                        // Loops forever at 76dp; when showAnimation is false the animation slot
                        // stays empty.
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.size(76.dp),
                            iterations = LottieConstants.IterateForever
                        )
                    }
                }
            )
        }
    }

    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed; the cast expects the dialog from onCreateDialog to be a ComponentDialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed(this)
        }
        attachViewTreeOwners()
        fillScreenWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Injection happens here, before onCreate and view creation, so resourceProvider and
     * topBarManager are set before createTopBar reads them; error throws if the application
     * context is not a ComponentProvider or its component is not a ComponentInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<ComponentInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${ComponentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${ComponentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    /**
     * Saved state takes precedence once it exists, since onSaveInstanceState writes every key; on
     * first creation requireArguments throws if no Bundle was set, which newInstance always sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: requireArguments()).apply {
            // Example: a Bundle without toolbarResId yields -1, takeIf turns it into null, and
            // renderContent skips the top bar.
            toolbarResId = getInt(ARG_TOOLBAR_ID, -1).takeIf { it != -1 }
            // Missing title and subtitle use the companion defaults, while footer and footer icon
            // keep the fields' initial values.
            titleRes = getInt(ARG_TITLE, DEFAULT_TITLE_RES)
            subtitleRes = getInt(ARG_SUBTITLE, DEFAULT_SUBTITLE_RES)
            footerRes = getInt(ARG_FOOTER, footerRes)
            footerIconRes = getInt(ARG_FOOTER_ICON, footerIconRes)
            showAnimation = getBoolean(ARG_SHOW_ANIMATION, true)
            animationRes = getInt(ARG_ANIMATION, DEFAULT_ANIMATION_RES)
            noAnimationResId = getInt(ARG_NO_ANIMATION, -1).takeIf { it != -1 }
            opacity = getFloat(ARG_OPACITY, 0.96f)
            testTag = getString(TEST_TAG)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nullable ids are written as -1 so that onCreate turns them back into null.
        outState.putInt(ARG_TOOLBAR_ID, toolbarResId ?: -1)
        outState.putInt(ARG_TITLE, titleRes)
        outState.putInt(ARG_SUBTITLE, subtitleRes)
        outState.putInt(ARG_FOOTER, footerRes)
        outState.putInt(ARG_FOOTER_ICON, footerIconRes)
        outState.putBoolean(ARG_SHOW_ANIMATION, showAnimation)
        outState.putInt(ARG_ANIMATION, animationRes)
        outState.putInt(ARG_NO_ANIMATION, noAnimationResId ?: -1)
        outState.putFloat(ARG_OPACITY, opacity)
        outState.putString(TEST_TAG, testTag)
        super.onSaveInstanceState(outState)
    }

    /**
     * Supplies a TouchTrackingDialog with the DialogStyles theme; the ComponentDialog cast in
     * onCreateView depends on this type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        TouchTrackingDialog(
            requireActivity(),
            DialogStyles.themeResId
        ).apply { setTitle(" ") }

    companion object {
        private val DEFAULT_TITLE_RES = ResourceIds.defaultTitle
        private val DEFAULT_SUBTITLE_RES = ResourceIds.defaultSubtitle
        private val DEFAULT_ANIMATION_RES = CurrencyResourceIds.loaderAnimation

        /**
         * Keys shared by newInstance, onCreate and onSaveInstanceState, so a change here applies
         * to all three at once.
         */
        internal const val ARG_TOOLBAR_ID = "toolbarResId"
        internal const val ARG_TITLE = "titleRes"
        internal const val ARG_SUBTITLE = "subtitleRes"
        internal const val ARG_FOOTER = "footerRes"
        internal const val ARG_FOOTER_ICON = "footerIconRes"
        internal const val ARG_SHOW_ANIMATION = "showAnimation"
        internal const val ARG_ANIMATION = "animationRes"
        internal const val ARG_NO_ANIMATION = "noAnimationRes"
        internal const val ARG_OPACITY = "opacity"
        internal const val TEST_TAG = "testTag"

        fun newInstance(
            toolbarTitleResId: Int? = null,
            titleResId: Int? = null,
            subtitleResId: Int? = null,
            footerResId: Int? = null,
            footerIconResId: Int? = null,
            showAnimation: Boolean = true,
            animationResId: Int? = null,
            noAnimationResId: Int? = null,
            opacity: Float? = null,
            testTag: String? = null
        ): FlameLoadingDialogFragment {
            // Only non-null arguments are put, so absent ones fall back to the defaults in
            // onCreate; showAnimation is always written. Example: newInstance(titleResId = t)
            // stores just the title and showAnimation=true, giving no top bar and the default
            // subtitle.
            val args = Bundle().apply {
                toolbarTitleResId?.let { putInt(ARG_TOOLBAR_ID, it) }
                titleResId?.let { putInt(ARG_TITLE, it) }
                subtitleResId?.let { putInt(ARG_SUBTITLE, it) }
                footerResId?.let { putInt(ARG_FOOTER, it) }
                footerIconResId?.let { putInt(ARG_FOOTER_ICON, it) }
                putBoolean(ARG_SHOW_ANIMATION, showAnimation)
                animationResId?.let { putInt(ARG_ANIMATION, it) }
                noAnimationResId?.let { putInt(ARG_NO_ANIMATION, it) }
                opacity?.let { putFloat(ARG_OPACITY, it) }
                testTag?.let { putString(TEST_TAG, it) }
            }
            return FlameLoadingDialogFragment().apply { arguments = args }
        }
    }
}
