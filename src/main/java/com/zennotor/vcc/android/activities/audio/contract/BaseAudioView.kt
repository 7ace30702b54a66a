/*
 * Base RelativeLayout for audio views that turns visibility changes into callbacks on registered
 * listeners. Every setVisibility call reports VISIBLE as onAudioVisible and any other value as
 * onAudioHidden. Detaching from the window also reports hidden. Subclasses may override the two
 * hooks, but listeners are only notified from the base versions.
 */
package com.zennotor.vcc.android.activities.audio.contract

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener
import com.zennotor.vcc.android.feature.interactionView.audio.AudioEventsListener
import timber.log.Timber

abstract class BaseAudioView(
    context: Context,
    attrs: AttributeSet?, defStyleAttr: Int,
) : RelativeLayout(context, attrs, defStyleAttr), AudioView {

    // This view keeps no audio callback: reads give null and writes are ignored.
    override var audioViewCallback: AudioEventsListener?
        get() = null
        set(value) {}

    override var filesClickListener: MediaCallbacks? = null

    override var uploadFileListener: UploadFileListener? = null

    /**
     * Listeners are kept in registration order. Adding the same one twice means it is called
     * twice, and remove drops only its first occurrence.
     */
    private val viewVisibilityListeners = mutableListOf<AudioViewVisibilityListener>()

    fun addVisibilityChangedListener(listener: AudioViewVisibilityListener) {
        viewVisibilityListeners.add(listener)
    }

    abstract fun clearNewChatMessageNotification()

    /**
     * Detaching counts as hidden even while the view is still VISIBLE, so listeners get
     * onAudioHidden without any setVisibility call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewVisibilityListeners.forEach { it.onAudioHidden() }
    }

    protected open fun onViewHidden() {
        Timber.d("onViewGone")
        viewVisibilityListeners.forEach { it.onAudioHidden() }
    }

    protected open fun onViewVisible() {
        Timber.d("onViewVisible")
        viewVisibilityListeners.forEach { it.onAudioVisible() }
    }

    fun removeVisibilityChangedListener(listener: AudioViewVisibilityListener) {
        viewVisibilityListeners.remove(listener)
    }

    protected abstract fun setNewChatMessageNotification()

    /**
     * Both INVISIBLE and GONE count as hidden, so going from INVISIBLE to GONE fires onAudioHidden
     * again. Repeating the same value also notifies each time.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        Timber.d("setVisibility, visibility: $visibility")
        if (visibility == View.VISIBLE) onViewVisible() else onViewHidden()
    }

    interface AudioViewVisibilityListener {

        fun onAudioHidden()

        fun onAudioVisible()
    }
}
