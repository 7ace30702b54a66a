package errors

/**
 * The failure of GetCustomerNameUseCase: no usable name (blank alias or a failed customer fetch).
 */
object CustomerNameError
