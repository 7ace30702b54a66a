/*
 * Names each row kind in the diff-utils delegate list; PERSONAL_BANK_MANAGER tags both its text
 * and arrow variants.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model

enum class DiffUtilsDelegateItemOption {
	SWITCH_BIG_FONTS,
	SWITCH_NOTIFICATION,
	SHORTCUTS,
	REGISTER_PIN,
	CHANGE_PIN,
	DELETE_PIN,
	PRIVACY_AND_GDPR,
	LAST_LOGIN,
	PERSONAL_BANK_MANAGER
}
