/*
 * Renders one of two things, chosen only by showShortcuts: a group of two product shortcuts or an
 * info alert. In the shortcut case, each item pairs a label resource and an icon with the caller's
 * click callback. In the alert case, neither callback is used. The alert shows the text loaded
 * from ResourceIds.shortcutsUnavailableText.
 */
package blik.recurring.ui

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.alert.FlameBadgeDecoration
import com.calnono.one.pl.ui.view.productdetails.ProductShortcutsGroup
import com.calnono.one.pl.ui.view.productdetails.getDefaultProductShortcutItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources10.DrawableIds
import app.ids3.IconKeys
import resources.ResourceIds

@Composable
fun BlikRecurringPaymentShortcuts(
    showShortcuts: Boolean,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    // This flag is the only input that changes the layout. The lambdas are passed down only in
    // this true branch.
    if (showShortcuts)
        ProductShortcutsGroup(
            items = listOf(
                getDefaultProductShortcutItem(
                    ResourceIds.firstShortcutLabel,
                    IconKeys.firstShortcutIcon,
                    onFirstClick
                ),
                getDefaultProductShortcutItem(
                    ResourceIds.secondShortcutLabel,
                    DrawableIds.secondShortcutIcon,
                    onSecondClick
                )
            ),
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp)
        )
    else {
        // The alert fills the width with 16dp padding on the sides and top. The shortcut group has
        // only vertical padding. Both leave 32dp below.
        FlameAlert(
            data = AlertDataBuilder().apply {
                // The loaded string is converted to annotated text before it is handed to the
                // builder's setText.
                setText(
                    StringLoader.getString(
                        ResourceIds.shortcutsUnavailableText
                    ).toAnnotatedString()
                )
            }.build(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
            badgeDecoration = FlameBadgeDecoration.InfoDecoration
        )
    }
}
