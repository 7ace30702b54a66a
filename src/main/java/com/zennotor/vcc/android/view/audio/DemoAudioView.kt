/*
 * An audio view whose chat, speaker, microphone and media button hooks from BaseAudioView all do
 * nothing, so calls from shared audio code leave this view unchanged.
 */
package com.zennotor.vcc.android.view.audio

import android.content.Context
import android.util.AttributeSet
import com.zennotor.vcc.android.activities.audio.contract.BaseAudioView

/**
 * A defStyle of 0 means no default style attribute is applied unless a caller passes one.
 */
class DemoAudioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseAudioView(context, attrs, defStyle) {
    
    override fun setNewChatMessageNotification() {
    }
    
    override fun clearNewChatMessageNotification() {
    }
    
    override fun toggleChat() {
    }
    
    override fun changeSpeakerOutput() {
    }
    
    override fun toggleMicrophone() {
    }
    
    override fun disableMediaButtons() {
    }
    
    override fun turnOffSpeakerphone() {
    }
    
    override fun enableMediaButtons() {
    }
}
