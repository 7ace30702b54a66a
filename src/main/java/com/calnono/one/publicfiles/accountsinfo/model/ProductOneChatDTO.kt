/*
 * Concrete ProductOneBaseDTO subclass that adds only a toString, and its matching comes from the
 * inherited isIncluded.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep

@Keep
@Suppress("UNUSED")
class ProductOneChatDTO (
    type: String?,
    subtypeFrom: Int,
    subtypeTo: Int
) : ProductOneBaseDTO(type, subtypeFrom, subtypeTo) {
    /**
     * The printed label is ProductsOneChatDTO, which differs from the class name by an added s.
     */
    override fun toString(): String {
        return "ProductsOneChatDTO{" +
            "type='" + type + '\'' +
            ", subtypeFrom='" + subtypeFrom + '\'' +
            ", subtypeTo='" + subtypeTo + '\'' +
            '}'
    }
}
