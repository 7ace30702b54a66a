/*
 * Flow state pairing an ErrorType2 with an optional cause, null by default.
 */
package app.olp.model

data class OLPErrorModel(val errorType: ErrorType2, val exception: Throwable? = null): OlpModel
