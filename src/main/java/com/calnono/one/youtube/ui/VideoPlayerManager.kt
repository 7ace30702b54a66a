package com.calnono.one.youtube.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.view.showDialogSafely

/**
 * Holds the current activity and opens a new VideoPlayerDialogFragment on it for each show call.
 * setActivity must be called before show, because show does nothing while no activity is set;
 * clearActivity drops the reference. Each dialog gets backIfNoVideoPlayer as its back listener,
 * which passes back to the activity only while a video dialog is still found in the fragment tree.
 */
object VideoPlayerManager {

    private var activity: AppCompatActivity? = null
    private var dialogFragment: VideoPlayerDialogFragment? = null

    @JvmStatic
    fun setActivity(baseActivity: AppCompatActivity) {
        activity = baseActivity
    }

    @JvmStatic
    fun clearActivity() {
        activity = null
    }

    /**
     * Returns the leaves of the fragment tree: a fragment with no children is a leaf itself;
     * otherwise its children are searched recursively.
     */
    private fun collectFragments(fragment: Fragment): List<Fragment> {
        return if (fragment.childFragmentManager.fragments.isEmpty()) {
            listOf(fragment)
        } else {
            fragment.childFragmentManager.fragments.flatMap { collectFragments(it) }
        }
    }

    private fun isVideoPlayerAbsent(): Boolean {
        return activity?.supportFragmentManager?.fragments
            ?.flatMap { collectFragments(it) }
            ?.findLast { it is VideoPlayerDialogFragment } == null
    }

    private fun backIfNoVideoPlayer() {
        if (isVideoPlayerAbsent()) {
            return
        }
        activity?.onBackPressed()
    }

    fun show(videoId: String, videoTitle: String) {
        if (dialogFragment == null) {
            dialogFragment = VideoPlayerDialogFragment()
        }
        activity?.supportFragmentManager?.let {
            dialogFragment = VideoPlayerDialogFragment.newInstance(videoId, videoTitle)
            dialogFragment?.onBackPressedListener = ::backIfNoVideoPlayer
            dialogFragment?.run {
                dialogFragment?.showDialogSafely(it)
            }
        }
    }
}
