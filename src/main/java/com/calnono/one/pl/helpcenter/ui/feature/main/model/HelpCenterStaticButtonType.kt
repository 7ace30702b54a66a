/*
 * Lists the three fixed button kinds shown in the help center.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main.model

enum class HelpCenterStaticButtonType {
    YOUR_AFFAIRS,
    REPORT_COMPLAINT,
    WRITE_MAIL
}
