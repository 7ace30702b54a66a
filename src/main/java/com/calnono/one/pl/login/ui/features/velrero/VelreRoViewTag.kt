/*
 * Gives each element of the VelreRo screen a fixed tag string through a sealed set of singletons
 * read via tag. The three requirement entries carry strings starting with changeMagicView rather
 * than velreRoView, so anything matching on those tags must use these exact values.
 */
package com.calnono.one.pl.login.ui.features.velrero

sealed class VelreRoViewTag(val tag: String) {

    data object VelreRoViewTitle : VelreRoViewTag("velreRoViewTitle")
    data object VelreRoViewText : VelreRoViewTag("velreRoViewText")
    data object VelreRoViewImage : VelreRoViewTag("velreRoViewImage")
    data object VelreRoViewRequirementsTitle : VelreRoViewTag("velreRoViewRequirementsTitle")
    data object VelreRoViewRequirements1 : VelreRoViewTag("changeMagicViewRequirements1")
    data object VelreRoViewRequirements2 : VelreRoViewTag("changeMagicViewRequirements2")
    data object VelreRoViewRequirements3 : VelreRoViewTag("changeMagicViewRequirements3")
    data object VelreRoViewNewPasswordInput : VelreRoViewTag("velreRoViewNewPasswordInput")
    data object VelreRoViewRepeatPasswordInput : VelreRoViewTag("velreRoViewRepeatPasswordInput")
    data object VelreRoViewError : VelreRoViewTag("velreRoViewError")

    companion object
}
