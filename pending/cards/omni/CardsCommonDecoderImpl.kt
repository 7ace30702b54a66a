/*
 * Binds this app-scoped class as the CardsCommonDecoder through Anvil, and Dagger builds it with
 * no dependencies.
 */
package cards.omni

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class CardsCommonDecoderImpl @Inject constructor() : CardsCommonDecoder {

}
