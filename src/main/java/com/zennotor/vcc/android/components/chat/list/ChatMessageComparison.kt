package com.zennotor.vcc.android.components.chat.list

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource

/**
 * Checks whether given message should be treated as the same chat item as this one.
 */
fun <T : ChatMessage> T.needsRefresh(
    compareTo: T,
    isAccessibilityEnabled: Boolean = false): Boolean {

  // When compareTo has one of these sources, the empty-author match below never applies to it,
  // even with equal text and time.
  val ghostSourcedTypes = listOf(ChatMessageSource.ChatSurvey, ChatMessageSource.ClientGhost, ChatMessageSource.DateSeparator)
  val compareToTypeMatchesGhost = ghostSourcedTypes.contains(compareTo.source)
  // A local ClientGhost placeholder matches the live Client message with the same text. A
  // historical Client message never replaces it.
  val isChatGhostMessageEvent = (this.text == compareTo.text && !compareTo.isHistorical && compareTo.source == ChatMessageSource.Client && this.source == ChatMessageSource.ClientGhost)
  val isSystemEvent = (compareTo.author == "SYSTEM" && compareTo.author == this.author && this.text == compareTo.text)
  // Both authors null or empty: the text must match, plus either the same non-null externalId or
  // the same allowed source and timestamp.
  val isEmptyAuthorGhostMessageEvent = (compareTo.author.isNullOrEmpty() && this.author.isNullOrEmpty() && !compareToTypeMatchesGhost && this.text == compareTo.text && (this.externalId != null && compareTo.externalId == this.externalId || isSameSourceAndTime(compareTo)))

  // With accessibility enabled, date separators never count as the same item, even when they are
  // equal.
  return (isAccessibilityEnabled && this == compareTo && this.source != ChatMessageSource.DateSeparator)
      // Checking whether message comparison is valid when accessibility services are enabled
      || (!isAccessibilityEnabled && this == compareTo) // Simple check: messages are equal
      || isChatGhostMessageEvent
      || isSystemEvent
      || isEmptyAuthorGhostMessageEvent
      || compareTo.isSameFile(this)
}

/**
 * Checks if message is an attachment with a file that has the same fileId as the compared message.
 */
fun <T : ChatMessage> T.isSameFile(compareTo: T): Boolean {
  // Only attachments with a non-null fileId qualify, so two messages that both lack a fileId never
  // match here.
  val isAccessibleFile = listOf(ChatMessageSource.ClientAttachment, ChatMessageSource.ConsultantAttachment).contains(this.source) && this.fileId != null

  return isAccessibleFile && this.fileId == compareTo.fileId
}

/**
 * Checks if message have:
 * 1. Same source (sender)
 * 2. Same timestamp
 * 3. Source being a client, consultant or system information message.
 * if so it can be considered as equal.
 */
fun <T : ChatMessage> T.isSameSourceAndTime(compareTo: T): Boolean {
  val allowedForTimeEquality = listOf(ChatMessageSource.Client, ChatMessageSource.Consultant, ChatMessageSource.SystemInformation)

  return allowedForTimeEquality.contains(this.source) && this.source == compareTo.source && this.time == compareTo.time
}
