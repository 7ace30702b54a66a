/*
 * Default text sizes paired with line heights by suffix, so sizeFontNN goes with sizeLineHeightNN.
 * Suffix 10 is the smallest pair, 12 over 16, and 01 to 09 rise from 14 over 20 to 42 over 52.
 */
package app.font.style

data class FlameFontStyle(

    val sizeFont10: Int = 12,
    val sizeFont01: Int = 14,
    val sizeFont02: Int = 16,
    val sizeFont03: Int = 18,
    val sizeFont04: Int = 20,
    val sizeFont05: Int = 24,
    val sizeFont06: Int = 28,
    val sizeFont07: Int = 32,
    val sizeFont08: Int = 36,
    val sizeFont09: Int = 42,

    val sizeLineHeight10: Int = 16,
    val sizeLineHeight01: Int = 20,
    val sizeLineHeight02: Int = 24,
    val sizeLineHeight03: Int = 24,
    val sizeLineHeight04: Int = 24,
    val sizeLineHeight05: Int = 32,
    val sizeLineHeight06: Int = 32,
    val sizeLineHeight07: Int = 36,
    val sizeLineHeight08: Int = 44,
    val sizeLineHeight09: Int = 52,

    )
