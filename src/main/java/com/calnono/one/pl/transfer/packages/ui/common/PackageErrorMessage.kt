/*
 * Serializable error description handed to DefaultPackagesDialog through its arguments; every
 * field is optional and defaults to null.
 */
package com.calnono.one.pl.transfer.packages.ui.common

import java.io.Serializable

data class PackageErrorMessage(
    val icon: PackageIconRes? = null,
    val title: PackageStringRes? = null,
    val message: PackageStringRes? = null,
    val positiveBtnText: Int? = null,
    val negativeBtnText: Int? = null,
    val positivePackageEventType: PackageEvent? = null,
    val negativePackageEventType: PackageEvent? = null,
) : Serializable
