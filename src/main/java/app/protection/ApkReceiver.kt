/*
 * Holds one receiver's name, flags, and optional permission and metadata.
 */
package app.protection

import android.os.Bundle

data class ApkReceiver(
    val name: String,
    val flags: Int,
    val permission: String?,
    val metaData: Bundle?,
)
