/*
 * ApiResult for success: responseData is required, isSuccess defaults true, errors default null.
 */
package api.result

class ApiResultDefaultTrue<ResponseType : Any?>(
    override val responseData: ResponseType?,
    override val isSuccess: Boolean = true,
    override val errorCode: Long? = null,
    override val errorMessage: String? = null
) : ApiResult<ResponseType>
