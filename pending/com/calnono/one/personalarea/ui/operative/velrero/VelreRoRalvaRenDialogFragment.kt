/*
 * Hosts an operative flow whose only initial step is VelreRoFragment. On attach it looks up the
 * PersonalAreaComponent from the application context and injects itself, failing fast if that
 * component is absent. Once the view exists it stores a VelreRoInfoWrapper carrying the
 * force-change argument, then navigates into the flow.
 */
package com.calnono.one.personalarea.ui.operative.velrero

import android.content.Context
import app.velrero.VelreRoInfoWrapper
import app.personalarea.di.PersonalAreaComponent
import app.stepper.StepImpl
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.personalarea.ui.operative.velrero.view.VelreRoFragment
import operative.flow.OperativeConfiguration
import component.ComponentProvider

class VelreRoRalvaRenDialogFragment : RalvaRenDialogFragment() {

    companion object

    override fun getOperative(): OperativeConfiguration {
        return OperativeConfiguration(
            isDone = false,
            initialStep = listOf(
                StepImpl(clazz = VelreRoFragment::class.java, null, null, true, true)
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sequence has one element, so the result is null unless the application context is a
        // ComponentProvider whose component is a PersonalAreaComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? PersonalAreaComponent }
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(
            this
        )
    }

    override fun onFragmentViewCreated() {
        // A missing arguments bundle or missing key both give false, since null == true is false.
        val forceChange = arguments?.getBoolean("arg_force_change_magic") == true
        store.put(
            VelreRoInfoWrapper::class.java.canonicalName
                ?: VelreRoInfoWrapper::class.java.name,
            VelreRoInfoWrapper(forceChange)
        )
        // Runs after the put, so the wrapper is already in the store when navigation starts.
        navigateToOneOperative()
    }
}
