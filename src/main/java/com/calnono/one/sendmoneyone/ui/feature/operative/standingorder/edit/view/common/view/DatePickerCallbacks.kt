package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view

import java.util.Calendar

/**
 * Agrupa os callbacks do date picker da seção "When" da ordem permanente.
 */
interface DatePickerCallbacks {
    val onDeadlineToggle: (Boolean) -> Unit
    val onStartDateSelected: (Calendar) -> Unit
    val onEndDateSelected: (Calendar) -> Unit
    /**
     * onCancel and onConfirm carry no value; chosen dates arrive through the two date callbacks.
     */
    val onCancel: () -> Unit
    val onConfirm: () -> Unit
}
