/*
 * Builds the VasComposeStyles theme that ValsarexLauncher passes into its widget config. It reads
 * colors from app resources through the given Context and takes the info message color from the
 * current FlameConfigState theme.
 */
package valsarex

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.resources.AnimationIds
import app.ui.resources.MenuIds
import app.vas.style.SectionHeaderTitleStyle
import app.vas.style.VasComposeStyles
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.components.extension.getColorFromResource

/**
 * Colors are resolved on each call, so the result reflects the resources and theme config in
 * effect at that moment; building it again picks up any changes.
 */
fun createTextTheme(context: Context): VasComposeStyles =
    VasComposeStyles(
        sectionHeaderTitleStyle = SectionHeaderTitleStyle(
            textStyle = TextStyle(
                fontSize = 16.sp,
                color = Color(getColorFromResource(context, AnimationIds.sectionHeaderTitleColor))
            ),
            shouldWrapUppercase = true
        ),
        productsListItemTitleTextStyle = TextStyle(
            fontFamily = FontFamily.d(),
            color = Color(getColorFromResource(context, AnimationIds.productsListItemTitleColor))
        ),
        infoWarningIcon = MenuIds.infoWarningIcon,
        listItemBackgroundColor = Color.h(),
        infoMessageTextStyle = TextStyle(
            color = FlameConfigState.getConfig().getThemeColor().infoMessageColor,
            fontSize = 12.sp,
            letterSpacing = 0.05.em
        )
    )
