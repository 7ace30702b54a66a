/*
 * Adds the help part of global search to a lazy list. One item holds an optional title and up to
 * two FAQ blocks, and up to two tip sections follow it through tipsCategory. Each block is added
 * only when its list in HelpCategoryData is non-empty, so an all-empty HelpCategoryData still adds
 * one item, which draws nothing. Taps on tips in both sections go to navigateToOffer.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.list.ItemDecoration
import com.calnono.one.globalsearch.ui.features.compose.GlobalSearchFaqs
import com.calnono.one.globalsearch.ui.features.compose.SectionTitle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.ResourceIds
import theme.FlameTheme

fun LazyListScope.helpCategory(
    theme: FlameTheme,
    helpCategoryData: HelpCategoryData,
    navigateToOffer: (clickAction: String) -> Unit,
    rootTestLabel: String,
    faqsCount: Int
) {
    item {
        // The title appears if either FAQ list has entries. Its number comes from faqsCount and
        // not from the lists, so with 3 generic and 2 global FAQs it reads 5 only if the caller
        // passes 5.
        if (helpCategoryData.genericFaqs.isNotEmpty() || helpCategoryData.globalFaqs.isNotEmpty()) {
            val description = StringLoader.getString(
                ResourceIds.helpTitle,
                arrayOf(StringReplacement.number().withInt(faqsCount))
            )
            SectionTitle(theme, description)
        }
        if (helpCategoryData.genericFaqs.isNotEmpty()) {
            // Generic FAQs are shown without a title of their own, under the section title.
            GlobalSearchFaqs(
                theme = theme,
                rootTestLabel = rootTestLabel,
                faqsList = helpCategoryData.genericFaqs,
                testLabel = "help"
            )
        }
        if (helpCategoryData.globalFaqs.isNotEmpty()) {
            // This title counts globalFaqs directly, so 4 global FAQs give a title formatted with
            // 4.
            val description = StringLoader.getString(
                ResourceIds.globalFaqsTitle,
                arrayOf(
                    StringReplacement.number().withInt(helpCategoryData.globalFaqs.size)
                )
            ).toString()

            GlobalSearchFaqs(
                theme = theme,
                title = description,
                rootTestLabel = rootTestLabel,
                faqsList = helpCategoryData.globalFaqs,
                testLabel = "needHelpFor"
            )
        }
    }
    // rootTestLabel is passed on as categoryTitle, and the tips get the fixed test label "tips".
    if (helpCategoryData.tips.isNotEmpty()) {
        tipsCategory(
            modifier = Modifier.padding(
                vertical = theme.spacing.contentPadding()
            ),
            theme = theme,
            tipsList = helpCategoryData.tips,
            categorySubtitle = ResourceIds.tipsSubtitle,
            categoryTitle = rootTestLabel,
            onTipClick = navigateToOffer,
            rootTestLabel = "tips"
        )
    }
    // Interested tips use the same layout as the tips above, but each item is given a minimum
    // height of 264.dp.
    if (helpCategoryData.interestedTips.isNotEmpty()) {
        tipsCategory(
            modifier = Modifier.padding(
                vertical = theme.spacing.contentPadding()
            ),
            itemDecoration = ItemDecoration(
                minHeight = 264.dp
            ),
            theme = theme,
            tipsList = helpCategoryData.interestedTips,
            categorySubtitle = ResourceIds.interestedTipsSubtitle,
            categoryTitle = rootTestLabel,
            onTipClick = navigateToOffer,
            rootTestLabel = "interestedTips"
        )
    }
}
