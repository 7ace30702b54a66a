/*
 * Flow state with raw client data text and a flag for showing it.
 */
package app.olp.model

data class OLPClientDataRawModel(val showData: Boolean, val rawClientData: String) : OlpModel
