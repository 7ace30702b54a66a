/*
 * Declares one asynchronous step that maps a file chat message to a resulting chat message.
 */
package com.zennotor.vcc.android.components.chat.receiving

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import io.reactivex.Single

interface ChatFilePreviewLoader {
  fun loadPreview(fileMessage: ChatMessage): Single<ChatMessage>
}
