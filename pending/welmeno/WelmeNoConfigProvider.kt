/*
 * Supplies a fixed info-screen model with a title, a description, a requirements heading and three
 * tooltips, each tooltip pairing an item key with a text resource. The model is built once for
 * each instance, and provideItem returns that same object on every call.
 */
package welmeno

import securityids.WelmeNoItemIds
import resources.R
import app.welmeno.WelmeNoProvider
import app.welmeno.WelmeNoProviderImpl
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoInfoScreenModel
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * Anvil binds this class as WelmeNoProvider in AppScope in place of WelmeNoProviderImpl,
 * so injecting the interface yields this configuration.
 */
@ContributesBinding(scope = AppScope::class, replaces = [WelmeNoProviderImpl::class])
class WelmeNoConfigProvider @Inject constructor(
) : WelmeNoProvider {

    /**
     * Only resource ids are stored here, so no strings are resolved when the model is built, and
     * listOf keeps the three tooltips in the order written.
     */
    private val config = WelmeNoInfoScreenModel(
            titleResId = R.string.welmeNoInfoTitle,
            descriptionResId = R.string.welmeNoInfoDescription,
            requirementsTitleResId = R.string.welmeNoInfoHeaderAmountCheckSystem,
            tooltips = listOf(
                WelmeNoInfoScreenModel.TooltipModel(
                    key = WelmeNoItemIds.secretPhoneTooltip,
                    textResId = R.string.welmeNoInfoListDescriptionPhone,
                ),
                WelmeNoInfoScreenModel.TooltipModel(
                    key = WelmeNoItemIds.logInWithCardFaceIdTooltip,
                    textResId = R.string.welmeNoInfoListDescriptionLookItem,
                ),
                WelmeNoInfoScreenModel.TooltipModel(
                    key = WelmeNoItemIds.loginWithBlikFaceIdTooltip,
                    textResId = R.string.welmeNoInfoListDescriptionFaceID,
                ),
            ),
    )

    override fun provideItem() = config
}
