/*
 * Lays out the large content of a versatile card inside a row: a column stacking an optional
 * title, optional text and optional button row, followed by a right-side element that shows the
 * card's count. All data comes from the constructor fields. Invoking the object as a (RowScope,
 * Composer, Int) function first adjusts the change flags, then either calls composer.d() or runs
 * the local renderContent. Inside renderContent the column is closed with composer.A() before the
 * right element is emitted. Every automation tag joins a fixed prefix with tagSuffix.
 */
package com.calnono.one.ui.compose.card

import accessibility.ViewAccessibilityExtensionsKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.RowScope as a0_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import extensions.AccessibilityExtensionsKt
import accessibility.AutomationExtensionsKt
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import app.hyperlink.OneTextStyle
import androidx.compose.ui.unit.Dp
/**
 * Holds the values for one card row; title, text and button each switch a whole section on or off
 * by being null or not, and count is clamped only when rendered.
 */
private class VersatilCardLargeContent(
    private val count: Int,
    private val rightResId: Int,
    private val type: VersatilType,
    private val rightElementPosition: Int,
    private val resources: VersatilResources,
    private val tagSuffix: String,
    private val title: AnnotatedString?,
    private val text: AnnotatedString?,
    private val button: VersatilButton?
) : (RowScope, Composer, Int) -> Unit {
    /**
     * changed itself is never modified; only its copy current gains bits and is what ComposerKt.S
     * receives.
     */
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Declared locally so it closes over rowScope and composer; it runs only from the else
        // branch at the end of invoke.
        fun renderContent() {
            val companion = Modifier
            // Only the column's modifier is built from rowScope and 1f; every child below starts
            // from the plain companion modifier.
            val modifier: Modifier = a0_2.d(rowScope, companion, 1f, false, 2, null)

            // The column's arrangement and alignment are fixed here and handed to Updater together
            // with localMap and the parent modifier further down.
            val spaceBetween =
                ColumnKt.a(Arrangement.b(), Alignment.k(), composer, 6)

            // Read once before the node is set up, so it can be compared with applyLayout.t()
            // below.
            val compositeKeyHash = ComposablesKt.a(composer, 0)

            val localMap = composer.y()

            val applyLayoutParentFunction = ComposedModifierKt.e(composer, modifier)

            val applyLayoutCompositionLocalValue = ComposeUiNode.a()

            // ComposablesKt.c() is called when composer.J() returns null, before any node setup.
            if (composer.J() == null) {
                ComposablesKt.c()
            }

            composer.B()

            // composer.w receives the ComposeUiNode.a() factory only when composer.H() is true;
            // otherwise composer.c() runs instead.
            if (composer.H()) {
                composer.w(applyLayoutCompositionLocalValue)
            } else {
                composer.c()
            }

            val applyLayout = Updater.a(composer)

            Updater.c(applyLayout, spaceBetween, ComposeUiNode.c())

            Updater.c(applyLayout, localMap, ComposeUiNode.e())

            val setCompositeKeyHash = ComposeUiNode.b()

            // The hash is written with M and D only when H() is true or the stored value differs;
            // a stored 7 against a current 7 skips the write.
            if (applyLayout.H() || applyLayout.t() != compositeKeyHash) {
                applyLayout.M(compositeKeyHash)
                applyLayout.D(compositeKeyHash, setCompositeKeyHash)
            }

            Updater.c(applyLayout, applyLayoutParentFunction, ComposeUiNode.d())

            // Both arms call composer.F with their own key and end with composer.g(), so the calls
            // stay paired whether or not a title exists.
            if (title == null) {
                composer.F(1081071190)
                composer.g()
            } else {
                composer.F(1081071191)

                val visibility = false
                // The automation tag is "versatilCard_title" plus tagSuffix; with tagSuffix "_2"
                // it becomes "versatilCard_title_2".
                TextKt.c(
                    title,
                    AccessibilityExtensionsKt.accessibility(
                        AutomationExtensionsKt.automationTag(
                            companion,
                            "versatilCard_title" + tagSuffix, null, false, 6, null
                        ), visibility, 1, null
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    OneTextStyle.titleStyle(true, composer, 54, 0),
                    composer,
                    0,
                    0,
                    131068
                )
                // The 8 dp spacer lives inside the title branch, so it appears only when a title
                // is present.
                SpacerKt.a(
                    SizeKt.i(companion, Dp.of(8)),
                    composer,
                    6
                )
                composer.g()
            }

            // Unlike the title, the text branch adds no spacer of its own; any gap around it comes
            // from the title spacer above or the button spacer below.
            if (text == null) {
                composer.F(1081480266)
                composer.g()
            } else {
                composer.F(1081480267)

                val visibility = false
                TextKt.c(
                    text,
                    AccessibilityExtensionsKt.accessibility(
                        AutomationExtensionsKt.automationTag(
                            companion,
                            "versatilCard_text" + tagSuffix, null, false, 6, null
                        ), visibility, 1, null
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    OneTextStyle.textStyle(true, composer, 54, 0),
                    composer,
                    0,
                    0,
                    131068
                )
                composer.g()
            }

            // A 12 dp spacer opens the button branch, then a nested row holds the icon and label
            // with a 6 dp gap between them.
            if (button == null) {
                composer.F(1081871424)
                composer.g()
            } else {
                composer.F(1081871425)
                SpacerKt.a(
                    SizeKt.i(companion, Dp.of(12)),
                    composer,
                    6
                )

                // The row's alignment switches between two Alignment values based on
                // isAccessibilityEnabled; the right element later uses the same Alignment.i() as
                // the non-accessibility case.
                val capitalization =
                    if (ViewAccessibilityExtensionsKt.isAccessibilityEnabled(composer, 0)) Alignment.l() else Alignment.i()

                val gap = Arrangement.o(Dp.of(6))

                // The nested row repeats the column's node setup sequence with its own hash,
                // localMap and modifier, built from the plain companion modifier.
                val goToIs =
                    RowKt.b(gap, capitalization, composer, 6)

                val compositeKeyHash2 = ComposablesKt.a(composer, 0)

                val localMap2 = composer.y()

                val applyLayoutParentFunction2 = ComposedModifierKt.e(composer, companion)

                val applyLayoutCompositionLocalValue2 = ComposeUiNode.a()

                if (composer.J() == null) {
                    ComposablesKt.c()
                }

                composer.B()

                if (composer.H()) {
                    composer.w(applyLayoutCompositionLocalValue2)
                } else {
                    composer.c()
                }

                val applyLayout2 = Updater.a(composer)

                Updater.c(applyLayout2, goToIs, ComposeUiNode.c())

                Updater.c(
                    applyLayout2,
                    localMap2,
                    ComposeUiNode.e()
                )

                val setCompositeKeyHash2 = ComposeUiNode.b()

                if (applyLayout2.H() || applyLayout2.t() != compositeKeyHash2) {
                    applyLayout2.M(compositeKeyHash2)
                    applyLayout2.D(compositeKeyHash2, setCompositeKeyHash2)
                }

                Updater.c(
                    applyLayout2,
                    applyLayoutParentFunction2,
                    ComposeUiNode.d()
                )

                val icon = button.icon

                // Only the composer.F key differs between the arms; the shared composer.g() after
                // the if closes whichever arm ran.
                if (icon == null) {
                    composer.F(-541739164)
                } else {
                    composer.F(-541739163)

                    // The automation tag carries tagSuffix, while iconLabel, the second argument
                    // to ImageKt.a, is the bare prefix and is identical for every card.
                    val overLay = "versatilCard_iconLabel" + tagSuffix

                    val iconLabel = "versatilCard_iconLabel"

                    val motif = AutomationExtensionsKt.automationTag(
                        PaddingKt.m(companion, 0f, 0f, 0f, Dp.of(4), 7, null),
                        overLay, null, false, 6, null
                    )

                    // The icon resource id is wrapped with FlameImage.Resource.create and turned
                    // into a painter; button.color feeds the ColorFilter, the same color the label
                    // text receives.
                    ImageKt.a(
                        FlameImage.Resource.painter(
                            FlameImage.Resource.create(icon),
                            composer,
                            0
                        ), iconLabel, AccessibilityExtensionsKt.accessibility(motif, false, 1, null), null, null, 0f,
                        ColorFilter.Companion.b(
                            ColorFilter.Companion,
                            button.color,
                            0,
                            2,
                            null
                        ), composer, 48, 56
                    )
                }

                composer.g()

                // A button with neither icon nor label still yields the 12 dp spacer and an empty
                // row.
                val text2 = button.label

                if (text2 == null) {
                    composer.F(-541144553)
                } else {
                    composer.F(-541144552)

                    // The label takes its style from FlameComposeTextStyle.labelStyle, while title
                    // and text use OneTextStyle.
                    val wrap = FlameComposeTextStyle.labelStyle(
                        true, composer, FlameComposeTextStyle.`$stable` shl 3 or 6, 0
                    )

                    val onDarkMode = "versatilCard_label" + tagSuffix

                    val textAlign = TextAlign.f()

                    TextKt.b(
                        text2,
                        AccessibilityExtensionsKt.accessibility(
                            AutomationExtensionsKt.automationTag(
                                companion,
                                onDarkMode, null, false, 6, null
                            ), false, 1, null
                        ),
                        button.color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        wrap,
                        composer,
                        0,
                        0,
                        65016
                    )
                }

                // Closes the label arm; composer.A() then ends the nested row and composer.g()
                // ends the button branch, in that order.
                composer.g()

                composer.A()

                composer.g()
            }

            // Ends the column opened before the title, so the right element that follows is placed
            // next to the column in the row, not inside it.
            composer.A()

            // Counts of 9999 or more become 9999, so 12345 shows as 9999 while 42 stays 42;
            // negatives pass unchanged.
            val value =
                if (count < 9999) count else 9999
            // Built from rowScope with Alignment.i(), so the right element's placement in the row
            // is decided here rather than by VersatilCardRightElement.
            val modifier2 = AccessibilityExtensionsKt.accessibility(
                rowScope.b(companion, Alignment.i()), false, 1, null
            )
            // Receives the clamped value plus the remaining constructor fields; tagSuffix is
            // forwarded so its automation tags share the card's suffix.
            VersatilCardRightElement(
                modifier2,
                rightResId,
                type,
                value,
                rightElementPosition,
                resources,
                tagSuffix,
                composer,
                0, 0
            )
        }

        // current may gain bit 0x4 or 0x2 from composer.E(rowScope); changed 0 with E returning
        // false gives 2.
        var current = changed
        // Records whether the row scope changed since the last composition.
        if ((current and 0x6) == 0) {
            current = current or (if (composer.E(rowScope)) 0x4 else 0x2)
        }

        // With current 2, 2 and 0x13 is 2, not 0x12, so renderContent runs regardless of
        // composer.a(); only a masked value of 0x12 together with composer.a() true leads to
        // composer.d() instead.
        if ((current and 0x13) == 0x12 && composer.a()) {
            composer.d()
        } else {
            // ComposerKt.S and ComposerKt.R bracket renderContent only when ComposerKt.J() is
            // true; the key 979246665 and the label string are passed as given.
            if (ComposerKt.J())
                ComposerKt.S(979246665, current, -1, "com.calnono.one.ui.compose.card.VersatilCardLarge.<anonymous>.<anonymous> (VersatilCard.compose.kt:165)")

            renderContent()

            if (ComposerKt.J()) ComposerKt.R()
        }
    }
}
