/*
 * Declares getUnimplemented, whose failure side is typed Any, and binds UnimplementedProviderImpl,
 * which adds no members of its own, as a singleton through Anvil.
 */
package app.di.bindings

import app.core.result.Result2
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface UnimplementedProvider {
    fun getUnimplemented(): Result2<LanviLixMonthlySummaryModel, Any> = TODO("Not yet implemented")

    @Singleton
    @ContributesBinding(Singleton::class)
    class UnimplementedProviderImpl : UnimplementedProvider
}
