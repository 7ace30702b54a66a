/*
 * Holds the name of the file an action may refer to.
 */
package com.calnono.one.data.feature.obvevia

import androidx.annotation.Keep

@Keep data class ObveViaFileDTO(
    val name: String
)
