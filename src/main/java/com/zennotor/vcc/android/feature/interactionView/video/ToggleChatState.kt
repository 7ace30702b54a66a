package com.zennotor.vcc.android.feature.interactionView.video

/**
 * The user asked to switch from the video view to the chat; it carries no data.
 */
class ToggleChatState : VideoView2
