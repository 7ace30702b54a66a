/*
 * Serializable holder for a public files environment name and base URL, with value equality over
 * both nullable fields.
 */
package com.calnono.one.pl.data.feature.publicfiles.dto

import java.io.Serializable

internal class PolandPublicFilesEnvironmentDTO(
    val name: String?,
    val urlBase: String?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PolandPublicFilesEnvironmentDTO

        if (name != other.name) return false
        if (urlBase != other.urlBase) return false

        return true
    }

    /**
     * Null fields hash as 0, which matches equals treating two null values as equal.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (urlBase?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "$name: $urlBase"
}
