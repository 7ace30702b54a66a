/*
 * Collects the five text styles of a CharactersStyle and produces an immutable
 * CharactersStyleValue. The builder can start empty or from an existing style. Each field is read
 * from the interface property that CharactersStyleValue later returns it through. So copying a
 * built style into a new builder and building again keeps every style in its slot. Setters can run
 * in any order and can clear a style with null; the five styles are checked only when build runs.
 */
package figures

import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle

/**
 * With no source every style starts unset, and build throws until all five setters have supplied
 * non-null styles.
 */
class CharactersStyleBuilder internal constructor(source: CharactersStyle? = null) {
    /**
     * Read from symbolStyle because CharactersStyleValue exposes this field as symbolStyle. The
     * other four fields pair the same way with digitStyle, separatorStyle, decimalStyle and
     * currencyStyle.
     */
    private var decimalPartTextStyle = source?.symbolStyle
    private var iSOPartTextStyle = source?.digitStyle
    private var integerPartTextStyle = source?.separatorStyle
    private var signTextStyle = source?.decimalStyle
    private var symbolTextStyle = source?.currencyStyle

    // Every style is required; a missing one fails like an uninitialized lateinit property.
    fun build(): CharactersStyle = CharactersStyleValue(
        decimalPartTextStyle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/text/figures/CharactersStyle.kt:22: The property 'decimalPartTextStyle' is marked as @Lateinit and must be initialized."),
        iSOPartTextStyle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/text/figures/CharactersStyle.kt:24: The property 'iSOPartTextStyle' is marked as @Lateinit and must be initialized."),
        integerPartTextStyle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/text/figures/CharactersStyle.kt:20: The property 'integerPartTextStyle' is marked as @Lateinit and must be initialized."),
        signTextStyle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/text/figures/CharactersStyle.kt:16: The property 'signTextStyle' is marked as @Lateinit and must be initialized."),
        symbolTextStyle ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/examplebank/flame/components/view/v2/text/figures/CharactersStyle.kt:18: The property 'symbolTextStyle' is marked as @Lateinit and must be initialized.")
    )

    /**
     * Passing null removes a seeded or earlier style, so the next build fails on it.
     */
    fun setDecimalPartTextStyle(decimalPartTextStyle: TextStyle?) {
        this.decimalPartTextStyle = decimalPartTextStyle
    }

    fun setISOPartTextStyle(iSOPartTextStyle: TextStyle?) {
        this.iSOPartTextStyle = iSOPartTextStyle
    }

    fun setIntegerPartTextStyle(integerPartTextStyle: TextStyle?) {
        this.integerPartTextStyle = integerPartTextStyle
    }

    fun setSignTextStyle(signTextStyle: TextStyle?) {
        this.signTextStyle = signTextStyle
    }

    fun setSymbolTextStyle(symbolTextStyle: TextStyle?) {
        this.symbolTextStyle = symbolTextStyle
    }
}
