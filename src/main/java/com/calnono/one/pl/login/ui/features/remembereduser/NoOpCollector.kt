/*
 * Collecting a result flow with this object runs the upstream and discards each emitted success or
 * failure.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import app.apierror.ResultCode
import app.core.result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal object NoOpCollector : FlowCollector<Result2<Boolean, ResultCode>> {
    override suspend fun emit(value: Result2<Boolean, ResultCode>) {}
}
