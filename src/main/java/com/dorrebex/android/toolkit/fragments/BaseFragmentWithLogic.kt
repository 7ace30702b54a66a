/*
 * Fragment base that creates FragmentLogicDependencies in onCreate and hands them, with the saved
 * state, to the subclass's configureAndroidLogic. Dialog events go to the dialogsManager of those
 * dependencies.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener

abstract class BaseFragmentWithLogic : BaseToolkitFragment, DialogEventListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Lateinit: an onDialogEvent call before onCreate throws.
     */
    internal lateinit var logicDependencies: FragmentLogicDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logicDependencies = FragmentLogicDependencies(this)
        // Runs after the field is assigned, so the subclass gets the same instance that
        // onDialogEvent uses later.
        configureAndroidLogic(savedInstanceState, logicDependencies)
    }

    protected abstract fun configureAndroidLogic(savedInstanceState: Bundle?, logicDependencies: FragmentLogicDependencies)

    override fun onDialogEvent(event: DialogEvent, dialogFragment: DialogFragment) {
        logicDependencies.dialogsManager.onDialogEvent(event, dialogFragment)
    }

}
