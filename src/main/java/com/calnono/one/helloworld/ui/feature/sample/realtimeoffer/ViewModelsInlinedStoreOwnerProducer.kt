/*
 * Acts as a ViewModelStoreOwner producer by forwarding invoke to the wrapped producer.
 */
package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsInlinedStoreOwnerProducer(
    val producer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> by producer
