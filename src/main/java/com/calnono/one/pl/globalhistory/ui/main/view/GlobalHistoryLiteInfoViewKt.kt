/*
 * Shows a fixed info alert with 16 dp padding on every side, whose only content is the
 * liteInfoMessage string loaded through StringLoader. It takes no parameters, so its text and
 * style cannot vary from one caller to another.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import localization.StringResources

@Composable
fun GlobalHistoryLiteInfoView() {
    FlameAlert(
        modifier = Modifier.padding(16.dp),
        data = AlertDataBuilder().apply { setText(text = StringLoader.getString(StringResources.liteInfoMessage)) }.build(),
        decoration = AlertDecoration.Info
    )
}
