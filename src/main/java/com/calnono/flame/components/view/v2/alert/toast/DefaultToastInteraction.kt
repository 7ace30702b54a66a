package com.calnono.flame.components.view.v2.alert.toast

/**
 * Object Class containing copies of FlameToast interactions data defaults.
 */
object DefaultToastInteraction : ToastInteraction
