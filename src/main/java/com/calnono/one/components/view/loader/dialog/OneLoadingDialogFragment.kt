package com.calnono.one.components.view.loader.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.activity.result.DialogStyles
import app.activity.result.CurrencyResourceIds
import app.activity.result.DrawableIds
import app.common.view.clearWindowAccessibility
import app.resources5.ResourceIds
import app.util.android.StatusBarStyler
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.components.manager.loader.BackPressedViewModel
import com.calnono.one.components.manager.loader.model.LoadingType
import loader.view.OneLoaderBigPage
import theme.FlameTheme
import viewutils.trackDialogTouch

/**
 * Loading Screen with full version of ONE loading.
 */
class OneLoadingDialogFragment : ComposeDialogFragment() {
    // Shared with the parent fragment so it can react to back presses
    private val viewModel: BackPressedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Fallback ids, used when newInstance was given no value for the matching resource. onCreate
     * passes each current value as the getInt default, so a missing key keeps it.
     */
    private var titleRes: Int = ResourceIds.defaultLoadingTitleRes
    private var messageRes: Int = ResourceIds.defaultTitleRes
    private var footerRes: Int = ResourceIds.defaultFooterRes
    private var loadingRes: Int = CurrencyResourceIds.defaultLoading
    private var footerIconRes: Int = DrawableIds.defaultFooterIcon

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var footer: CharSequence? = null
    private var testTag: String? = null

    /**
     * Kept only when the arguments carry no "opacity" key.
     */
    private var opacity: Float = 0.96f
    private var showAnimation: Boolean = true
    /**
     * Loading type that decides the visualization options of this dialog.
     */
    private var loadingType: LoadingType = LoadingType.GENERIC

    companion object {
        /**
         * Method for obtaining a new instance of the Loading Screen with the specified parameters.
         *
         * @param titleRes Title res id of the loading dialog.
         * @param messageRes Message res id of the loading dialog.
         * @param footerRes Bottom text res id of the loading dialog.
         * @param title Charsequence value to be used as title for the loading screen. May be null.
         * @param message Charsequence value to be used as message for the loading screen. May be null.
         * @param footer Bottom text of the loading dialog. May be null.
         * @param loadingRes Resource id of the loading animation.
         * @param footerIconRes Resource id of the footer icon.
         * @param testTag String with value the loading text will have as TestTag. May be null.
         * @param opacity Float value of the opacity.
         * @param showAnimation Whether we will show loading animation for this loader.
         * @param loadingType Loading type of the dialog.
         */
        fun newInstance(
            titleRes: Int? = null,
            messageRes: Int? = null,
            footerRes: Int? = null,
            title: CharSequence? = null,
            message: CharSequence? = null,
            footer: CharSequence? = null,
            loadingRes: Int? = null,
            footerIconRes: Int? = null,
            testTag: String? = null,
            opacity: Float? = null,
            showAnimation: Boolean = true,
            loadingType: LoadingType
        ): OneLoadingDialogFragment {
            // Only non-null parameters are written to the bundle, so an absent key makes onCreate
            // keep the field default. showAnimation and type are always written.
            val fragment = OneLoadingDialogFragment()
            val arguments = Bundle()
            messageRes?.let { arguments.putInt("messageRes", it) }
            message?.let { arguments.putCharSequence("message", it) }
            footerRes?.let { arguments.putInt("footerRes", it) }
            loadingRes?.let { arguments.putInt("loadingRes", it) }
            footerIconRes?.let { arguments.putInt("footerIconRes", it) }
            footer?.let { arguments.putCharSequence("footer", it) }
            titleRes?.let { arguments.putInt("titleRes", it) }
            title?.let { arguments.putCharSequence("title", it) }
            testTag?.let { arguments.putString("testTag", it) }
            opacity?.let { arguments.putFloat("opacity", it) }
            arguments.putBoolean("showAnimation", showAnimation)
            // The enum is stored as its int value and mapped back with LoadingType.fromValue in
            // onCreate.
            arguments.putInt("type", loadingType.value)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeRes = app.activity.result.DialogStyles.loadingDialog
        // onCreateView casts this dialog to ComponentDialog to reach its back dispatcher, so that
        // code depends on this dialog type.
        return TouchInterceptDialog(requireActivity(), themeRes).apply {
            clearWindowAccessibility()
        }
    }

    /**
     * Back presses do not dismiss the dialog here; they go to the view model scoped to the parent
     * fragment. requireParentFragment throws unless this is shown as a child fragment. The
     * callback is tied to viewLifecycleOwner, so it is removed with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        (dialog as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.invokeBackPressed()
        }

        attachViewTreeOwners()
        fillScreenWindow()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When saved state exists it is read instead of the arguments for every field.
        showAnimation =
            if(savedInstanceState != null)
                savedInstanceState.getBoolean("showAnimation")
            else
                requireArguments().getBoolean("showAnimation")
        // For text fields, a null saved value falls back to the arguments. The Int fields read
        // only the saved bundle when it exists.
        message =
            savedInstanceState?.getCharSequence("message")
                ?: requireArguments().getCharSequence("message")
        messageRes =
            if(savedInstanceState != null)
                savedInstanceState.getInt("messageRes",messageRes)
            else
                requireArguments().getInt("messageRes",messageRes)
        footerIconRes =
            if(savedInstanceState != null)
                savedInstanceState.getInt("footerIconRes",footerIconRes)
            else
                requireArguments().getInt("footerIconRes",footerIconRes)
        loadingRes =
            if(savedInstanceState != null)
                savedInstanceState.getInt("loadingRes",loadingRes)
            else
                requireArguments().getInt("loadingRes",loadingRes)
        footer =
            savedInstanceState?.getCharSequence("footer")
                ?: requireArguments().getCharSequence("footer")
        footerRes =
            if(savedInstanceState != null)
                savedInstanceState.getInt("footerRes",footerRes)
            else
                requireArguments().getInt("footerRes",footerRes)
        title =
            savedInstanceState?.getCharSequence("title")
                ?: requireArguments().getCharSequence("title")
        titleRes =
            if(savedInstanceState != null)
                savedInstanceState.getInt("titleRes",titleRes)
            else
                requireArguments().getInt("titleRes",titleRes)
        opacity =
            if(savedInstanceState != null)
                savedInstanceState.getFloat("opacity")
            else
                requireArguments().getFloat("opacity",opacity)
        testTag =
            savedInstanceState?.getString("testTag") ?: requireArguments().getString("testTag")
        // A bundle that exists always yields an Int here, so the arguments are read only when
        // there is no saved state. When fromValue returns null, GENERIC is used.
        loadingType = LoadingType.fromValue(
            savedInstanceState?.getInt("type") ?: requireArguments().getInt("type")
        ) ?: LoadingType.GENERIC
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("showAnimation", showAnimation)
        outState.putCharSequence("message", message)
        outState.putInt("messageRes", messageRes)
        outState.putInt("footerIconRes", footerIconRes)
        outState.putInt("loadingRes", loadingRes)
        outState.putCharSequence("footer", footer)
        outState.putInt("footerRes", footerRes)
        outState.putCharSequence("title", title)
        outState.putInt("titleRes", titleRes)
        outState.putFloat("opacity", opacity)
        outState.putString("testTag", testTag)
        outState.putInt("type", loadingType.value)
        super.onSaveInstanceState(outState)
    }

    private class TouchInterceptDialog(context: FragmentActivity, themeRes: Int) :
        AppCompatDialog(context, themeRes) {
        /**
         * Every touch is reported before normal dispatch, whether or not a view consumes it.
         */
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            trackDialogTouch(this)
            return super.dispatchTouchEvent(ev)
        }
    }

    @Composable
    override fun renderContent(flameTheme: FlameTheme) {
        // This is inside the composable body, so it runs again each time this content recomposes.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        OneLoaderBigPage(
            titleResId = titleRes,
            descriptionResId = messageRes,
            extraResId = footerRes,
            iconResId = footerIconRes,
            lottieResId = loadingRes,
            title = title,
            description = message,
            extra = footer,
            tag = testTag,
            showAnimation = showAnimation,
            scale = opacity,
            loadingType = loadingType
        )
    }
}
