/*
 * Carries an error message and an exception, either of which may be null.
 */
package payment.instrument

class InstrumentErrorInfo(
    val errorMessage: String?,
    val exception: Exception?
)
