/*
 * Shows a YouTube video in a floating, non-modal dialog near the top of the screen that the user
 * can drag up and down. newInstance puts the video id and title in the arguments. onViewCreated
 * sizes and places the window, then keeps it hidden until a posted block makes it transparent and
 * touch-through and starts the player. Touches on the player container move the window's y within
 * the screen. The player loads the video once it is ready, and the dialog dismisses itself on a
 * player error.
 */
package com.calnono.one.youtube.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.youtube.databinding.VideoPlayerDialogBinding
import app.common.view.dpToRoundedPixels
import app.common.view.getFragmentStatusBarHeight
import app.common.view.getScreenSize
import app.common.view.setDefaultThrottledClickListener
import resources.R
import app.activity.result.DialogStyles
import kotlin.math.roundToInt

class VideoPlayerDialogFragment : DialogFragment() {

    private val binding by FragmentViewBindingDelegate(this, VideoPlayerDialogBinding::class.java)

    private var videoId: String = ""
    private var videoTitle: String = ""

    /**
     * Pixel geometry set by configureDialogPosition. dialogY is the window's current top offset,
     * and dragOffset is the gap between that offset and the finger, recorded at ACTION_DOWN.
     */
    private var margin = 0
    private var statusBarHeight = 0
    private var dialogWidth = 0
    private var dialogHeight = 0
    private var dialogY = 0
    private var dragOffset = 0f

    /**
     * Runs in place of the default dismiss when the back key is pressed; if it is null, back
     * dismisses the dialog.
     */
    var onBackPressedListener: (() -> Unit)? = null

    private var onCloseListener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            videoId: String,
            videoTitle: String = ""
        ): VideoPlayerDialogFragment {
            val fragment = VideoPlayerDialogFragment()
            val args = Bundle().apply {
                putString("arg_video_id", videoId)
                putString("arg_video_title", videoTitle)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object :
            Dialog(requireActivity(), DialogStyles.FULLSCREEN_DIALOG) {
            override fun onBackPressed() {
                // If a listener is set, it runs instead of the dismiss; the super call follows in
                // both cases.
                onBackPressedListener?.invoke() ?: dismissAllowingStateLoss()
                super.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.video_player_dialog,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches and cancel requests do not close the dialog; it closes through the close
        // icon, back handling or a player error.
        isCancelable = false
        configureDialogPosition()
        // Stays hidden until the posted block below has made the window transparent, non-dimming
        // and non-modal.
        dialog?.window?.decorView?.rootView?.visibility = View.INVISIBLE
        dialog?.window?.decorView?.rootView?.let { rootView ->
            rootView.post {
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity behind
                // it.
                dialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog?.window?.decorView?.rootView?.visibility = View.VISIBLE
                rootView.invalidate()
                initPlayer()
            }
        }
        // Permite arrastrar el diálogo verticalmente dentro de los límites de la pantalla
        binding.playerContainer.onTouchListener = { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Example: with the window at y 100 and the finger at rawY 300, the offset is
                    // -200; moving the finger to 350 puts the window at 150, so it follows the
                    // finger.
                    dragOffset = dialogY - event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    dialogY = (event.rawY + dragOffset).toInt()
                    // Clamps the window so its top stays at least margin below the status bar and
                    // its bottom at least margin above the screen height.
                    if (dialogY < statusBarHeight + margin) {
                        dialogY = statusBarHeight + margin
                    } else {
                        if (dialogY + dialogHeight + margin > requireActivity().getScreenSize().y) {
                            dialogY = requireActivity().getScreenSize().y - dialogHeight - margin
                        }
                    }
                    val attributes = dialog?.window?.attributes
                    attributes?.y = dialogY
                    dialog?.window?.attributes = attributes
                }
            }
        }

        binding.closeIcon.setDefaultThrottledClickListener {
            onCloseListener?.invoke()
            dismissAllowingStateLoss()
        }

        // An empty title hides the title view and shows the spacer instead.
        videoTitle = arguments?.getString("arg_video_title") ?: ""
        binding.videoTitle.text = videoTitle
        binding.videoTitle.isVisible = videoTitle.isNotEmpty()
        binding.emptyTitleSpace.isVisible = videoTitle.isEmpty()
    }

    private fun configureDialogPosition() {
        margin = requireActivity().dpToRoundedPixels(8)
        statusBarHeight = this.getFragmentStatusBarHeight()
        // Example: a 1080 px screen with a 21 px margin gives a width of 1038, and 1038 × 0.5625
        // rounds to a height of 584.
        dialogWidth = requireActivity().getScreenSize().x - (margin * 2)
        // Relación de aspecto 16:9
        dialogHeight =
            (dialogWidth * 0.5625f).roundToInt()
        dialogY = statusBarHeight + margin

        // With TOP gravity, y is measured from the top of the screen, the same reference the drag
        // code uses for dialogY.
        dialog?.window?.attributes?.y = statusBarHeight + margin
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    private fun initPlayer() {
        videoId = arguments?.getString("arg_video_id") ?: ""
        if (videoId.isEmpty()) {
            dismissAllowingStateLoss()
        }
        binding.youtubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The isAdded check skips loading if the fragment has detached before the player
                // became ready; playback is tied to the view lifecycle and starts at 0 seconds.
                if (isAdded) {
                    youTubePlayer.loadOrCueVideo(
                        viewLifecycleOwner.lifecycle,
                        videoId,
                        0f
                    )
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                dismissAllowingStateLoss()
            }
        })
    }
}
