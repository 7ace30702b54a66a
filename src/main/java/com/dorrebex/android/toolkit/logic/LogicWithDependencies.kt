package com.dorrebex.android.toolkit.logic

/**
 * Logika z dependencies.
 */
interface LogicWithDependencies<LogicDependencies> {

    /**
     * Ustawienie zależności dla logiki. Jest wywoływane przez fabrykę po utworzeniu logiki.
     */
    fun setDependencies(logicDependencies: LogicDependencies)
}
