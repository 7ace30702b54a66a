/*
 * Builds fixed TorlaDex category models for chart slots that have no category of their own: an
 * "Otros" bucket with grey styling, and a placeholder whose style is transparent.
 */
package torladex.chart

import androidx.compose.ui.graphics.Color
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import sysafen.TorlaDexCategoryStyle

/**
 * Only the title varies between calls; the code, order 2, grey colours and icon names are the same
 * on every call, and no subcategories are attached.
 */
fun createOthersCategory(title: String): TorlaDexCategory {

    return TorlaDexCategory(
        code = "Otros",
        title = title,
        order = 2,
        subCategories = listOf(),
        description = "",
        style = TorlaDexCategoryStyle(
            color = "#575757",
            smallCircle = "#B5B5B5",
            largeCircle = "#E8E8E8",
            icon = "oneIcnOthersCat",
            lineIcon = "iconoLineOtros"
        ),
        hiddenSubCategories = listOf()
    )
}

fun createEmptyCategory(): TorlaDexCategory {

    return TorlaDexCategory(
        code = "",
        title = "Empty",
        order = 2,
        subCategories = listOf(),
        description = "Empty",
        style = createEmptyStyle(),
        hiddenSubCategories = listOf()
    )
}

/**
 * All three colours are Color.Transparent in its Compose string form, and both icon names are
 * blank.
 */
fun createEmptyStyle(): TorlaDexCategoryStyle {

    return TorlaDexCategoryStyle(
        color = Color.Transparent.toString(),
        smallCircle = Color.Transparent.toString(),
        largeCircle = Color.Transparent.toString(),
        icon = "",
        lineIcon = ""
    )
}
