package com.dorrebex.android.toolkit.logic

/**
 * Logika przechowująca referencję do dependencies.
 */
interface LogicDependenciesProvider<LogicDependencies> {

    /** Dependencies które są przechowywane. */
    val logicDependencies: LogicDependencies
}
