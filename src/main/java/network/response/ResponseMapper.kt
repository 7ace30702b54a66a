package network.response

import io.reactivex.Single
import retrofit2.Response

/**
 * Responses mapper.
 */
interface ResponseMapper {

    /**
     * Maps response in single to the [ResponseHeaders].
     *
     * @param single - single to map.
     * @return single with mapped [ResponseHeaders].
     */
    fun <T> toResponseHeaders(single: Single<Response<T>>): Single<ResponseHeaders>

    /**
     * Maps response in single to the [ModelWithHeaders].
     *
     * @param single - single to map.
     * @return single with mapped [ModelWithHeaders].
     */
    fun <T> toModelWithHeaders(single: Single<Response<T>>): Single<ModelWithHeaders<T>>
}
