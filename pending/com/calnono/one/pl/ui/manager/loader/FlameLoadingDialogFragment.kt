/*
 * Shows a full-screen loading dialog with a looping Lottie animation, a title and a message, drawn
 * with Compose inside a LoaderDialog. newInstance puts the optional string ids into the arguments,
 * and onCreate reads them back; any id not given keeps its built-in default. Back presses on the
 * dialog do not dismiss it. They are forwarded to a BackPressedViewModel scoped to the parent
 * fragment, so the parent decides what back does. The light status bar is applied to the dialog
 * window once the view exists.
 */
package com.calnono.one.pl.ui.manager.loader

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.flame.components.view.loader.LoaderBigPage
import com.calnono.one.components.manager.loader.BackPressedViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.DialogStyles
import app.resources5.ResourceIds2
import sharedres.SharedRaws
import app.util.android.StatusBarStyler
import theme.FlameTheme
import viewutils.KeyboardHelper

class FlameLoadingDialogFragment : ComposeDialogFragment() {

    companion object {
        fun newInstance(
            @StringRes titleResId: Int?,
            @StringRes messageResId: Int?
        ): FlameLoadingDialogFragment {
            return FlameLoadingDialogFragment().also {
                it.arguments = Bundle().apply {
                    // Keys are written only for non-null ids, so a missing key makes getInt in
                    // onCreate return the default.
                    titleResId?.let { id -> putInt("titleResId", id) }
                    messageResId?.let { id -> putInt("messageResId", id) }
                }
            }
        }
    }

    /**
     * Default text ids, overwritten in onCreate from the arguments before the view is created.
     */
    private var titleResId: Int = ResourceIds2.loadingTitle
    private var messageResId: Int = ResourceIds2.loadingMessage

    /**
     * Shared with the parent fragment so it can observe back presses; resolved lazily, and
     * requireParentFragment throws if this fragment was not added as a child fragment.
     */
    private val viewModel: BackPressedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // The composition is null until the raw animation loads, so the animation area stays empty
        // at first.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(SharedRaws.loaderAnimation))
        LoaderBigPage(
           animation = {
               LottieAnimation(
                   composition = composition,
                   modifier = Modifier.size(98.dp),
                   iterations = LottieConstants.IterateForever
               )
           },
            modifier = Modifier,
            primaryText = StringLoader.getString(titleResId),
            secondaryText = StringLoader.getString(messageResId),
            backgroundAlpha = 0.96f,
            fullScreen = true,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // The cast only succeeds if the dialog built in onCreateDialog is a ComponentDialog.
        with(dialog as ComponentDialog) {
            // Tied to the view lifecycle so the callback is removed with the view; an enabled
            // callback consumes the back press, which stops the default dismissal.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.invokeBackPressed()
            }
        }
        KeyboardHelper.attachKeyboardHandler(this)

        KeyboardHelper.detachKeyboardHandler(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(requireArguments()) {
            // getInt returns the current default when the key is absent.
            titleResId = getInt("titleResId", titleResId)
            messageResId = getInt("messageResId", messageResId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // LoaderDialog hides the keyboard on every touch.
        return LoaderDialog(requireHostActivity(), DialogStyles.loader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
    }
}
