package com.calnono.flame.components.view.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.ui.wrapper.FlameImage

/**
 * Sealed, so a when over TipContent can cover all three kinds without an else branch.
 */
sealed interface TipContent {
    class TextTip : TipContent {
        private var text: CharSequence? = null

        /**
         * @return the text of the tip
         */
        fun getText(): CharSequence? = text
    }

    class IconTip : TipContent {
        private var icon: FlameImage? = null
        private var label: String? = null

        /**
         * @return the image of the icon
         */
        fun getIcon(): FlameImage? = icon

        /**
         * @return the label of the icon
         */
        fun getLabel(): String? = label
    }

    /**
     * A composable content representation
     */
    class ComposableTip : TipContent {
        /**
         * The lambda is composable, so it can only be invoked inside a composition, where it
         * yields a TextStyle.
         */
        private var content: (@Composable (() -> TextStyle))? = null
        private var annotatedText: AnnotatedString? = null
        private var contentDescription: String? = null

        /**
         * @return the contentDescription of the tip
         */
        fun getContentDescription(): String? = contentDescription

        /**
         * @return the [AnnotatedString] for this tip
         */
        fun getAnnotatedText(): AnnotatedString? = annotatedText

        /**
         * @return the Composable content for this tip
         */
        fun getContent(): (@Composable (() -> TextStyle))? = content
    }
}
