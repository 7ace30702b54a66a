/*
 * Holds an error's optional title, its message text and the Throwable that caused it.
 */
package app.error

import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

class ErrorInfo @JvmOverloads constructor(
  val title: String? = null,
  private val rawMessage: String = "",
  val exception: Throwable? = null
) {
  /**
   * An empty rawMessage, including the default, yields the ConnectionStartupProblemContent text
   * instead.
   */
  val message: String
    get() = if (rawMessage.isEmpty()) ApplicationTextResourcesKey.ConnectionStartupProblemContent.value else rawMessage
}
