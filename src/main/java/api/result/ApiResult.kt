/*
 * Outcome of an API call: success flag, data, error code, message.
 */
package api.result

interface ApiResult<ResponseType : Any?> {
    val isSuccess: Boolean
    val responseData: ResponseType?
    val errorCode: Long?
    val errorMessage: String?
}
