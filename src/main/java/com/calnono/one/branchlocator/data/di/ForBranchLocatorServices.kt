/*
 * Qualifier marking the Retrofit bound for branch locator services.
 */
package com.calnono.one.branchlocator.data.di

import javax.inject.Qualifier

@Qualifier
annotation class ForBranchLocatorServices
