/*
 * Carries two nullable Android update settings and a minimum SDK level as serializable value data,
 * compared, hashed and printed field by field.
 */
package com.calnono.one.pl.login.domain.model

import java.io.Serializable

class StaticPropertiesModel(
    val updateAndroidForced: String?,
    val updateAndroidOptional: String?,
    val minimumAllowedAndroidSDK: Int?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaticPropertiesModel) return false

        // Nullable fields compare with Kotlin ==, so two nulls count as equal.
        if (updateAndroidForced != other.updateAndroidForced) return false
        if (updateAndroidOptional != other.updateAndroidOptional) return false
        if (minimumAllowedAndroidSDK != other.minimumAllowedAndroidSDK) return false

        return true
    }

    /**
     * A null field contributes 0, so all three null gives ((0*31)+0)*31+0 = 0.
     */
    override fun hashCode(): Int {
        var result = updateAndroidForced?.hashCode() ?: 0
        result = 31 * result + (updateAndroidOptional?.hashCode() ?: 0)
        result = 31 * result + (minimumAllowedAndroidSDK?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StaticPropertiesModel(updateAndroidForced=$updateAndroidForced, updateAndroidOptional=$updateAndroidOptional, minimumAllowedAndroidSDK=$minimumAllowedAndroidSDK)"
    }
}
