/*
 * The contract for objects that supply a Koin module to KoinModuleCollection.
 */
package image.di

import org.koin.core.module.Module

interface KoinModuleProvider {
    fun getModule(): Module
}
