/*
 * Two name pickers that prefer userDefined unless it is blank, then fall back to other fields.
 */
package app.mapping

import com.calnono.one.pl.data.remote.pg.dto.NameDTO

fun NameDTO.resolveName(): String? {
    return when {
        // A blank userDefined falls back to source, then description, then the blank userDefined
        // itself.
        userDefined.isBlank() -> source ?: description ?: userDefined
        else -> userDefined
    }
}

fun NameDTO.resolveDisplayName(): String? {
    return when {
        !userDefined.isBlank() -> userDefined
        else -> description.orEmpty()
    }
}
