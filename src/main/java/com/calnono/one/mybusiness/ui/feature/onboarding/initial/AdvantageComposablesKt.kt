/*
 * Renders one onboarding advantage entry: an optional drawable placed above a line of styled text,
 * centered in a column. AdvantageItem decides whether the image is shown and passes each piece,
 * with its caller-supplied tag, to one of two private helpers. Each helper attaches its tag
 * through the tag modifier.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.initial

import accessibility.tag
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle

@Composable
fun AdvantageItem(
    @DrawableRes imageId: Int?,
    text: AnnotatedString,
    textTag: String,
    imageTag: String
) {
    // Width is 85% of the parent. semantics(true) merges the descendants' semantics, so
    // accessibility services read image and text as one node.
    Column(
        modifier = Modifier
            .fillMaxWidth(.85f)
            .padding(bottom = 24.dp)
            .semantics(true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null imageId renders only the text, and imageTag is then ignored.
        if (imageId != null) {
            AdvantageImage(imageId, imageTag)
            Spacer(modifier = Modifier.width(16.dp))
        }
        AdvantageText(text, textTag)
    }
}

@Composable
private fun AdvantageText(
    text: AnnotatedString,
    tag: String
) {
    // fillMaxWidth fills the column's 85% width, not the screen's.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .tag(tag),
        style = OneTextStyle.regular()
    )
}

@Composable
private fun AdvantageImage(
    @DrawableRes id: Int,
    tag: String
) {
    Image(
        painter = painterResource(id),
        contentDescription = "",
        modifier = Modifier.tag(tag)
    )
}
