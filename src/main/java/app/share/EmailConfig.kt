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
interface EmailConfig {
    /**
     * Only the recipient is required; the other fields may be null.
     */
    val mailTo: String
    val subject: String?
    val message: String?
    val fileAttach: File?
}
