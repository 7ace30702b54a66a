/*
 * Configures the code-entry screen for each second-factor channel.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import app.res2.DrawableIds
import app.resources5.ResourceIds2

/**
 * Image, title, subtitle and label are resource IDs. inputLength is the expected code length: SMS
 * takes 6 characters, a hardware token 8 and email 4.
 */
enum class SfaTrustedConfigModel(
    val image: Int,
    val title: Int,
    val subtitle: Int,
    val label: Int,
    val inputLength: Int
) {
    SMS(
        DrawableIds.ic_sms,
        ResourceIds2.sfa_code_title,
        ResourceIds2.sfa_sms_subtitle,
        ResourceIds2.sfa_sms_label,
        6
    ),
    /**
     * Reuses the SMS title resource, so the two channels differ only in image, subtitle, label and
     * length.
     */
    HARDWARE_TOKEN(
        DrawableIds.ic_hardware_token,
        ResourceIds2.sfa_code_title,
        ResourceIds2.sfa_hardware_token_subtitle,
        ResourceIds2.sfa_hardware_token_label,
        8
    ),
    EMAIL(
        DrawableIds.ic_email,
        ResourceIds2.sfa_email_title,
        ResourceIds2.sfa_email_subtitle,
        ResourceIds2.sfa_email_label,
        4
    )
}
