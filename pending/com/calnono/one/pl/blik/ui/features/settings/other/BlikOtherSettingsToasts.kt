/*
 * Shows two kinds of toast at the top of a fragment on the BLIK other settings screen: one
 * confirms a micro payment change with a bold first line, and the other confirms a label save.
 * Each method builds accessibility text, then content with an icon and a label, then a full-width
 * layout with default interaction. It passes all of these to FlameToastManager.show, and its
 * strings come from the injected LocalizedStrings.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import accessibility.toAnnotatedString
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import toasticons.R
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder

class BlikOtherSettingsToasts(private val stringLoader: LocalizedStrings) {
    /**
     * Builds two lines with the first one bold. For example, if line one has 10 characters, the
     * bold span covers indexes 0 to 11 (the text plus the newline), and line two starts at 11 with
     * no styling.
     */
    private fun buildBoldMessage(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)

        val start = ssb.length
        ssb.append(stringLoader.getString(ResourceIds2.blik_settings_micro_payment_success_toast_line1))
            .appendLine()
        // SPAN_INCLUSIVE_EXCLUSIVE stops the span from growing over text appended at its end,
        // which keeps line two plain.
        ssb.setSpan(boldSpan, start, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        ssb.append(stringLoader.getString(ResourceIds2.blik_settings_micro_payment_success_toast_line2))

        return ssb
    }


    fun showBoldMessageToast(fragment: Fragment) {
        FlameToastManager.show(
            owner = fragment,
            styling = ToastAccessibilityBuilder().apply {
                // The message is built again for the label below; toString here drops the span, so
                // the spoken description is plain text.
                toastContentDescription = buildBoldMessage().toString()
                closeIconContentDescription = stringLoader.getString(ResourceIds2.common_gen_close).toString()
                isFontScaling = true
            }.build(),
            data = ToastDataBuilder().apply {
                toastIcon = ToastIconBuilder().apply {
                    icon = FlameImage.Resource(R.drawable.ic_check)
                }.build()
                label = buildBoldMessage().toAnnotatedString()
                viewPosition = FlameToastViewPosition.Top
            }.build(),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            behavior = ToastInteractionBuilder().build()
        )
    }

    /**
     * Uses one string for both the spoken description and the visible label, with a heart icon and
     * no bold styling.
     */
    fun showLabelToast(fragment: Fragment) {
        FlameToastManager.show(
            owner = fragment,
            styling = ToastAccessibilityBuilder().apply {
                toastContentDescription = stringLoader.getString(ResourceIds2.blik_settings_micro_payment_label_save_success_toast_line1).toString()
                closeIconContentDescription = stringLoader.getString(ResourceIds2.common_gen_close).toString()
                isFontScaling = true
            }.build(),
            data = ToastDataBuilder().apply {
                toastIcon = ToastIconBuilder().apply {
                    icon = FlameImage.Resource(R.drawable.ic_1_24_heart)
                }.build()
                label = stringLoader.getString(ResourceIds2.blik_settings_micro_payment_label_save_success_toast_line1).toAnnotatedString()
                viewPosition = FlameToastViewPosition.Top
            }.build(),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            behavior = ToastInteractionBuilder().build()
        )
    }
}
