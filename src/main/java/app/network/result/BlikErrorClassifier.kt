package app.network.result

/**
 * Recognizes the expected BLIK transaction error, which is neither logged nor reported to Dynatrace.
 * Matches HTTP 510 on the BLIK transactions endpoints with errorCode1 11 and errorCode2 728 in the error body.
 */
internal fun isBlikTransactionLimitError(errorCode: Int, responseBody: String, errorBody: String?): Boolean {
    return matchesBlikErrorCodes(errorCode, responseBody, errorBody)
}

private fun matchesBlikErrorCodes(errorCode: Int, responseBody: String, errorBody: String?): Boolean {
    // This is plain text matching. responseBody must contain an endpoint path, and the error body
    // must hold "errorCode1":11 exactly as written, with no spaces.
    return errorCode == 510 &&
            (responseBody.contains("omni/oneapp/api/blik/transactions") || responseBody.contains("omni/oneapp/api/blik/sme/transactions")) &&
            errorBody != null &&
            errorBody.contains("\"errorCode1\":11") &&
            errorBody.contains("\"errorCode2\":728")
}
