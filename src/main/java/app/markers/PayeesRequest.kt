package app.markers

/**
 * The request SendMoneyGarvaRenRepository.searchPayees takes: each country's payee-list request implements it
 * (its implementer casts it back to its own request).
 */
interface PayeesRequest
