/*
 * The three states a check PIN can be in: not set, set or blocked.
 */
package com.calnono.one.pl.data.remote.blik.dto.checks

enum class BlikCheckPinStatusDto {
    NOT_SET,
    SET,
    BLOCKED,
}
