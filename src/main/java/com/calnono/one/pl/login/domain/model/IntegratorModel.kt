/*
 * Holds an integrator's name, encrypted password and state as serializable value data. Equality,
 * hashing and text output are written by hand over all three fields.
 */
package com.calnono.one.pl.login.domain.model

import java.io.Serializable

class IntegratorModel(
    private val name: String,
    private val encryptedPassword: String,
    private val state: String
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegratorModel) return false

        if (name != other.name) return false
        if (encryptedPassword != other.encryptedPassword) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Combines the three field hashes with multiplier 31, so objects that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + encryptedPassword.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntegratorModel(name=$name, encryptedPassword=$encryptedPassword, state=$state)"
    }
}
