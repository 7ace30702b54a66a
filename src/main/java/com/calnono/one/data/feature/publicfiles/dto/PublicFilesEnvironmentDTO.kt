/*
 * Serializable environment description whose equality and hash use only name and urlBase, so two
 * instances differing just in fromLocal are equal.
 */
package com.calnono.one.data.feature.publicfiles.dto

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PublicFilesEnvironmentDTO(
    val name: String,
    val urlBase: String,
    val fromLocal: Boolean
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact class, so a subclass instance is never equal.
        if (other?.javaClass != PublicFilesEnvironmentDTO::class.java) return false

        other as PublicFilesEnvironmentDTO

        if (name != other.name) return false
        if (urlBase != other.urlBase) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Hashes the same two fields that equals compares, keeping both consistent.
        result = 31 * result + urlBase.hashCode()
        return result
    }

    override fun toString(): String = "$name: $urlBase"
}
