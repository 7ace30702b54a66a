/*
 * Server method names held as constants; these five names match the requests RestProxyBase sends
 * even after the session has expired.
 */
package com.zennotor.vcc.shared.communication.dto

object RequestMethod {
    const val CREATE_MOBILE_SESSION = "CreateMobileSession"
    const val TERMINATE_INITIALIZED_INTERACTION = "TerminateInitializedInteraction"
    const val POST_SURVEY_BY_ID = "PostSurveyById"
    const val UPLOAD_HISTOGRAM_DATA_CHUNK = "UploadHistogramDataChunk"
    const val TERMINATE = "Terminate"
}
