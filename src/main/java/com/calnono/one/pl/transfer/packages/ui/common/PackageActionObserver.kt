/*
 * Observer contract that receives a PackageEvent whenever one is reported.
 */
package com.calnono.one.pl.transfer.packages.ui.common

interface PackageActionObserver {

    fun onPackageActionChanged(eventType: PackageEvent)

}
