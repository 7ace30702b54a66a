package loan.schedule

/**
 * Why a loan payment schedule could not be given: the remote call failed, or its answer could not
 * be mapped (an item date that does not parse).
 */
sealed interface LoanPaymentScheduleError {
    object InvalidMapping : LoanPaymentScheduleError
    object LoanRepositoryError : LoanPaymentScheduleError
}
