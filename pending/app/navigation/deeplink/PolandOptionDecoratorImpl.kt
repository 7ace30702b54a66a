/*
 * Binds the interface's default decorate into the app scope, adding no overrides.
 */
package app.navigation.deeplink

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
public class PolandOptionDecoratorImpl : PolandOptionDecorator
