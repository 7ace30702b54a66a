/*
 * Maps a status string to an account status by exact, case-sensitive name match.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexAccountStatusModel {
    NR,
    CA,
    PR,
    TR;

    companion object {
        fun fromCode(status: String): TorlaDexAccountStatusModel {
            // Any other string, such as "ca" or an empty one, falls back to NR.
            return when (status) {
                CA.name -> CA
                PR.name -> PR
                TR.name -> TR
                else -> NR
            }
        }
    }
}
