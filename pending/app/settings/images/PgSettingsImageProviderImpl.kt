/*
 * Chooses the image resource for three settings toggles, each returning one ResourceIds entry when
 * checked and another when not. Anvil binds it as the AppScope PgSettingsImageProvider in place of
 * the Stub binding.
 */
package app.settings.images

import injection.config.AppScope
import app.resources6.ResourceIds
import com.calnono.one.domain.common.pg.PgSettingsImageProvider
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [PgSettingsImageProvider.Stub::class])
class PgSettingsImageProviderImpl : PgSettingsImageProvider {

    /**
     * For example, showBalanceImage(true) gives dialogTitleId and showBalanceImage(false) gives
     * dialogMessageId.
     */
    override fun showBalanceImage(isChecked: Boolean) =
        if (isChecked) ResourceIds.dialogTitleId else ResourceIds.dialogMessageId

    override fun showCreditImage(isChecked: Boolean) =
        if (isChecked) ResourceIds.dialogPositiveButtonId else ResourceIds.dialogNegativeButtonId

    override fun showGraphImage(isChecked: Boolean) =
        if (isChecked) ResourceIds.dialogNeutralButtonId else ResourceIds.dialogContentId
}
