/*
 * Exposes a package's title and descriptions as Int values only.
 */
package com.calnono.one.daltedor.ui.model

interface PackageDisplayInfo {
    val title: Int
    val packageDescriptions: List<Int>
}
