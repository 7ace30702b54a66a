/*
 * Serializable holder of an optional icon and tint color, each an Int defaulting to null.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import java.io.Serializable

data class PackageIconRes(
    val icon: Int? = null,
    val color: Int? = null
) : Serializable
