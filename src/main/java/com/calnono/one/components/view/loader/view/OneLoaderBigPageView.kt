/*
 * Shows a full-page loader inside an Android View by hosting a Compose LoaderBigPage with a
 * looping Lottie animation, a title, a subtitle and a footer. Text can come from XML attributes,
 * read once during inflation, or from the property setters at any later time. On each render, text
 * that has been set is converted to an annotated string, and missing text falls back to a string
 * loaded from a default resource id. The type field then decides which of the three texts are
 * passed on.
 */
package com.calnono.one.components.view.loader.view

import accessibility.toAnnotatedString
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.bridge.ComposeWrapperView
import com.calnono.flame.components.view.loader.LoaderBigPage
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.CurrencyResourceIds
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import ui.resources2.BarChartStyleable
import theme.FlameTheme

class OneLoaderBigPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {
    
    private var titleRes = ResourceIds2.loaderTitle
    private var messageRes = ResourceIds2.loaderMessage
    private var footerRes = ResourceIds2.loaderFooter
    private var footerIconRes = DrawableIds.defaultIcon
    /**
     * Each value is held in Compose state, so a setter call after the view is shown causes the
     * content to recompose, and the public properties below only forward to these.
     */
    private val titleState = mutableStateOf<CharSequence?>(null)
    private val messageState = mutableStateOf<CharSequence?>(null)
    private val footerState = mutableStateOf<CharSequence?>(null)
    private val footerIconState = mutableStateOf<Int?>(null)
    private val testTagState = mutableStateOf<String?>(null)
    /**
     * These are plain fields rather than state, so Compose does not observe them, and assigning
     * them does not by itself trigger recomposition.
     */
    var type: LoadingType = LoadingType.GENERIC
    var rawRes: Int = CurrencyResourceIds.defaultLoader
    var title: CharSequence?
        get() {
            return titleState.value
        }
        set(value) {
            titleState.value = value
        }
    var message: CharSequence?
        get() {
            return messageState.value
        }
        set(value) {
            messageState.value = value
        }
    var footer: CharSequence?
        get() {
            return footerState.value
        }
        set(value) {
            footerState.value = value
        }
    var footerIcon: Int?
        get() {
            return footerIconState.value
        }
        set(value) {
            footerIconState.value = value
        }
    var testTag: String?
        get() {
            return testTagState.value
        }
        set(value) {
            testTagState.value = value
        }

    init {
        // Attributes exist only when the view is inflated from XML, so a view built in code keeps
        // every default. A string attribute that is absent yields null, which later falls back to
        // the resource text.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, BarChartStyleable.loaderBigPage)
            title = typedArray.getString(BarChartStyleable.loaderBigPageTitle)
            message = typedArray.getString(BarChartStyleable.loaderBigPageMessage)
            footer = typedArray.getString(BarChartStyleable.loaderBigPageFooter)
            footerIcon = typedArray.getResourceId(BarChartStyleable.loaderBigPageFooterIcon, DrawableIds.defaultIcon)
            rawRes = typedArray.getResourceId(
                BarChartStyleable.loaderBigPageRawRes, CurrencyResourceIds.defaultLoader)
            testTag = typedArray.getString(BarChartStyleable.loaderBigPageTestTag)
            // Recycling hands the TypedArray back to the framework, so it has to come after the
            // last read.
            typedArray.recycle()
        }
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // The composition loads asynchronously and is null until it is ready, so the animation
        // area is blank at first.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
        // Text set by the caller wins over the resource text. For example, with no title attribute
        // and no setter call, title is null and the text from titleRes is shown.
        val loadingTitle = title?.toAnnotatedString() ?: StringLoader.getString(titleRes)
        val loadingMessage = message?.toAnnotatedString() ?: StringLoader.getString(messageRes)
        val loadingFooter = footer?.toAnnotatedString() ?: StringLoader.getString(footerRes)

        // takeIf passes null for each hidden part. GENERIC shows the title, subtitle and footer,
        // TITLE shows only the title, and any other type passes null for all three. When no tag
        // was set, the tag falls back to "loaderBigPage".
        LoaderBigPage(
            animation = {
                LottieAnimation(
                    modifier = Modifier.size(61.dp),
                    iterations = LottieConstants.IterateForever,
                    composition = composition
                )
            },
            modifier = Modifier,
            testTag = testTag ?: "loaderBigPage",
            title = loadingTitle.takeIf { type == LoadingType.GENERIC || type == LoadingType.TITLE },
            subtitle = loadingMessage.takeIf { type == LoadingType.GENERIC },
            footer = loadingFooter.takeIf { type == LoadingType.GENERIC }
        )
    }
}
