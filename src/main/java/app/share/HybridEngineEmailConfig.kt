package app.share

import java.io.File

/**
 * Configuration for creating a file share email
 *
 * @property mailTo Mail to which the email should be sent
 * @property subject Email subject
 * @property message Email message
 * @property fileAttach File to attach to email
 */
data class HybridEngineEmailConfig(
        override val mailTo: String,
        override val subject: String? = null,
        override val message: String? = null,
        override val fileAttach: File? = null
) : EmailConfig
