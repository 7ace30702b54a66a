package com.dorrebex.android.toolkit.logic

/**
 * Logika zawierająca dependencies.
 */
interface ConfigurableLogicWithDependencies<INIT, LOGIC_DEPENDENCIES> :
    ConfigurableLogic<INIT>,
    LogicWithDependencies<LOGIC_DEPENDENCIES>
