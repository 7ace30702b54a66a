/*
 * Writes dependencies into an existing LordaTixBottomSheetFragment. Each static method in the
 * companion takes the fragment and one value, and assigns that value straight to the matching
 * fragment property without reading or checking it. The fragment's properties must therefore be
 * mutable and visible from this package. The caller chooses which injectors run and in what order,
 * and a property stays unset until its injector has run.
 */
package com.calnono.one.lordatix.ui.feature.floatingbutton

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import navigation.mapping.ContextualNavigationItemMapper
import navigation.mapping.NavigationItemMapper
import app.navigation23.NavigationResolver
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

/**
 * Declares no instance state or members of its own; the work is done by the companion methods.
 */
class LordaTixBottomSheetFragment_MembersInjector : Marker2<LordaTixBottomSheetFragment> {
   public companion object {
      @JvmStatic
      @MethodMarker
      public fun injectLordaTixBottomSheetOptionDecorator(instance: LordaTixBottomSheetFragment,
          lordaTixBottomSheetOptionDecorator: NavigationItemMapper) {
        // This property takes a NavigationItemMapper; the default decorator below is a separate
        // property of type ContextualNavigationItemMapper, so the two cannot be swapped.
        instance.lordaTixBottomSheetOptionDecorator = lordaTixBottomSheetOptionDecorator
      }

      @JvmStatic
      @MethodMarker
      public fun injectDefaultLordaTixBottomSheetOptionDecorator(instance: LordaTixBottomSheetFragment,
          defaultLordaTixBottomSheetOptionDecorator: ContextualNavigationItemMapper) {
        instance.defaultLordaTixBottomSheetOptionDecorator = defaultLordaTixBottomSheetOptionDecorator
      }

      @JvmStatic
      @MethodMarker
      public fun injectGlobalNavigator(instance: LordaTixBottomSheetFragment,
          globalNavigator: NavigationCommands) {
        instance.globalNavigator = globalNavigator
      }

      @JvmStatic
      @MethodMarker
      public fun injectNavigationFinder(instance: LordaTixBottomSheetFragment,
          navigationFinder: NavigationResolver) {
        instance.navigationFinder = navigationFinder
      }

      @JvmStatic
      @MethodMarker
      public fun injectStringLoader(instance: LordaTixBottomSheetFragment,
          stringLoader: LocalizedStrings) {
        instance.stringLoader = stringLoader
      }

      @JvmStatic
      @MethodMarker
      public fun injectViewModelFactory(instance: LordaTixBottomSheetFragment, viewModelFactory: ViewModelFactory) {
        instance.viewModelFactory = viewModelFactory
      }
   }
}
