/*
 * Callback contract that hands a PackageEvent to its implementer.
 */
package com.calnono.one.pl.transfer.packages.ui.common

interface PackageActionListener {

    fun onPackageAction(eventType: PackageEvent)

}
