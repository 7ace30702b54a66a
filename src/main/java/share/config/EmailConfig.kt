/*
 * Holds e-mail share details: only the recipient is required, and the rest defaults to null.
 */
package share.config

import java.io.File

data class EmailConfig (
    val mailTo: String,
    val subject: String? = null,
    val message: String? = null,
    val fileAttach: File? = null)
