package app.billing.withholding

import androidx.annotation.StringRes

/**
 * Loading row of the withholding list: a title and a message, both string resources.
 */
data class LoadingWithholdingItem(@StringRes val titleResource: Int, @StringRes val messageResource: Int) : WithholdingItem()
