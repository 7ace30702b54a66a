/*
 * Defines a single navigation target whose navigationName is the constant's own name, with the
 * public and kids flags both true.
 */
package com.calnono.one.filepicker.domain.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class FilePickerNavigation : InternalNavigation {
    FILE_PICKER_DIALOG;

    override val navigationName: String
        get() = name

    override val publicNavigation: Boolean
        get() = true

    override val kidsNavigation: Boolean
        get() = true
}
