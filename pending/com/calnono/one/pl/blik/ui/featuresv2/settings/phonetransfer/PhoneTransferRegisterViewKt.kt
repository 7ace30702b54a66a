/*
 * Renders the phone-transfer registration screen in Compose, switching between a loading
 * placeholder and the full content based on a state object. PhoneTransferRegisterView is the entry
 * point: a Loading state draws SkeletonView, and a Loaded state passes its bank account and
 * tag-action flag to MainView along with the two click callbacks. Both views start with the shared
 * HeadingView, so the heading image and title look the same before and after loading. MainView
 * shows the account card and account-number lines only when an account is present, while the
 * register texts and button always appear.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources10.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import skeletons.renderSkeleton
import strings.ResourceIds
import tags.TagAction
import app.ui.card.TagComponent
import textutils.asAnnotatedString
import accessibility.toAnnotatedString
import java.math.BigDecimal

private val previewAccount = BlikBankAccountItem(
    id = "19002270",
    name = "Konto Jakie Chcę",
    number = "*2270",
    fullNumber = "36 1090 1043 0000 0001 4324 2270",
    amount = BigDecimal("5101.13"),
    currency = "PLN"
)

@Composable
private fun HeadingView() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The null contentDescription marks the 210 dp image as decorative, so accessibility
        // services skip it and only the title below is announced.
        Image(
            painter = painterResource(id = DrawableIds.headingImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 0.dp)
                .size(210.dp)
        )

        Text(
            textAlign = TextAlign.Center,
            text = StringLoader.getString(ResourceIds.headingTitle).toAnnotatedString(),
            style = FlameConfigState.config.textStyles.title(true)
        )
    }
}

@Composable
private fun SkeletonView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeadingView()
        // Only the account card placeholder goes through renderSkeleton. The heading is drawn
        // outside it as real content.
        renderSkeleton {
            SelectedAccountSkeleton()
        }
    }
}

@Composable
private fun SelectedAccountSkeleton() {
    // Stands in for the account card with a fixed 103 dp height and an empty body. The 1 dp
    // light-gray border uses the same 8 dp rounded shape as the Surface, so the outline follows
    // the clipped corners.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(103.dp)
            .border(
                width = 1.dp,
                color = Color.LightGray,
                shape = RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        shadowElevation = 6.dp,
        content = {}
    )
}

@Composable
private fun MainView(
    selectedAccount: BlikBankAccountItem?,
    showTagAction: Boolean,
    onTagClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // Unlike SkeletonView, this column scrolls vertically, because the optional account sections
    // plus the button can exceed the screen height. Padding is applied before verticalScroll, so
    // the 16 dp side margins stay outside the scrolling content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        HeadingView()

        // A null account hides both the selected-account title and its card. The same check
        // appears again further down for the account-number lines, because the register title and
        // description sit between the two sections.
        if (selectedAccount != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 21.dp),
                textAlign = TextAlign.Start,
                text = StringLoader.getString(ResourceIds.selectedAccountTitle).toAnnotatedString(),
                style = FlameConfigState.config.textStyles.title(true)
            )
            // The value shows the raw BigDecimal text with no currency or grouping. For example,
            // an amount of BigDecimal("5101.13") is displayed as "5101.13". The label is turned
            // into a plain String, while the title and subtitle are annotated strings.
            TagComponent(
                modifier = Modifier.padding(top = 8.dp),
                title = selectedAccount.name.asAnnotatedString(),
                subtitle = selectedAccount.number.asAnnotatedString(),
                label = StringLoader.getString(ResourceIds.accountValueLabel).toString(),
                value = selectedAccount.amount.toString(),
                // The action is always built but only shown when allowed
                action = TagAction.Link(
                    type = ActionLinkType.Default(true),
                    text = StringLoader.getString(ResourceIds.tagActionText),
                    onClick = onTagClick
                ).takeIf { showTagAction }
            )
        }

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 26.dp),
            textAlign = TextAlign.Start,
            text = StringLoader.getString(ResourceIds.registerTitle).toAnnotatedString(),
            style = FlameConfigState.config.textStyles.title(true)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            text = StringLoader.getString(ResourceIds.registerDescription).toAnnotatedString(),
            style = FlameConfigState.config.textStyles.subtitle(true)
        )

        if (selectedAccount != null) {
            // Caption-styled header above the account-number text, placed 40 dp below the
            // description.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                textAlign = TextAlign.Start,
                text = StringLoader.getString(ResourceIds.accountNumberHeader).toAnnotatedString(),
                style = FlameConfigState.config.textStyles.caption(true)
            )
            // The account's fullNumber is substituted into the accountNumberInfo string through a
            // StringReplacement. For example, "36 1090 1043 0000 0001 4324 2270" would be inserted
            // where the resource expects its value.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                textAlign = TextAlign.Start,
                text = StringLoader.getString(
                    ResourceIds.accountNumberInfo,
                    arrayOf(StringReplacement.value().setValue(selectedAccount.fullNumber))
                ).toAnnotatedString(),
                style = FlameConfigState.config.textStyles.small(true)
            )
        }

        // The primary, large register button is rendered whether or not an account is present, and
        // its click goes straight to onButtonClick. The 24 dp vertical padding keeps it spaced
        // from the texts above and from the bottom of the scroll area.
        FlamePelmeTor(
            modifier = Modifier.padding(vertical = 24.dp),
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds.registerButtonText).toString()
            ),
            layout = ButtonDecoration(
                type = PelmeTorType.Primary(true),
                layout = ButtonLayout.Size.Large
            ),
            interaction = PelmeTorInteraction(
                onClick = onButtonClick
            ),
        )
    }
}

/**
 * Takes both callbacks but only wires them up in the Loaded branch. While Loading, the skeleton
 * has nothing clickable. In the Loaded branch, bankAccount may be null, which makes MainView drop
 * the account sections. showTagAction decides whether the card's link appears.
 */
@Composable
fun PhoneTransferRegisterView(
    state: PhoneTransferRegisterState,
    onTagClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    when (state) {
        is PhoneTransferRegisterState.Loading -> SkeletonView()
        is PhoneTransferRegisterState.Loaded -> MainView(
            selectedAccount = state.bankAccount,
            showTagAction = state.showTagAction,
            onTagClick = onTagClick,
            onButtonClick = onButtonClick
        )
    }
}
