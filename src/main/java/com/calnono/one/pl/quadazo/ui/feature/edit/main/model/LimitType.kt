/*
 * Three limit kinds; the enum carries no fields or behavior.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main.model

enum class LimitType {
    MOBILE_APP,
    TRUSTED_RECIPIENTS,
    ONLINE_BANKING
}
