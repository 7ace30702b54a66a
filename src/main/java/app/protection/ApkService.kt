/*
 * Holds the details of a service declared by an APK, with value equality and a hash over all five
 * fields.
 */
package app.protection

import android.os.Bundle

public data class ApkService(
    val name: String,
    val flags: Int,
    val permission: String?,
    val process: String?,
    val metaData: Bundle?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApkService) return false

        if (name != other.name) return false
        if (flags != other.flags) return false
        if (permission != other.permission) return false
        if (process != other.process) return false
        // Bundle does not override equals, so bundles with the same contents match only when they
        // are the same instance.
        if (metaData != other.metaData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The flags value is used directly as its own hash.
        result = 31 * result + (flags)
        result = 31 * result + (permission?.hashCode() ?: 0)
        result = 31 * result + (process?.hashCode() ?: 0)
        // A null field contributes 0, so null and absent metadata hash alike.
        result = 31 * result + (metaData?.hashCode() ?: 0)
        return result
    }

}
