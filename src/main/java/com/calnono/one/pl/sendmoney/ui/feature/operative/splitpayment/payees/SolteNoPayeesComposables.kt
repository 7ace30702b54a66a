/*
 * Holds a Compose lambda that renders the payee list header inside a lazy list item, using the
 * localized header text, the secondary color and the regular font family.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import localization.StringResourceIds
import app.activity.result.ColorIds
import app.theme2.FontFamilies

object SolteNoPayeesComposables {
    /**
     * Declared as a stored value, so every list that passes it as item content reuses the same
     * lambda instance.
     */
    val SolteNoPayeesTextLambda: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = StringLoader.getString(StringResourceIds.payeesHeader),
            color = colorResource(ColorIds.secondary),
            // 14dp converted to sp, so the text does not scale with the user's font size
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            fontFamily = FontFamilies.regularFontFamily,
        )
    }
}
