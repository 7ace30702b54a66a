/*
 * Holds two fixed composable lambdas, each rendering one localized text line as lazy-list item
 * content: the configure title in title style and the sort-products text in body style. Each loads
 * its string for display and again for the accessibility tag, which pairs the resource key name
 * with the loaded text.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.tag

internal object ConfigureProductsComposableSingletons {
    /**
     * The tag key must stay equal to the resource name so the tag matches the displayed string.
     */
    val visibleProductsTitle: @Composable LazyItemScope.() -> Unit = {val text = StringLoader.getString(ResourceIds2.pgMyBusiness_title_configure)
        Text(
            text = text,
            modifier = Modifier.tag("pgMyBusiness_title_configure", StringLoader.getString(ResourceIds2.pgMyBusiness_title_configure).text),
            
            style = OneTextStyle.titleStyle()
        )
    }
        
    /**
     * Same pattern as the title, with body style instead of title style.
     */
    val sortProductsText: @Composable LazyItemScope.() -> Unit = {val text = StringLoader.getString(ResourceIds2.pgMyBusiness_text_sortProducts)
        Text(
            text = text,
            modifier = Modifier.tag("pgMyBusiness_text_sortProducts", StringLoader.getString(ResourceIds2.pgMyBusiness_text_sortProducts).text),
            
            style = OneTextStyle.bodyStyle()
        )
    }
        
}
