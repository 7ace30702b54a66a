/*
 * Holds the link target of a URL entry, read from the JSON key href.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaUrlHrefDTO(
    val href: String
)
