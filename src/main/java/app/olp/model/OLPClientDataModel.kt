/*
 * A label and content pair; either may be null; not an OlpModel.
 */
package app.olp.model

data class OLPClientDataModel(val label: String?, val content: String?)
