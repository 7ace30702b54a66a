/*
 * Builds, once per app scope, several option decorators that share one Poland decorator and one
 * common binder. It exposes three of them through the NavigationDecorators binding: a ChainOnFail
 * as the primary, the BLIK-aware decorator as the secondary and the plain common-then-Poland chain
 * as the tertiary.
 */
package app.navigation.deeplink

import app.navigation.binding.NavigationDecorators
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.binding.OptionDecoratorChain
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
public class NavigationDecoratorRegistry(
    polandOptionDecorator: PolandOptionDecorator,
    commonOptionDecorator: NavigationOptionViewBinder,
) : NavigationDecorators {
    override val primaryDecorator: ChainOnFail = ChainOnFail(
        polandOptionDecorator = polandOptionDecorator,
        commonOptionDecorator = commonOptionDecorator
    )

    override val secondaryDecorator: BlikOptionDecorator = BlikOptionDecorator(
        polandOptionDecorator = polandOptionDecorator,
        commonOptionDecorator = commonOptionDecorator
    )

    private val fallbackDecorator: ChainOnFail2 = ChainOnFail2(
        polandOptionDecorator = polandOptionDecorator,
        commonOptionDecorator = commonOptionDecorator
    )

    /**
     * Kotlin runs property initialisers in declaration order, so this must stay below
     * primaryDecorator; moved above it, the chain would be built with a null reference.
     */
    private val decoratorChain: OptionDecoratorChain = OptionDecoratorChain(primaryDecorator)

    override val tertiaryDecorator: ChainedOptionDecorator2 = ChainedOptionDecorator2(
        polandOptionDecorator = polandOptionDecorator,
        commonOptionDecorator = commonOptionDecorator
    )
}
