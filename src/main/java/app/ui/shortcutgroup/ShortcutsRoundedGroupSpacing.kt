package app.ui.shortcutgroup

import androidx.compose.ui.unit.Dp
import app.ui.spacing.Spacing

/*
 * The widest a vertical shortcut button may grow in a rounded group, read from the spacing scale:
 * one or two buttons may take start + end padding together (128dp), three buttons compactSpacing
 * (96dp), four or more defaultSpacing (80dp).
 */

/** Half the width one of one or two buttons may take: 64dp. */
internal val Spacing.startPadding: Dp
    get() = sizeSpacing11

/** The other half of the width one of one or two buttons may take: 64dp. */
internal val Spacing.endPadding: Dp
    get() = sizeSpacing11

/** The widest button of a group of three: 96dp. */
internal val Spacing.compactSpacing: Dp
    get() = sizeSpacing15

/** The widest button of a group of four or more: 80dp. */
internal val Spacing.defaultSpacing: Dp
    get() = sizeSpacing13
