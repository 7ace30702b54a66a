/*
 * Holds sixteen values fixed at construction and, when invoked as a two-argument function, hands
 * all of them plus a composer and an integer to
 * NoCodeAliasListItemKt.NoCodePaymentsFunctionForTests, returning whatever that call returns. The
 * fields are final, so repeated invocations always forward the same captured values and only the
 * two call arguments change.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle;
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode;

import app.ui.wrapper.FlameImage;
import kotlin.jvm.functions.Function0;
import theme.FlameTheme;

public final class NoCodePaymentsFunction implements Function2 {
  public final Modifier modifier;

  public final Function0 stringResolver;

  public final ErrorHandler state;

  public final FlameImage theme;

  public final NoCodeAliasDescriptionContentData colors;

  public final Function2 contentRenderer;

  public final FlameTransactionDividerMode divisionMode;

  public final String transactionId;

  public final boolean showDivider;

  public final boolean showBadge;

  public final String subtitle;

  public final FlameTheme amountFormatter;

  public final FlameTransactionDividerBottomStyle dividerBottomStyle;

  public final int paddingStart;

  public final int paddingTop;

  public final int paddingEnd;

  /**
   * Stores each argument in the field of the same name without checking it; the parameter order
   * here matches the order invoke forwards them, so the two lists must change together.
   */
  public NoCodePaymentsFunction(Modifier modifier, Function0 stringResolver,
      ErrorHandler state, FlameImage theme,
      NoCodeAliasDescriptionContentData colors, Function2 contentRenderer,
      FlameTransactionDividerMode divisionMode, String transactionId,
      boolean showDivider, boolean showBadge, String subtitle,
      FlameTheme amountFormatter,
      FlameTransactionDividerBottomStyle dividerBottomStyle, int paddingStart,
      int paddingTop, int paddingEnd) {
    this.modifier = modifier;
    this.stringResolver = stringResolver;
    this.state = state;
    this.theme = theme;
    this.colors = colors;
    this.contentRenderer = contentRenderer;
    this.divisionMode = divisionMode;
    this.transactionId = transactionId;
    this.showDivider = showDivider;
    this.showBadge = showBadge;
    this.subtitle = subtitle;
    this.amountFormatter = amountFormatter;
    this.dividerBottomStyle = dividerBottomStyle;
    this.paddingStart = paddingStart;
    this.paddingTop = paddingTop;
    this.paddingEnd = paddingEnd;
  }

  /**
   * Casts composer to Composer and bitmask to Integer before forwarding, so any other argument
   * types fail with a ClassCastException instead of reaching the target call; the sixteen captured
   * values go first, in constructor order, and the two call arguments go last.
   */
  @Override
  public final Object invoke(Object composer, Object bitmask) {
    return NoCodeAliasListItemKt.NoCodePaymentsFunctionForTests(this.modifier, this.stringResolver, this.state, this.theme, this.colors, this.contentRenderer, this.divisionMode, this.transactionId, this.showDivider, this.showBadge, this.subtitle, this.amountFormatter, this.dividerBottomStyle, this.paddingStart, this.paddingTop, this.paddingEnd, (Composer) composer, (Integer) bitmask);
  }
}
