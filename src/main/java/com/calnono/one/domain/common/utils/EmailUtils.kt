package com.calnono.one.domain.common.utils

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The e-mail address check the contact and transfer forms share.
 */
object EmailUtils {
    /**
     * The platform's e-mail address pattern.
     */
    @JvmField
    val EMAIL_ADDRESS_PATTERN: Pattern = Patterns.EMAIL_ADDRESS
}
