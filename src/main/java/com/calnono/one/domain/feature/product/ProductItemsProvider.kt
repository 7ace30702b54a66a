/*
 * Exposes selected and available Identifiable lists through default methods that return empty
 * lists. The Anvil-bound singleton DefaultProductItemsProvider overrides neither, so it always
 * returns empty lists.
 */
package com.calnono.one.domain.feature.product

import app.common.kotlin.ApiMarker as c_2
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@c_2
interface ProductItemsProvider {

    fun getSelectedItems(): List<Identifiable> = emptyList()

    fun getAvailableItems(): List<Identifiable> = emptyList()

    @Singleton
    @ContributesBinding(Singleton::class)
    class DefaultProductItemsProvider @Inject constructor() : ProductItemsProvider
}
