/*
 * Two-valued flag that selects between CHANGE_MAGIC and DEFAULT.
 */
package com.calnono.one.pl.mobileauth.domain.model

enum class MobileAuthViewInvoker {

    CHANGE_MAGIC,
    DEFAULT
}
