/*
 * Shows a full-screen loading overlay as a dialog fragment, with a Lottie spinner that loops
 * forever on a themed background. onCreateDialog supplies a LoadingDialog styled with
 * LoadingDialogTheme, and onCreateView runs two window helpers before the base class builds the
 * ComposeView. renderContent then sets a light status bar on that dialog and places the spinner.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor.loading

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog as q_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import theme.ButtonColorScheme as ColorPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.components.view.loader.dialog.attachViewTreeOwners as prepareDialogWindow
import com.calnono.one.components.view.loader.dialog.fillScreenWindow as requestFeatures
import resources.R
import app.util.android.StatusBarStyler
import theme.FlameTheme

class PolandLoadingWebViewDialogFragment : ComposeDialogFragment() {

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // requireDialog throws if the fragment has no dialog at this point; the status bar call
        // runs again on every recomposition.
        val dialog = this.requireDialog()
        StatusBarStyler.setDialogLightStatusBar(dialog, true)

        // Reading LocalConfiguration recomposes on configuration changes; for example, an
        // 800dp-tall screen gives the spinner a 240dp top margin.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette().background),
        ) {
            val (illustration) = createRefs()

            // The composition value stays null until the raw resource loads, so nothing is drawn
            // before then.
            LottieAnimation(
                composition = rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(R.raw.animation_spin)
                ).value,
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(illustration) {
                        // Places the animation at 30% of the screen height, horizontally centered
                        top.linkTo(parent.top, margin = screenHeight * 0.3f)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                iterations = LottieConstants.IterateForever,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // Both helpers receive this fragment and must run before super.onCreateView creates the
        // ComposeView.
        this.prepareDialogWindow()
        this.requestFeatures()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Built from the hosting activity; requireActivity throws if the fragment is detached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = LoadingDialog(this.requireActivity(), R.style.LoadingDialogTheme)

    /**
     * An AppCompatDialog subclass that adds no behaviour and passes the style id straight to its
     * superclass.
     */
    class LoadingDialog(context: FragmentActivity, styles: Int) : q_2(context, styles)
}
