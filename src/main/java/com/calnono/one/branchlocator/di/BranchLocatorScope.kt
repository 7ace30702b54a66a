/*
 * A marker annotation kept at runtime and placed on BranchLocatorComponent.
 */
package com.calnono.one.branchlocator.di

@Retention(AnnotationRetention.RUNTIME)
annotation class BranchLocatorScope
