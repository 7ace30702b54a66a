/*
 * Flow state with a list of conditions and a nullable rejection reason.
 */
package app.olp.model

data class OLPTermsAndConditionsModel(val termsAndConditions: List<OLPConditionModel>, val rejectionReason: String?) :
  OlpModel
