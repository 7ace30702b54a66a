/*
 * Holds contact details as mutable nullable strings that default to empty, not null.
 */
package com.calnono.one.daltedor.ui.model

data class AlertEditContactInfoItem(
    var email: String? = "",
    var phone: String? = "",
    var internationalCode: String? = "",
)
