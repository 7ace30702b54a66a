/*
 * Holds fourteen fixed arguments and, when invoked with a Composer and an int, forwards all of
 * them to GlobalHistoryFiltersView_composeKt.renderGlobalHistoryFiltersView. The constructor
 * copies each value into a public final field. invoke reads the fields back in declaration order
 * and adds its two call arguments last. Every call therefore passes the same references and
 * primitive values, however many times it runs.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views;

import app.globalhistory.GlobalHistoryFilterAmount;
import app.globalhistory.GlobalHistoryFilterPeriod;

import androidx.compose.runtime.Composer;

import com.calnono.one.domain.common.manager.datetime.TimeManager;
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType;
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState;
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersView;
import com.calnono.one.pl.globalhistory.ui.filters.SelectedCategoryState;

import app.resources5.LocalizedStrings;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GlobalHistoryFiltersViewLambda implements Function2 {
  public final TimeManager timeManager;

  public final LocalizedStrings dateRangeProvider;

  public final boolean isLoading;

  public final boolean isEmpty;

  public final GlobalHistoryFilterType filterType;

  public final GlobalHistoryRequestState filterState;

  public final GlobalHistoryFilterPeriod filterOptions;

  public final List onFilterSelected;

  public final GlobalHistoryFilterAmount filterCallbacks;

  public final SelectedCategoryState isDarkMode;

  public final boolean onDismiss;

  public final GlobalHistoryFiltersView contentWidth;

  public final int contentHeight;

  public final int defaultFlags;

  /**
   * The arguments are stored unchanged, and their order must match the render function's
   * parameters. Some neighbours share a type, such as isLoading and isEmpty (both boolean) or
   * contentHeight and defaultFlags (both int), so swapping them would still compile.
   */
  public GlobalHistoryFiltersViewLambda(TimeManager timeManager, LocalizedStrings dateRangeProvider, boolean isLoading,
      boolean isEmpty, GlobalHistoryFilterType filterType, GlobalHistoryRequestState filterState,
      GlobalHistoryFilterPeriod filterOptions, List onFilterSelected,
      GlobalHistoryFilterAmount filterCallbacks, SelectedCategoryState isDarkMode, boolean onDismiss,
          GlobalHistoryFiltersView contentWidth, int contentHeight, int defaultFlags) {
    this.timeManager = timeManager;
    this.dateRangeProvider = dateRangeProvider;
    this.isLoading = isLoading;
    this.isEmpty = isEmpty;
    this.filterType = filterType;
    this.filterState = filterState;
    this.filterOptions = filterOptions;
    this.onFilterSelected = onFilterSelected;
    this.filterCallbacks = filterCallbacks;
    this.isDarkMode = isDarkMode;
    this.onDismiss = onDismiss;
    this.contentWidth = contentWidth;
    this.contentHeight = contentHeight;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 is cast to Composer, and p2 is cast to Integer and unboxed. A null p2 throws
    // NullPointerException, and a p2 of another type throws ClassCastException. The render
    // function's return value is passed back as it is.
    return GlobalHistoryFiltersView_composeKt.renderGlobalHistoryFiltersView(this.timeManager,
            this.dateRangeProvider, this.isLoading, this.isEmpty, this.filterType, this.filterState,
            this.filterOptions, this.onFilterSelected, this.filterCallbacks, this.isDarkMode,
            this.onDismiss, this.contentWidth, this.contentHeight, this.defaultFlags, (Composer)p1,
            ((Integer)p2).intValue());
  }
}
