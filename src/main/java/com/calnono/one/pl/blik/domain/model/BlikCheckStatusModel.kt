/*
 * Six status values a BLIK check can carry, including UNKNOWN.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikCheckStatusModel {
    ACTIVE, REALIZED, OVERDUE, CANCELLED, REJECTED, UNKNOWN
}
