/*
 * Packs ten values that a lazy list builder needs into a Function1 object, so the list content can
 * be produced later inside whatever LazyListScope the caller supplies. The constructor captures
 * the values once into final fields. Every invoke call passes all of them, in constructor order,
 * followed by the scope, to a static builder in DorteNorView_composeKt and returns that builder's
 * result unchanged. Because the fields are final, repeated invocations always see the same
 * captured references.
 */
package com.calnono.one.gp.ui.feature.classic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;

import com.calnono.one.gp.ui.feature.classic.view.ClassicScreenView;

import kotlinx.coroutines.CoroutineScope;

import dortenor.DorteNorGlobalState;
import dortenor.DorteNorProductsState;
import resources4.TimelineWidgetDelegate;
import theme.FlameTheme;

/**
 * Implements the raw Function1 type, so invoke takes and returns Object, and the single argument
 * must really be a LazyListScope.
 */
public final class DorteNorViewContent implements Function1 {
   public final DorteNorGlobalState stateHolder;
   public final FlameTheme dataSource;
   public final DorteNorProductsState viewModel;
   public final GpClassicScreen callbacks;
   public final ClassicScreenView contentView;
   public final FocusRequester focusRequester;
   public final Function0 onAction;
   public final CoroutineScope scope;
   public final LazyListState listState;
   public final TimelineWidgetDelegate flowHolder;

   /**
    * Each argument is stored as given, with no null checks and no copying.
    */
   public DorteNorViewContent(DorteNorGlobalState stateHolder, FlameTheme dataSource, DorteNorProductsState viewModel, GpClassicScreen callbacks, ClassicScreenView contentView, FocusRequester focusRequester, Function0 onAction, CoroutineScope scope, LazyListState listState, TimelineWidgetDelegate flowHolder) {
      this.stateHolder = stateHolder;
      this.dataSource = dataSource;
      this.viewModel = viewModel;
      this.callbacks = callbacks;
      this.contentView = contentView;
      this.focusRequester = focusRequester;
      this.onAction = onAction;
      this.scope = scope;
      this.listState = listState;
      this.flowHolder = flowHolder;
   }

   // Builds the lazy list content from the captured state.
   @Override
   public final Object invoke(Object lazyListScope) {
      // The ten captured fields go first, in constructor order, and the scope goes last. An
      // argument that is not a LazyListScope makes the cast throw ClassCastException before the
      // builder runs.
      return DorteNorView_composeKt.buildClassicContent$lambda$1$lambda$0(this.stateHolder, this.dataSource, this.viewModel, this.callbacks, this.contentView, this.focusRequester, this.onAction, this.scope, this.listState, this.flowHolder, (LazyListScope)lazyListScope);
   }
}
