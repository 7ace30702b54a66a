/*
 * Wraps BindingModule.provideModel as a Dagger Factory: get delegates to provideModelChecked,
 * which calls the module and rejects a null result through checkNotNull.
 */
package app.di5

import annotations.MethodMarker
import app.expression2.ParameterSetter
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2

class ProvidedModelFactory private constructor() : Factory<ParameterSetter> {
    override fun get(): ParameterSetter = provideModelChecked()

    companion object {
        // One shared factory instance; create returns this same object each time.
        @JvmField
        val instance: ProvidedModelFactory = ProvidedModelFactory()

        @MethodMarker
        @JvmStatic
        fun create(): ProvidedModelFactory = instance

        @MethodMarker
        @JvmStatic
        fun provideModelChecked(): ParameterSetter =
            Preconditions2.checkNotNull(
                BindingModule.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
