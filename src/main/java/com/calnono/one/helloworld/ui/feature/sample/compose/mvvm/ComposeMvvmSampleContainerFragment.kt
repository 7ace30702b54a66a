/*
 * Fragment that only inflates the layout named by its resource id.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import androidx.fragment.app.Fragment
import app.resourceids.ResourceIds

class ComposeMvvmSampleContainerFragment : Fragment(ResourceIds.composeMvvmSampleContainerLayout)
