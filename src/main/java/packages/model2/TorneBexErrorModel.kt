/*
 * Error model that pairs an optional code with an optional error response model.
 */
package packages.model2

import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel

data class TorneBexErrorModel(
    val code: String? = "",
    val errorResponseModel: ErrorResponseModel? = null
)
