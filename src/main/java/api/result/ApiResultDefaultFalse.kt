/*
 * ApiResult whose defaults describe failure: isSuccess false and every other field null.
 */
package api.result

class ApiResultDefaultFalse<ResponseType : Any?>(
    override val isSuccess: Boolean = false,
    override val responseData: ResponseType? = null,
    override val errorCode: Long? = null,
    override val errorMessage: String? = null
) : ApiResult<ResponseType>
