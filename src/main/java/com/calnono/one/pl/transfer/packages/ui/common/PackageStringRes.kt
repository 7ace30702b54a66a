/*
 * Serializable string resource id with optional format replacements; null replacements means the
 * string is used as is.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import com.calnono.one.strings.StringReplacement
import java.io.Serializable

data class PackageStringRes(
    val stringRes: Int,
    val replacements: List<StringReplacement>? = null
) : Serializable
