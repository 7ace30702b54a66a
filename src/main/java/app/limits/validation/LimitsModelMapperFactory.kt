/*
 * Builds LimitsModelMapper for dependency injection. get resolves the validator provider when
 * called and passes the validator to newInstance.
 */
package app.limits.validation

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class LimitsModelMapperFactory(
    private val limitAmountValidator: Provider<LimitAmountValidator>
) : Factory<LimitsModelMapper> {

    /**
     * Each call returns a new mapper. Mappers share a validator only if the provider returns the
     * same one.
     */
    override fun get(): LimitsModelMapper {
        return newInstance(
            limitAmountValidator = limitAmountValidator.get()
        )
    }

    companion object {

        @MethodMarker
        @JvmStatic
        fun create(limitAmountValidator: Provider<LimitAmountValidator>): LimitsModelMapperFactory {
            return LimitsModelMapperFactory(limitAmountValidator)
        }

        @MethodMarker
        fun newInstance(limitAmountValidator: LimitAmountValidator): LimitsModelMapper {
            return LimitsModelMapper(limitAmountValidator)
        }
    }
}
