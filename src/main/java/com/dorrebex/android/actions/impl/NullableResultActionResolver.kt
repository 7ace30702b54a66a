package com.dorrebex.android.actions.impl

import com.dorrebex.android.actions.ActionCaller

/**
 * Similar to [ImmediateResultActionResolver] but it allows extractor to return null value
 * so technically it's parameter result is [Result] and extractor results are [Result?]
 */
class NullableResultActionResolver<CALLER : ActionCaller<Result?>, Result, HELPER>(
    result: CALLER.() -> Result? = { null },
) : ImmediateResultActionResolver<CALLER, Result, HELPER>(
    result = result
)
