/*
 * The call-screen contract: it joins the client-video and AlreFen callbacks with media controls
 * and two listener slots. BaseVideoView implements everything except the media-button methods.
 */
package com.zennotor.vcc.android.activities.video.contract

import alrefen.ClientVideoListener
import alrefen.AlreFenListener
import app.tree.factory.MediaCallbacks
import app.tree.factory.UploadFileListener

interface VideoView : ClientVideoListener, AlreFenListener {

    var filesClickListener: MediaCallbacks?

    var uploadFileListener: UploadFileListener?

    override fun clientVideoPaused()

    override fun clientVideoStarted()

    override fun consultantScreenStarted(directionId: String)

    override fun consultantScreenStopped(directionId: String)

    override fun alreFenStarted(directionId: String)

    override fun alreFenStopped(directionId: String)

    fun toggleMicrophone()

    fun toggleCamera()

    fun toggleChat()

    fun swapCamera()

    /**
     * BaseVideoView does not implement this pair, so concrete subclasses must supply them.
     */
    fun disableMediaButtons()

    fun enableMediaButtons()
}
