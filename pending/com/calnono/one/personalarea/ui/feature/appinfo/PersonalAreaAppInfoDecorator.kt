/*
 * Declares the contract that supplies the app-info screen's list of decorations.
 */
package com.calnono.one.personalarea.ui.feature.appinfo

interface PersonalAreaAppInfoDecorator {

    fun getItems(): List<AppInfoDecoration>
}
