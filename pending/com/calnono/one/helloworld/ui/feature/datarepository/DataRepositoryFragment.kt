/*
 * A demo screen whose seven buttons ask the view model to store, load, remove and clear string
 * data under fixed keys, either with defaults or with a StoragePolicy. Dependencies arrive in
 * onAttach from an injector found first among the host fragment's child fragments and then along
 * the context chain. They must be injected before the view model or error handler is used. Once
 * the view exists, the fragment binds the click listeners and collects the view model's events,
 * logging each one and passing global errors to the injected error handler.
 */
package com.calnono.one.helloworld.ui.feature.datarepository

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bindings.BindingsProvider
import bindings.hostFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.helloworld.ui.databinding.FragmentDataRepositoryBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import helloworld.di.HelloWorldFragmentInjector
import util.extensions.logTag
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging4.Logger2.log
import policy.StoragePolicy
import app.resourceids.ResourceIds
import app.viewmodel2.ViewModelFactory

class DataRepositoryFragment : Fragment(ResourceIds.dataRepositoryLayout) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val binding: FragmentDataRepositoryBinding by FragmentViewBindingDelegate(
        this,
        FragmentDataRepositoryBinding::class.java
    )

    /**
     * The factory lambda runs only on first access to viewModel, so any access before injection in
     * onAttach hits an uninitialized lateinit property and throws.
     */
    private val viewModel by viewModels<DataRepositoryViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Used as the stored value's prefix, and in loadVolatileData its runtime class, String, is the
     * type requested.
     */
    private val prefix = "prueba"

    override fun onAttach(context: Context) {
        // The child-fragment search walks the list reversed, so the most recently added provider
        // whose bindings are a HelloWorldFragmentInjector wins.
        super.onAttach(context)
        // Look for the injector first among the host's child fragments, then up the context chain
        var injector: HelloWorldFragmentInjector? = hostFragment().childFragmentManager.fragments
            .asReversed()
            .firstNotNullOfOrNull { (it as? BindingsProvider)?.provideBindings() as? HelloWorldFragmentInjector }
        if (injector == null) {
            log(
                tag = "DaggerBindings",
                message = "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val rootContext = requireContext()
            // The sequence starts at this fragment's context and keeps unwrapping
            // ContextWrapper.baseContext until a context is not a wrapper. It then appends the
            // application context, and the first BindingsProvider with matching bindings is used.
            injector = generateSequence(rootContext) { (it as? ContextWrapper)?.baseContext }
                .plus(rootContext.applicationContext)
                .firstNotNullOfOrNull { (it as? BindingsProvider)?.provideBindings() as? HelloWorldFragmentInjector }
            log(
                tag = "DaggerBindings",
                message = "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    (if (injector == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (injector != null) ": " + injector.javaClass.simpleName else ".")
            )
            if (injector == null) {
                // error throws IllegalStateException, so attaching fails. After this check the
                // compiler treats injector as non-null for the inject call below.
                error(
                    "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                        " in the Context hierarchy."
                )
            }
        } else {
            log(
                tag = "DaggerBindings",
                message = "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " found in the Fragment hierarchy: " + injector.javaClass.simpleName + "."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeEvents()
    }

    private fun observeEvents() {
        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // The coroutine lives in the view's lifecycle scope and ends with the view.
        // flowWithLifecycle collects only while that lifecycle is at least STARTED, and it
        // restarts collection each time the view returns to that state.
        lifecycleOwner.lifecycleScope.launch {
            events.flowWithLifecycle(lifecycleOwner.lifecycle).onEach { event ->
                when (event) {
                    is DataRepositoryViewModel.DataRepositoryEvent.StoreDataEvent -> {
                        log(tag = this@DataRepositoryFragment.logTag(), message = "StoreDataEvent")
                    }

                    is DataRepositoryViewModel.DataRepositoryEvent.GetDataEvent -> {
                        log(
                            tag = this@DataRepositoryFragment.logTag(),
                            message = "GetDataEvent: ${event.data}"
                        )
                    }

                    is DataRepositoryViewModel.DataRepositoryEvent.RemoveDataEvent -> {
                        log(tag = this@DataRepositoryFragment.logTag(), message = "RemoveDataEvent")
                    }

                    is DataRepositoryViewModel.DataRepositoryEvent.ClearVolatileEvent -> {
                        log(tag = this@DataRepositoryFragment.logTag(), message = "ClearDataEvent")
                    }

                    is DataRepositoryViewModel.DataRepositoryEvent.GlobalErrorEvent -> {
                        // The fragment is passed along so the handler can act on this screen for
                        // the given error type.
                        errorHandler.handleError(
                            fragment = this@DataRepositoryFragment,
                            error = event.errorType
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * Called from onViewCreated because the binding delegate needs the view to exist.
     */
    private fun bindClickListeners() = binding.run {
        storeVolatileButton.setOnClickListener { storeVolatileData() }
        loadVolatileButton.setOnClickListener { loadVolatileData() }
        removeVolatileButton.setOnClickListener { removeVolatileData() }
        clearButton.setOnClickListener { clearData() }
        storePersistentButton.setOnClickListener { storePersistentData() }
        loadPersistentButton.setOnClickListener { loadPersistentData() }
        removePersistentButton.setOnClickListener { removePersistentData() }
    }

    private fun storeVolatileData() {
        viewModel.storeDataWithDefaults(prefix, "clave_volatil")
    }

    private fun storePersistentData() {
        // Three values go under three separate keys, each with a different policy. These are the
        // same keys that removePersistentData and loadPersistentData use.
        viewModel.storeDataWithCache(
            prefix + " persistente",
            StoragePolicy.Persistent,
            "clave_persistent"
        )
        viewModel.storeDataWithCache(
            prefix + " version",
            StoragePolicy.Version,
            "clave_version"
        )
        viewModel.storeDataWithCache(prefix + " time", StoragePolicy.Time(60000), "clave_time")
    }

    private fun removeVolatileData() {
        viewModel.removeData("clave_volatil")
    }

    private fun removePersistentData() {
        viewModel.removeData("clave_persistent")
        viewModel.removeData("clave_version")
        viewModel.removeData("clave_time")
    }

    private fun loadVolatileData() {
        // prefix::class.java is String::class.java, so this requests a String just like the
        // persistent loads.
        viewModel.getData(prefix::class.java, "clave_volatil")
    }

    private fun loadPersistentData() {
        // The calls return nothing here; any loaded value shows up only in the log, through a
        // GetDataEvent handled in observeEvents.
        viewModel.getData(String::class.java, "clave_persistent")
        viewModel.getData(String::class.java, "clave_version")
        viewModel.getData(String::class.java, "clave_time")
    }

    private fun clearData() {
        // Only clearVolatile is called here, triggered by clearButton. Its result is logged
        // through ClearVolatileEvent.
        viewModel.clearVolatile()
    }
}
