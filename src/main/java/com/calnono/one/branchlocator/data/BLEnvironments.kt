/*
 * Supplies the base URL for branch locator requests, with Default as the singleton implementation
 * that Anvil binds into the Singleton scope.
 */
package com.calnono.one.branchlocator.data

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface BLEnvironments {
    val baseUrl: String

    @Singleton
    @ContributesBinding(Singleton::class)
    class Default @Inject constructor() : BLEnvironments {
        override val baseUrl: String
            get() = "https://api.bank.example/branch-locator/"
    }
}
