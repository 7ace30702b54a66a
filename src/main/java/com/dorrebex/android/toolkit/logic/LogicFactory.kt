package com.dorrebex.android.toolkit.logic

/**
 * Fabryka logik, które posiadają dependencies.
 *
 * Typ parametru `LOGIC_API_AWARE` powinien być `this` danej klasy.
 */
interface LogicFactory<LOGIC_API_AWARE, LOGIC_DEPS, INIT> {

    /**
     * Utworzenie nowej logiki, która przechowuje dependencies.
     */
    fun createLogic(withLogicSetup: LOGIC_API_AWARE): ConfigurableLogicWithDependencies<INIT, LOGIC_DEPS>
}
