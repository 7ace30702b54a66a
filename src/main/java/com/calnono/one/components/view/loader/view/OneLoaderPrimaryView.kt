/*
 * Hosts a Compose LoaderPrimary inside an Android View, showing a looping Lottie animation with an
 * optional title and subtitle. The title, message and test tag live in Compose state and are
 * filled from XML attributes at inflation or through the properties later, while type and rawRes
 * are plain fields. On each render, text that has been set becomes an annotated string, and
 * missing text falls back to a default string resource. The type decides which of the lines are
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
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.CurrencyResourceIds
import app.resources5.ResourceIds2
import ui.resources2.BarChartStyleable
import theme.FlameTheme

class OneLoaderPrimaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    private var titleRes = ResourceIds2.loaderTitle
    private var messageRes = ResourceIds2.loaderMessage
    private val titleState = mutableStateOf<CharSequence?>(null)
    private val messageState = mutableStateOf<CharSequence?>(null)
    private val testTagState = mutableStateOf<String?>(null)
    /**
     * Compose does not observe this field or rawRes, so a new value appears only when
     * renderContent runs again for some other reason.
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
    var testTag: String?
        get() {
            return testTagState.value
        }
        set(value) {
            testTagState.value = value
        }

    init {
        // Only inflated views have attrs. getString returns null for an absent attribute and
        // getResourceId returns the default loader id, so unset values fall back at render time.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, BarChartStyleable.loaderPrimary)
            title = typedArray.getString(BarChartStyleable.loaderPrimaryTitle)
            message = typedArray.getString(BarChartStyleable.loaderPrimaryMessage)
            rawRes = typedArray.getResourceId(BarChartStyleable.loaderPrimaryRawRes, CurrencyResourceIds.defaultLoader)
            testTag = typedArray.getString(BarChartStyleable.loaderPrimaryTestTag)
            // This call has to follow every read, since a recycled TypedArray may be reused
            // elsewhere.
            typedArray.recycle()
        }
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // rawRes is read at composition time, and the composition stays null while it loads.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
        val loadingTitle = title?.toAnnotatedString() ?: StringLoader.getString(titleRes)
        val loadingMessage = message?.toAnnotatedString() ?: StringLoader.getString(messageRes)

        // With type TITLE the subtitle is null and only the title shows, GENERIC shows both, and
        // any other value shows neither. When no tag was set, the tag prefix defaults to
        // "loaderPrimary".
        LoaderPrimary(
            content = {
                LottieAnimation(
                    modifier = Modifier.size(61.dp),
                    iterations = LottieConstants.IterateForever,
                    composition = composition
                )
            },
            modifier = Modifier,
            tagPrefix = testTag ?: "loaderPrimary",
            title = loadingTitle.takeIf { type == LoadingType.GENERIC || type == LoadingType.TITLE },
            subtitle = loadingMessage.takeIf { type == LoadingType.GENERIC }
        )
    }
}
