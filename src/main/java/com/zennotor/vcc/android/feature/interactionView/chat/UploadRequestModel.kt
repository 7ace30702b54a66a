/*
 * Chat event carrying one flag: whether an upload request is active.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class UploadRequestModel(val isActive: Boolean) : ChatEvent
