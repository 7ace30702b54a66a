package com.calnono.one.pl.personalarea.domain.home.model

/**
 * The personal-area home's configuration flags. Declared nowhere in the tree: GetPersonalAreaHomeDataUseCase
 * builds it (under the name PersonalAreaHomeAppConfigData) from the app config's
 * "enableSecuritySettingPersonalArea" node, and PolandPersonalAreaHomeViewModel hides the security card when
 * isSecurityEnabled is false.
 */
data class PersonalAreaHomeModel(val isSecurityEnabled: Boolean)
