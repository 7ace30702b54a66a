package app.common

/**
 * Body of the create-payment response; its one reader (PaymentRepositoryImpl.createPayment) discards it.
 */
class CreatePaymentResponse
