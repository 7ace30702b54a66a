/*
 * Shows a full-screen dialog that composes CustomVideoComponent for the VideoViewConfig it holds.
 * A caller sets that config and a close callback through launch before the dialog is shown.
 * onSaveInstanceState writes both to the bundle, and onCreateView reads them back when the
 * fragment is recreated. The component's close callback passes the last played position to the
 * caller's callback and then dismisses the dialog.
 */
package com.calnono.one.ui.compose.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.activity.result.DialogStyles
import app.common.view.prepare
import java.io.Serializable

class CustomVideoPlayerDialogFragment : DialogFragment() {

    companion object LAUNCHER {
        /**
         * Sets both properties before show, so they are in place when onCreateView runs; the
         * dialog is shown under the class's simple name as its tag.
         */
        fun CustomVideoPlayerDialogFragment.launch(
            fragmentManager: FragmentManager,
            fullScreenConfig: VideoViewConfig,
            closeAction: (lastPlayedAt: Float) -> Unit
        ) = apply {
            videoViewConfig = fullScreenConfig
            this.closeAction = closeAction
        }.show(fragmentManager, CustomVideoPlayerDialogFragment::class.java.simpleName)
    }

    var videoViewConfig: VideoViewConfig? = null
    var closeAction: ((lastPlayedAt: Float) -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        prepare()
        // On first creation the bundle is null, so the values set by launch stay as they are.
        savedInstanceState?.let { bundle ->
            videoViewConfig = bundle.getSerializable("videoViewConfig") as VideoViewConfig?
            @Suppress("UNCHECKED_CAST")
            closeAction = bundle.getSerializable("closeAction") as ((lastPlayedAt: Float) -> Unit)?
        }
        return ComposeView(requireContext()).also { composeView ->
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // With no config, nothing is composed and the dialog stays empty.
                videoViewConfig?.let { config ->
                    val closeAction: (Float, VideoView) -> Unit = remember(this@CustomVideoPlayerDialogFragment) {
                        { lastPlayedAt, _ ->
                            this@CustomVideoPlayerDialogFragment.closeAction?.invoke(lastPlayedAt)
                            dismiss()
                        }
                    }
                    CustomVideoComponent(config, closeAction)
                }
            }
        }
    }

    override fun getTheme(): Int = DialogStyles.FULL_SCREEN

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("videoViewConfig", videoViewConfig)
        outState.putSerializable("closeAction", closeAction as Serializable?)
        super.onSaveInstanceState(outState)
    }



}
