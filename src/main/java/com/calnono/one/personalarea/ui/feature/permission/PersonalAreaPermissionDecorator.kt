/*
 * Supplies the ordered list of permission types that become toggle rows.
 */
package com.calnono.one.personalarea.ui.feature.permission

interface PersonalAreaPermissionDecorator {
    fun getPermissionTypes(): List<PermissionType>
}
