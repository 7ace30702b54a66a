/*
 * Parses a nullable product status into OK, UPDATING or KO, ignoring case.
 */
package com.calnono.one.torladex.domain.model

import java.util.Locale

enum class TorlaDexProductStatusModel {
    OK,
    KO,
    UPDATING;

    companion object {

        fun fromCode(status: String?): TorlaDexProductStatusModel {
            return when (status?.uppercase(Locale.ROOT)) {
                OK.name -> OK
                // Empty and single-space strings count as updating; null, two spaces or any
                // unknown text fall to KO.
                UPDATING.name, "", " " -> UPDATING
                else -> KO
            }
        }
    }
}
