/*
 * Base activity that creates its ActivityLogicDependencies in onCreate and passes them to
 * configureActivityLogic, together with the logic returned by the subclass's createLogic.
 * createActivityLogic lets a subclass implement createLogic from a lambda: it wraps the lambda in
 * an ActivityLogicImpl whose setup runs it on the InitializerHelper it receives. Dialog events
 * that arrive through DialogEventListener are forwarded to the dialogsManager of those same
 * dependencies.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dorrebex.android.toolkit.logic.ActivityLogic
import com.dorrebex.android.toolkit.logic.ActivityLogicDependencies
import com.dorrebex.android.toolkit.logic.ActivityLogicImpl
import com.dorrebex.android.toolkit.logic.ConfigurableLogicWithDependencies
import com.dorrebex.android.toolkit.logic.configureActivityLogic
import eu.pelravex.android.dialog.DialogEvent
import eu.pelravex.android.dialog.DialogEventListener

abstract class BaseActivityWithLogic : AppCompatActivity, DialogEventListener {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Lateinit: it is assigned in onCreate, so an onDialogEvent call before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var logicDependencies: ActivityLogicDependencies

    @Suppress("ConvertFunctionTypeParameterToFunctionReference")
    protected fun createActivityLogic(
            logic: ActivityLogic.(InitializerHelper) -> Unit
    ): ConfigurableLogicWithDependencies<InitializerHelper, ActivityLogicDependencies> =
            object : ActivityLogicImpl<InitializerHelper>() {
                override fun setup(init: InitializerHelper) {
                    logic(init)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before configureActivityLogic runs, so the logic and onDialogEvent share one
        // dependencies instance.
        logicDependencies = ActivityLogicDependencies(this)

        // createLogic is called on every onCreate, so a recreated activity configures the object
        // that call returns. savedInstanceState is null on a first creation and is passed through
        // unchanged.
        configureActivityLogic(savedInstanceState, logicDependencies, createLogic())
    }

    abstract fun createLogic(): ConfigurableLogicWithDependencies<InitializerHelper, ActivityLogicDependencies>

    override fun onDialogEvent(event: DialogEvent, dialogFragment: DialogFragment) {
        logicDependencies.dialogsManager.onDialogEvent(event, dialogFragment)
    }
}
