/*
 * Lets an implementer configure a LOGIC receiver using an INIT value.
 */
package com.dorrebex.android.toolkit.logic

interface WithLogicSetup<LOGIC, INIT> {

    fun LOGIC.setupLogic(init: INIT)
}
