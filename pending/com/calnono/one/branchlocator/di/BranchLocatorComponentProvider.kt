/*
 * Exposes the branch locator component to screens that need injection.
 */
package com.calnono.one.branchlocator.di

interface BranchLocatorComponentProvider {

    fun provideBranchLocatorComponent(): BranchLocatorComponent
}
