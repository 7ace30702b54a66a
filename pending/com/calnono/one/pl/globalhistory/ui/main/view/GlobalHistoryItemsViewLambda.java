/*
 * Captures seventeen arguments and, when invoked with a Composer and an int, passes them with
 * those two to GlobalHistoryItemsListView_composeKt.GlobalHistoryItemsListView. The constructor
 * only copies each argument into a public final field. invoke reads every field back in
 * declaration order, so the field list, the constructor parameters and the call's argument list
 * must stay aligned.
 */
package com.calnono.one.pl.globalhistory.ui.main.view;

import app.lanvodex.RealTimeOffer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import theme.FlameTheme;

import java.util.List;

public final class GlobalHistoryItemsViewLambda implements Function2 {
  public final Modifier modifier;

  public final FlameTheme itemsState;

  public final RealTimeOffer itemsCallbacks;

  public final Function1 onItemClick;

  public final List items;

  public final boolean isLoading;

  public final boolean isRefreshing;

  public final boolean showEmptyState;

  public final int itemCount;

  /**
   * Function0 is written fully qualified here and in the constructor because only Function1 and
   * Function2 are imported.
   */
  public final kotlin.jvm.functions.Function0 onLoadMore;

  public final Function1 onRetry;

  public final boolean hasMore;

  public final boolean isFiltered;

  public final kotlin.jvm.functions.Function0 onFilterClick;

  public final int paddingStart;

  public final int paddingTop;

  public final int paddingEnd;

  /**
   * The order must match GlobalHistoryItemsListView's parameters. Many neighbours share a type
   * (booleans, ints, Function1 and kotlin.jvm.functions.Function0), so a swap compiles and slips through silently.
   */
  public GlobalHistoryItemsViewLambda(Modifier modifier, FlameTheme itemsState,
      RealTimeOffer itemsCallbacks, Function1 onItemClick, List items, boolean isLoading,
      boolean isRefreshing, boolean showEmptyState, int itemCount, kotlin.jvm.functions.Function0 onLoadMore,
      Function1 onRetry, boolean hasMore, boolean isFiltered, kotlin.jvm.functions.Function0 onFilterClick, int paddingStart,
          int paddingTop, int paddingEnd) {
    this.modifier = modifier;
    this.itemsState = itemsState;
    this.itemsCallbacks = itemsCallbacks;
    this.onItemClick = onItemClick;
    this.items = items;
    this.isLoading = isLoading;
    this.isRefreshing = isRefreshing;
    this.showEmptyState = showEmptyState;
    this.itemCount = itemCount;
    this.onLoadMore = onLoadMore;
    this.onRetry = onRetry;
    this.hasMore = hasMore;
    this.isFiltered = isFiltered;
    this.onFilterClick = onFilterClick;
    this.paddingStart = paddingStart;
    this.paddingTop = paddingTop;
    this.paddingEnd = paddingEnd;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 must be an Integer, because both are cast and p2 is unboxed. A
    // null p2 gives a NullPointerException, and any other type gives a ClassCastException.
    // Whatever the list view returns is returned unchanged.
    return GlobalHistoryItemsListView_composeKt.GlobalHistoryItemsListView(this.modifier,
            this.itemsState, this.itemsCallbacks, this.onItemClick, this.items, this.isLoading,
            this.isRefreshing, this.showEmptyState, this.itemCount, this.onLoadMore, this.onRetry,
            this.hasMore, this.isFiltered, this.onFilterClick, this.paddingStart, this.paddingTop,
            this.paddingEnd, (Composer)p1, ((Integer)p2).intValue());
  }
}
