/*
 * Base activity holding a view-model factory and branch client, both assigned externally before
 * first use.
 */
package com.calnono.one.branchlocator

import androidx.appcompat.app.AppCompatActivity
import app.viewmodel2.ViewModelFactory

abstract class BLBaseActivityKt : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var blRetrofitClient: BLRetrofitClient
}
