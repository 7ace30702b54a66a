package eu.pelravex.vas.topups

/**
 * A failed action told by its message (PaymentViewModel, the web resource loader); s.text.TextItem is one.
 */
open class ActionException(message: String) : Exception(message)
