/*
 * Parses a card status code by exact name; unmatched codes become EV.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexCardStatusModel {
    EV,
    BJ,
    BL;

    companion object {
        fun fromCode(status: String): TorlaDexCardStatusModel {
            // Matching is case-sensitive, so "bj" or an empty string gives EV.
            return when (status) {
                BJ.name -> BJ
                BL.name -> BL
                else -> EV
            }
        }
    }
}
