/*
 * Base fragment holding four late-initialized dependencies that are assigned after construction;
 * reading any of them before assignment throws UninitializedPropertyAccessException.
 */
package com.calnono.one.branchlocator

import androidx.fragment.app.Fragment
import com.calnono.one.branchlocator.branchdetail.tabs.model.BLPoiDetailDataSource
import com.calnono.one.branchlocator.decorator.BranchLocatorConfig
import app.viewmodel2.ViewModelFactory

abstract class BLBaseFragmentKt : Fragment() {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var blPoiDetailDataSource: BLPoiDetailDataSource
    lateinit var branchLocatorConfig: BranchLocatorConfig
    lateinit var blRetrofitClient: BLRetrofitClient
}
