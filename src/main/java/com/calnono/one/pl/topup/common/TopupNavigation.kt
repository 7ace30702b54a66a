/*
 * Names the topup navigation targets: navigationName is the constant's name, and deepLink gives
 * each constant's route string.
 */
package com.calnono.one.pl.topup.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class TopupNavigation : InternalNavigation {
    TOPUP,
	TOPUP_NEW_FLAME;

    override val navigationName: String
        get() = this.name

    override val deepLink: String get() = when (this) {
		TOPUP -> "topup"
		TOPUP_NEW_FLAME -> "topup_new_flame"
	}
}
