/*
 * Outcomes of magic validation, each holding the resource id of its error message.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import resources.ResourceIds

enum class MagicValidationState(val message: Int?) {
    BLANK_MAGIC(ResourceIds.magicBlankError),
    TO_SHORT_MAGIC(ResourceIds.magicTooShortError),
    TOO_LONG_MAGIC(ResourceIds.magicTooLongError),
    /**
     * Only VALID has a null message.
     */
    VALID(null);
}
