/*
 * A contract identified by its id, together with the operations the response lists for it.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraContractDTO(
    @c_2("contractId")
    val contractId: String,
    @c_2("operations")
    val operations: List<TalneraOperationDTO>
)
