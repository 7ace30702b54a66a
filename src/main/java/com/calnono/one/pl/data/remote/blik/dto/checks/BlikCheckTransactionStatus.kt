package com.calnono.one.pl.data.remote.blik.dto.checks

/**
 * Transaction states. Gson matches each JSON string to a constant by its exact name.
 */
enum class BlikCheckTransactionStatus { NEW, ACCEPTED, INTENDED_FOR_BOOKING, WAITING_FOR_BOOKING, BOOKED, REJECTED, WITHDRAWN, CANCELED, WAITING_FOR_CONFIRMATION }
