/*
 * Contributes a binding to the AppScope component that supplies each ParameterSetter request with
 * an ExpressionParser, scoped to AppScope.
 */
package app.di5

import annotations.MethodMarker
import app.expression2.ExpressionParser
import app.expression2.ParameterSetter
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
object BindingModule {

    @AppScope
    @MethodMarker
    @JvmStatic
    fun provideModel(): ParameterSetter {
        return ExpressionParser()
    }
}
