/*
 * Ticket states. Gson matches each JSON string to a constant by its exact name.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

enum class BlikCheckTicketStatusDto {
    ACTIVE, REALIZED, OVERDUE, CANCELLED, REJECTED
}
