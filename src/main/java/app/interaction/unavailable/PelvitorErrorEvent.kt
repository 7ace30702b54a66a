/*
 * Error payload for listeners: message is required, while title, errorCode and buttonText default
 * to null.
 */
package app.interaction.unavailable

import com.zennotor.vcc.android.rest.CreateSessionErrorCode

data class PelvitorErrorEvent(
    val title: String? = null,
    val message: String,
    val errorCode: CreateSessionErrorCode? = null,
    val buttonText: String? = null
)
