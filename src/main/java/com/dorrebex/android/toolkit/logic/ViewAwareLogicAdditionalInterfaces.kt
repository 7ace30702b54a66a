package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.FragmentActivityProvider
import com.dorrebex.android.toolkit.ThemedContextProvider
import com.dorrebex.android.toolkit.coroutines.ViewLifecycleCoroutinesProvider
import com.dorrebex.android.toolkit.lifecycle.ViewDestroyNotifierProvider
import com.dorrebex.android.toolkit.optionsmenu.OptionsMenuProvider
import com.dorrebex.android.toolkit.text.styled.StyledCharSequenceExtensions
import com.dorrebex.android.toolkit.topoverview.TopOverviewApi
import com.dorrebex.android.toolkit.view.SafeLifecycleViewExtensions
import com.dorrebex.android.toolkit.view.ViewProviderProvider
import com.dorrebex.android.toolkit.view.WindowInsetsExtensions

/**
 * Groups the view related interfaces available to view-aware logic classes.
 */
interface ViewAwareLogicAdditionalInterfaces :
        FragmentActivityProvider,
        ViewProviderProvider,
        SafeLifecycleViewExtensions,
        OptionsMenuProvider,
        TopOverviewApi,
        ViewDestroyNotifierProvider,
        StyledCharSequenceExtensions,
        ViewLifecycleCoroutinesProvider,
        ThemedContextProvider,
        WindowInsetsExtensions
