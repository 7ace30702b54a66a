/*
 * Concrete ProductOneBaseDTO with no members of its own, which relies on inherited isIncluded.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
@Suppress("unused")
class ProductOneVIPDTO (
    type: String?,
    subtypeFrom: Int,
    subtypeTo: Int
) : ProductOneBaseDTO(type, subtypeFrom, subtypeTo)
