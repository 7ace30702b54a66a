/*
 * Video view that only supplies the chat, audio, video and file components through injection.
 * Every widget, media button, notification and dependency hook inherited from BaseVideoView is
 * overridden with an empty body. Calls that the base class makes to these hooks therefore have no
 * effect here.
 */
package com.zennotor.vcc.android.view.video

import android.content.Context
import android.util.AttributeSet
import app.vcc.audio.AudioSession
import com.zennotor.vcc.android.activities.video.contract.BaseVideoView
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.shared.business.file.FilesManager
import app.di.init.InjectionHolder
import javax.inject.Inject
import app.video.session.VideoSession

/**
 * Represents simple video view.
 */
class DemoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoView(context, attrs, defStyleAttr) {

    /**
     * These four properties override the base class's component members and stay unset until the
     * init block injects them; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var chatComponent: ChatComponent

    @Inject
    override lateinit var audioComponent: AudioSession

    @Inject
    override lateinit var videoComponent: VideoSession

    @Inject
    override lateinit var filesManager: FilesManager

    init {
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * No video surfaces are attached, so no video is rendered into this view.
     */
    override fun attachVideoSurfaces() {

    }


    override fun clearNewChatMessageNotification() {

    }

    override fun disableMediaButtons() {

    }

    override fun disposeDependencies() {

    }

    override fun enableMediaButtons() {

    }

    /**
     * The file id is ignored, and progress updates do not change the view.
     */
    override fun notifyFileProgress(id: String) {

    }

    override fun notifyFilesUpdated() {

    }

    override fun onFileRequestChanged(isActive: Boolean) {

    }

    override fun onFileRequestNotificationChanged(isActive: Boolean) {

    }

    override fun setNewChatMessageNotification() {

    }

    override fun setupDependencies() {

    }

    override fun setupWidgets() {

    }

    override fun updateCameraButton() {

    }

    override fun updateMicrophoneButton() {

    }
}
