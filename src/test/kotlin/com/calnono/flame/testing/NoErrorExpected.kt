package com.calnono.flame.testing

import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

/** A view model's safe-flow delegate for tests in which no use case fails: reaching the error manager fails the test. */
object NoErrorExpected : SafeFlowUseCaseDelegate {
    override val globalErrorManager: GlobalErrorManager get() = error("no error expected")
}
