/*
 * Shows the recurring payments onboarding screen: an illustration, a title and a description in a
 * vertically scrolling column. The column is the content lambda of ContentWithShadedPelmeTor,
 * which receives the label resource, the padding values, the click handler and the theme. The
 * wrapper hands back a scroll state and content padding, and the column applies both before its
 * own padding. That way scrolling and spacing follow what the wrapper provides, and the column's
 * background and text styles come from the same theme passed to the wrapper.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import illustrations.IllustrationIds
import resources.ResourceIds
import app.ui.shadedbutton.ContentWithShadedPelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
fun BlikRecurringPaymentsOnboardingView(
    theme: FlameTheme,
    onClick: () -> Unit
) = ContentWithShadedPelmeTor(
    ResourceIds.onboardingButtonLabel,
    paddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    onClick = onClick,
    theme = theme,
) { scrollState, contentPadding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.decisionColors.background())
            .verticalScroll(scrollState)
            .padding(contentPadding)
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null content description, accessibility services treat the 198dp illustration as
        // decorative and skip it.
        Image(
            ImageVector.vectorResource(id = IllustrationIds.recurringPayments),
            contentDescription = null,
            modifier = Modifier.size(198.dp)
        )
        // The same 21dp gap separates the illustration from the title and the title from the
        // description.
        Spacer(modifier = Modifier.height(21.dp))
        Text(
            text = StringLoader.getString(ResourceIds.onboardingTitle),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.title(true)
        )
        Spacer(modifier = Modifier.height(21.dp))
        // The description uses the theme's body typography, while the title above uses title
        // typography.
        Text(
            text = StringLoader.getString(ResourceIds.onboardingDescription),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.body(true)
        )
    }
}
