package com.dorrebex.android.toolkit.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.dorrebex.android.base.interfaces.ActionList
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueGetter
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.actionFromProvider
import com.dorrebex.android.base.interfaces.actionWith
import com.dorrebex.android.base.interfaces.also
import com.dorrebex.android.base.interfaces.asVoidAction
import com.dorrebex.android.base.interfaces.conditionalAction
import com.dorrebex.android.base.interfaces.notNullOnly
import com.dorrebex.android.base.interfaces.nullAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.simpleAdapterLinearLayout
import com.dorrebex.android.toolkit.recyclerview.DiffComparators
import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins
import com.dorrebex.android.toolkit.recyclerview.itemMargins
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.recyclerview.verticalRecyclerView
import com.dorrebex.android.toolkit.text.setText
import com.dorrebex.android.toolkit.view.Binding
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.ViewCreator
import com.dorrebex.android.toolkit.view.ViewToContainerAdder
import com.dorrebex.android.toolkit.view.bind
import com.dorrebex.android.toolkit.view.child
import com.dorrebex.android.toolkit.view.identified
import com.dorrebex.android.toolkit.view.lazy
import com.dorrebex.android.toolkit.view.setOnClick
import com.dorrebex.android.toolkit.view.setOnRadioCheckedChanged
import kotlin.reflect.KClass

/**
 * The class for performing initialization with helpful, type safe method wrappers. Fills, setups, click
 * listeners, recycler views and child fragments are collected as actions.
 *
 * @see com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter
 */
open class InitializerHelper(private val parentViewProvider: () -> View?,
                             private val isFirstRun: Boolean,
                             private val childFragmentManager: FragmentManager,
                             private val context: Context) : ActionList() {

    /**
     * requireContext() throws if the fragment is not attached, so this constructor must run while
     * the fragment is attached. The default view provider reads fragment.view each time it is
     * called. It returns null before the view is created and after it is destroyed.
     */
    @JvmOverloads
    constructor(fragment: Fragment, viewProvider: () -> View? = { fragment.view }, isFirstRun: Boolean) :
            this(viewProvider, isFirstRun, fragment.childFragmentManager, fragment.requireContext())

    /**
     * Treats a missing saved state as the first run. After a restore the bundle is non-null, so
     * every action added through addSingleExecute, addSingleFill or onFirstRun is skipped.
     */
    @JvmOverloads
    constructor(fragment: Fragment, viewProvider: () -> View? = { fragment.view }, savedInstanceState: Bundle?) :
            this(fragment, viewProvider, savedInstanceState == null)

    /**
     * The lookup is deferred. The view is found under the parent returned by parentProvider when
     * the action runs.
     */
    protected fun <V> view(viewId: Int, parentProvider: () -> View?) = identified<V>(viewId, parentProvider)
    /**
     * The lookup uses the helper's parent view provider.
     */
    protected fun <V> view(viewId: Int) = view<V>(viewId, parentViewProvider)

    /**
     * Returns the context given at construction, not one read from the view.
     */
    protected fun getContext(): Context = context
    /**
     * Returns the provider itself, so subclasses can resolve the parent view lazily.
     */
    protected fun getParentViewProvider() = parentViewProvider

    /**
     * Each call to the returned function asks the fragment manager's FragmentFactory for a new
     * instance by class name, using the context's class loader. Any factory installed on
     * childFragmentManager is therefore used.
     */
    private fun instantiateFragmentFun(fragmentClass: Class<out Fragment>): () -> Fragment
            = { childFragmentManager.fragmentFactory.instantiate(context.classLoader, fragmentClass.name) }

    /**
     * The value is fixed at construction, so every first-run check made by this helper gives the
     * same answer.
     */
    fun isFirstRun() = isFirstRun

    /**
     * Adds an action with no parameters.
     * @param action defines the action desired to happen
     */
    fun addAction(action: VoidAction) = add (action)

    /**
     * Adds an action with a single @param param to be fed to @param action.
     * @param action defines the action desired to happen
     * @param param the param to be fed to action
     */
    fun <P> addAction(action: ValueAction<in P>, param: P) = add(action.actionWith(param))

    /**
     * Adds an action with a single @param param to be fed to @param action.
     * @param action defines the action desired to happen
     * @param param provider for the param to be fed to action
     */
    fun <P> addAction(action: ValueAction<in P>, param: ValueGetter<P>)
            = add (action.actionFromProvider(param))

    /**
     * Adds an action to execute ONLY when isFirstRun == true. Can be used to do some first time
     * preparation of views (e.g. animations, dynamic layout decisions)
     *
     * @param action defines the action desired to happen on first run
     */
    fun addSingleExecute(action: VoidAction)
            = add (action.conditionalAction { isFirstRun() })

    /**
     * Adds an action with a single @param parameter to execute ONLY when isFirstRun == true.
     * Can be used to do some first time preparation of views (e.g. animations, dynamic layout decisions)
     *
     * @param action defines the action desired to happen on first run
     */
    fun <P> addSingleExecute(action: ValueAction<in P>, param: P) = addSingleExecute(action.actionWith(param))

    /**
     * Adds an action with a single @param parameter to execute ONLY when isFirstRun == true.
     * Can be used to do some first time preparation of views (e.g. animations, dynamic layout decisions)
     *
     * @param action defines the action desired to happen on first run
     * @param param provider for the param to be fed to action
     */
    fun <P> addSingleExecute(action: ValueAction<in P>, param: ValueGetter<P>)
            = addSingleExecute (action.actionFromProvider(param))

    /**
     *  Adds a value action WITHOUT first run condition, executed without a value.
     *
     * @param action the action to be added
     */
    fun <T> addAction(action: ValueAction<T>)
            = add (action.nullAction())

    /**
     * Adds an action that takes [Unit].
     *
     * @param action the action to be added
     */
    fun add(action: ValueAction<Unit>)
            = add (action.asVoidAction())

    /**
     *  Adds a setup of the parent view.
     *
     * @param setup the action to be added
     */
    fun addSetup(setup: ValueAction<in View>)
            = addSetup(parentViewProvider, setup)

    /**
     *  Adds a setup of the parent view.
     *
     * @param setup the action to be added
     */
    fun addSetup(setup: (View) -> Unit)
            = addSetup(parentViewProvider, setup)

    /**
     *  Adds @param filler to be executed without a value.
     * @param filler action to be executed
     */
    fun addFill(filler: ValueAction<Nothing?>)
            = addAction(filler)

    /**
     * Adds @param filler to be executed with @param value.
     * @param filler action to be executed
     * @param value to be filled in the view by the filler
     */
    fun <T> addFill(filler: ValueAction<T>, value: T)
            = addAction(filler, value)

    /**
     * Adds @param filler to be executed with the value from @param valueProvider.
     * @param filler action to be executed
     * @param valueProvider provider of the value to be filled in the view by the filler
     */
    fun <T> addFill(filler: ValueAction<T>, valueProvider: ValueGetter<out T>)
            = addAction(filler, valueProvider)

    /**
     * Adds @param filler to be executed on the provided view with @param data.
     * @param filler filler to be executed
     * @param data to be filled in the view by the filler
     */
    fun <T, V: View> addFill(viewProvider: () -> V?, filler: ViewActionCreator<in T, in V>, data: T)
            = addFill(lazyFill(viewProvider, filler), data)


    /**
     * Adds @param filler to be executed on the provided view with the value from @param data.
     * @param filler filler to be executed
     * @param data provider of the data to be filled in the view by the filler
     */
    fun <T, V: View> addFill(viewProvider: () -> V?, filler: ViewActionCreator<in T, in V>, data: ValueGetter<T>)
            = addFill(lazyFill(viewProvider, filler), data)

    /**
     * Adds @param filler to be executed on the parent view with @param data.
     * @param filler filler to be executed
     */
    fun <T> addFill(filler: ViewActionCreator<in T, in View>, data: T)
            = addFill(parentViewProvider, filler, data)

    /**
     * Adds @param setup to be executed with @param value.
     * @param setup action to be executed
     */
    fun <V> addSetup(setup: ValueAction<in V>, value: V)
            = add(setup.actionWith(value))

    /**
     * Adds @param filler to be executed on the child view with @param data.
     * @param viewId id of the view from the parentProvider
     * @param filler filler to be executed
     * @param data to be filled in the view by the filler
     */
    fun <T, V: View> addFill(viewId: Int, filler: ViewActionCreator<T, in V>, data: T)
            = addFill(view(viewId), filler, data)

    /**
     * Adds @param filler to be executed on the child view with the value from @param data.
     * @param viewId id of the view from the parentProvider
     * @param filler filler to be executed
     * @param data provider of the data to be filled in the view by the filler
     */
    fun <T, V: View> addFill(viewId: Int, filler: ViewActionCreator<T, in V>, data: ValueGetter<T>)
            = addFill(view(viewId), filler, data)

    /**
     * Adds @param filler to be executed on the child view without a value.
     * @param viewId id of the view from the parentProvider
     * @param filler filler to be executed
     */
    fun <V: View> addFill(viewId: Int, filler: ViewActionCreator<in Nothing?, in V>)
            = addFill(viewId, filler, null)

    /**
     * Will set up a recycler view with an adapter set up by @param adapterSetup.
     * @param recyclerViewId id of the view from the parentProvider
     * @param adapterSetup setup of the created adapter
     * @param marginInTopAndBottomOfList if not set, dividerBetween will be used
     */
    fun addRecyclerView(recyclerViewId: Int,
                        adapterSetup: (MultiRecyclerViewAdapter) -> Unit,
                        dividerBetween: Int,
                        marginInTopAndBottomOfList: Int = dividerBetween) {
        // adapterSetup runs now, while actions are being collected, not when they execute. The
        // single adapter it configures is reused on every run.
        val adapter = MultiRecyclerViewAdapter()
        adapterSetup(adapter)
        addRecyclerView(recyclerViewId, adapter, dividerBetween, marginInTopAndBottomOfList)
    }

    /**
     * Will set up a recycler view with @param adapter and a linear layout manager if it has none.
     * @param recyclerViewId id of the view from the parentProvider
     * @param adapter to be used in the recycler view
     */
    fun addRecyclerView(recyclerViewId: Int,
                        adapter: RecyclerView.Adapter<*>)
            = addSetup(recyclerViewId, setAdapterWithLayout(adapter))

    /**
     * Will set up a recycler view with @param adapter and item margins.
     * @param recyclerViewId id of the view from the parentProvider
     * @param adapter to be used in the recycler view
     * @param dividerBetween id of @dimen used as divider between list elements
     * @param marginInTopAndBottomOfList if not set, dividerBetween will be used
     */
    fun addRecyclerView(recyclerViewId: Int,
                        adapter: RecyclerView.Adapter<*>,
                        dividerBetween: Int,
                        marginInTopAndBottomOfList: Int = dividerBetween) {
        // The adapter setup is queued before the margins setup, so the two run in that order
        // against the same recycler view.
        addRecyclerView(recyclerViewId, adapter)
        addRecyclerViewMarginsSetup(recyclerViewId, dividerBetween, marginInTopAndBottomOfList)
    }

    /**
     * Will set up the provided recycler view with @param adapter and a linear layout manager if it has none.
     * @param recyclerViewProvider provider of the recycler view
     * @param adapter to be used in the recycler view
     */
    fun addRecyclerView(recyclerViewProvider: () -> RecyclerView?,
                        adapter: RecyclerView.Adapter<*>)
            = addSetup(recyclerViewProvider, setAdapterWithLayout(adapter))

    /**
     * The margins setup is a separate queued action on the same view id. The top and bottom margin
     * defaults to dividerBetween.
     */
    fun addRecyclerViewMarginsSetup(recyclerViewId: Int,
                                    dividerBetween: Int,
                                    marginInTopAndBottomOfList: Int = dividerBetween)
            = addSetup(recyclerViewId, itemMargins(
                SimpleItemMargins.betweenVerticalItemsWithTopAndBottom(dividerBetween, marginInTopAndBottomOfList)
    ))

    /**
     * Will set up an adapter linear layout with view creation and data binding capabilities.
     * @param viewId id of the view to fill data in
     * @param itemViewProvider provider with which viewCreation and viewBinding callbacks should be defined.
     */
    fun <DATA> addAdapterLinearLayout(viewId: Int, itemViewProvider: AdapterViewsProvider<DATA>, data: ValueGetter<List<DATA>>)
            = addFill(viewId, simpleAdapterLinearLayout(itemViewProvider), data)

    /**
     * Will set up an adapter linear layout with view creation and data binding capabilities.
     * @param viewId id of the view to fill data in
     * @param itemLayout id of the layout to be used for creating and inflating the view item holders.
     */
    fun <DATA> addAdapterLinearLayout(viewId: Int,
                                      itemLayout: Int,
                                      fill: ViewActionCreator<in DATA, in View>,
                                      data: ValueGetter<List<DATA>>)
            = addFill (viewId, simpleAdapterLinearLayout(itemLayout, fill), data)

    /**
     * Will set up an adapter linear layout with view creation and data binding capabilities.
     * @param viewId id of the view to fill data in
     * @param itemLayout id of the layout to be used for creating and inflating the view item holders.
     */
    fun <DATA> addAdapterLinearLayout(viewId: Int,
                                      itemLayout: Int,
                                      fill: ViewActionCreator<in DATA, in View>,
                                      data: Iterable<DATA>) {
        val creator = simpleAdapterLinearLayout(itemLayout, fill)
        // A List is passed on as the same instance. Any other Iterable is copied into a list once,
        // here, so later changes to it are not seen by the fill.
        addFill (viewId, creator, (data as? List<DATA>) ?: data.toList())
    }

    /**
     * Fills a vertical recycler view with [data] and sets up its item margins.
     */
    fun <ITEM> addRecyclerView(recyclerViewId: Int,
                               itemLayout: Int,
                               binding: Binding<ITEM>.() -> Unit,
                               dividerBetween: Int,
                               marginInTopAndBottomOfList: Int = dividerBetween,
                               data: List<ITEM>,
                               diffComparators: DiffComparators<in ITEM> = itemsAreAlwaysDifferent) {
        // The data fill is queued before the margins setup. Both target the same id, and the
        // margins default to dividerBetween at the top and bottom when no separate value is given.
        addFill(recyclerViewId, verticalRecyclerView(itemLayout, bind(binding), diffComparators), data)
        addRecyclerViewMarginsSetup(recyclerViewId, dividerBetween, marginInTopAndBottomOfList)
    }

    /**
     * Unlike addFill, this fill runs only when isFirstRun is true.
     */
    fun <V: View, T> addSingleFill(viewProvider: () -> V?, filler: ViewActionCreator<T, V>, value: T)
            = addSingleExecute(lazyFill(viewProvider, filler), value)

    /**
     * Adds @param setup of the child view.
     *
     * @param viewId id of the view from the parentProvider
     * @param setup setup of the view
     */
    fun <V> addSetup(viewId: Int, setup: ValueAction<in V>)
            = addSetup(parentViewProvider.child(viewId), setup)

    /**
     * Adds @param setup of the child view.
     *
     * @param viewId id of the view from the parentProvider
     * @param setup setup of the view
     */
    fun <V> addSetup(viewId: Int, setup: (V) -> Unit)
            = addSetup(viewId, ValueAction<V> { setup(it) })

    /**
     * Adds @param setup of the provided view; it is skipped when the view is null.
     *
     * @param viewProvider provider of the view
     * @param setup setup of the view
     */
    fun <V> addSetup(viewProvider: () -> V?, setup: ValueAction<in V>) {
        // The provider is called each time the action executes. When it returns null, the setup is
        // skipped.
        add(viewSetup(setup, viewProvider))
    }

    /**
     * Adds @param setup of the provided view; it is skipped when the view is null.
     *
     * @param viewProvider provider of the view
     * @param setup setup of the view
     */
    fun <V> addSetup(viewProvider: () -> V?, setup: (V) -> Unit)
            = addSetup(viewProvider, ValueAction<V?> { if (it != null) setup(it) })

    /**
     * Adds a view to the container with id containerId
     * @param viewCreator will provide a new android [View]
     * @param adder will add the view created by viewCreator to container
     * @param containerId id of the container view
     */
    fun addView(viewCreator: ViewCreator<out View>,
                adder: ViewToContainerAdder,
                containerId: Int) {
        // The container is looked up lazily through the parent view provider. A new view is
        // created with the helper's context each time the action runs.
        val container = view<ViewGroup>(containerId)
        add { adder.addView(viewCreator.createView(context), container()) }
    }

    /**
     * Sets up a view (like a button) to perform action humans can take.
     *
     * @param viewId id of the view from the parentProvider
     * @param action to be invoked in fragment when the view is clicked
     */
    fun addOnClick(viewId: Int, action: VoidAction) = addOnClick(view(viewId), action)

    /**
     * Wraps the lambda so it shares the VoidAction path and its click handling.
     */
    fun addOnClick(viewId: Int, action: () -> Unit) = addOnClick(viewId, object : VoidAction {
        override fun execute() {
            action()
        }
    })

    /**
     * The action is invoked with null on every click.
     */
    fun addOnClick(viewId: Int, action: ValueAction<in Nothing?>) = addOnClick(viewId, action.nullAction())

    /**
     * Sets up a view (like a button) to perform action humans can take.
     *
     * @param viewToClick the view to click
     * @param action to be invoked in fragment when the view is clicked
     */
    fun addOnClick(viewToClick: () -> View?, action: VoidAction) = addSetup(viewToClick, setOnClick(action))

    /**
     * Wraps the lambda so it shares the VoidAction path.
     */
    fun addOnClick(viewToClick: () -> View?, action: () -> Unit) = addOnClick(viewToClick, object : VoidAction {
        override fun execute() {
            action()
        }
    })

    /**
     * The action is invoked with null on every click of the provided view.
     */
    fun addOnClick(viewId: () -> View?, action: ValueAction<in Nothing?>) = addOnClick(viewId, action.nullAction())

    /**
     * Sets up the parent view to perform action humans can take.
     * @see addOnClick(viewId, action)
     */
    fun addOnClick(action: VoidAction)
            = addOnClick(parentViewProvider, action)

    /**
     * The click is set on the parent view, and the action receives null.
     */
    fun <T> addOnClick(action: ValueAction<T>)
            = addOnClick(action.nullAction())

    /**
     * Sets up views (like buttons) to perform action humans can take.
     *
     * @param viewsToClick ids of the views from the parentProvider
     * @param action to be invoked in fragment when any of the views is clicked
     */
    fun addOnClicks(vararg viewsToClick: Int, action: VoidAction) {
        // Each id gets its own lookup and its own queued setup. All of them share the same action
        // instance.
        for (id in viewsToClick)
            addOnClick(id, action)
    }

    /**
     * Each id is handled separately with the same lambda.
     */
    fun addOnClicks(vararg viewsToClick: Int, action: () -> Unit) {
        for (id in viewsToClick)
            addOnClick(id, action)
    }

    /**
     * Sets up the provided views to perform action humans can take; null views are skipped.
     */
    fun addOnClicks(viewsToClick: () -> Array<out View?>, action: VoidAction) {
        // The click listener is built once and shared by all views. The array provider is called
        // at execution time, and null entries are skipped.
        val click = setOnClick(action)
        add {
            for (view in viewsToClick()) {
                view?.also(click)
            }
        }
    }

    /**
     * The lambda is wrapped once and shared by every view in the array.
     */
    fun addOnClicks(viewsToClick: () -> Array<out View?>, action: () -> Unit)
            = addOnClicks(viewsToClick, object : VoidAction {
        override fun execute() {
            action()
        }
    })

    /**
     * Sets up a view to perform action when checked changes in RadioGroup.
     * @param radioGroup RadioGroup to set up
     * @param checkedChanged action taken when checked value changed
     */
    fun addOnRadioCheckedChanged(radioGroup: () -> RadioGroup?, checkedChanged: VoidAction)
            = addSetup(radioGroup, setOnRadioCheckedChanged(checkedChanged))

    /**
     * Sets up a view to perform action when checked changes in RadioGroup. This function provides you
     * with the checked view id.
     * @param radioGroup RadioGroup to set up
     * @param checkedChanged action taken when checked value changed
     */
    fun addOnRadioCheckedChanged(radioGroup: () -> RadioGroup?, checkedChanged: ValueAction<in Int>)
            = addSetup(radioGroup, setOnRadioCheckedChanged(checkedChanged))

    /**
     * Sets up a view to perform action when checked changes in RadioGroup. This function provides you
     * with the group and the checked view id.
     * @param radioGroup RadioGroup to set up
     * @param checkedChanged action taken when checked value changed
     */
    fun addOnRadioCheckedChanged(radioGroup: () -> RadioGroup?, checkedChanged: (RadioGroup, Int) -> Unit)
            = addSetup(radioGroup, setOnRadioCheckedChanged(checkedChanged))

    /**
     * Sets up a view to perform action when checked changes in RadioGroup.
     * @param radioGroup RadioGroup to set up
     * @param checkedChanged action taken when checked value changed
     */
    fun addOnRadioCheckedChanged(radioGroup: () -> RadioGroup?, checkedChanged: () -> Unit)
            = addSetup(radioGroup, setOnRadioCheckedChanged(checkedChanged))

    /**
     * The child is handed to setup typed as a plain View.
     */
    fun addViewSetup(viewId: Int, setup: (view: View) -> Unit)
            = addSetup(viewId, ValueAction<View> { setup(it) })

    /**
     * The string resource is resolved now, with the helper's context, not when the action runs. An
     * unknown id throws at this call.
     */
    fun addTextFill(textViewId: Int, text: Int)
            = addTextFill(textViewId, context.getString(text))

    /**
     * The text is fixed when the action is added.
     */
    fun addTextFill(textViewId: Int, text: CharSequence)
            = addAction(lazyFill(view(textViewId), setText()), text)

    /**
     * The lambda is called on every execution, so the text can change between runs.
     */
    fun addTextFill(textViewId: Int, text: () -> CharSequence)
            = addAction(lazyFill(view(textViewId), setText()), ValueGetter { text() })

    /**
     * Runs only when isFirstRun is true.
     */
    fun onFirstRun(action: VoidAction)
            = addSingleExecute(action)

    /**
     * The lambda is wrapped and runs only on the first run.
     */
    fun onFirstRun(action: (()->Unit))
            = addSingleExecute { action() }

    /**
     * Runs only on the first run, with null as the value.
     */
    fun onFirstRun(action: ValueAction<Any?>)
            = addSingleExecute(action.nullAction())

    /**
     * fragmentCreator is invoked when the action runs, not here. The tag defaults to null and the
     * manager to the child fragment manager.
     */
    @JvmOverloads
    fun addFragment(fragmentTag: String? = null, fragmentCreator: () -> Fragment, fragmentContainer: Int,
                    fragmentManager: FragmentManager = childFragmentManager) {
        addAction(SimpleFragmentAddAction<Any?>(fragmentManager, fragmentTag, { fragmentCreator() }, fragmentContainer))
    }

    @JvmOverloads
    fun addFragment(fragmentTag: String? = null, fragmentClass: KClass<out Fragment>, fragmentContainer: Int,
                    fragmentManager: FragmentManager = childFragmentManager)
            = addFragment(fragmentTag, fragmentClass.java, fragmentContainer, fragmentManager)

    /**
     * The fragment is created through the FragmentFactory only when the action runs, not when it
     * is added.
     */
    @JvmOverloads
    fun addFragment(fragmentTag: String? = null, fragmentClass: Class<out Fragment>, fragmentContainer: Int,
                    fragmentManager: FragmentManager = childFragmentManager)
            = addFragment(fragmentTag, instantiateFragmentFun(fragmentClass), fragmentContainer, fragmentManager)

    /**
     * Adds a fragment without a container view.
     */
    @JvmOverloads
    fun addFragment(fragmentTag: String?, fragmentCreator: () -> Fragment,
                    fragmentManager: FragmentManager = childFragmentManager) {
        // This variant takes no container id. The fragment is added without a view container.
        addAction(NoViewFragmentAddAction(fragmentManager, fragmentTag, { fragmentCreator() }))
    }

    @JvmOverloads
    fun addFragment(fragmentTag: String?, fragmentClass: KClass<out Fragment>,
                    fragmentManager: FragmentManager = childFragmentManager)
            = addFragment(fragmentTag, fragmentClass.java, fragmentManager)

    @JvmOverloads
    fun addFragment(fragmentTag: String?, fragmentClass: Class<out Fragment>,
                    fragmentManager: FragmentManager = childFragmentManager)
            = addFragment(fragmentTag, instantiateFragmentFun(fragmentClass), fragmentManager)

    /**
     * The filler is bound to the view provider rather than to a view, so the view is fetched when
     * the fill executes.
     */
    private fun <V: View, T> lazyFill(viewProvider: () -> V?, filler: ViewActionCreator<in T, in V>) = lazy(filler, viewProvider)

    /**
     * The adapter is assigned every time the setup runs. A layout manager that is already set, for
     * example from XML, is kept. A vertical LinearLayoutManager is added only when none exists.
     */
    private fun setAdapterWithLayout(adapter: RecyclerView.Adapter<*>): (RecyclerView) -> Unit = { view ->
        view.adapter = adapter
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
    }

    // the setup is skipped when the provider returns null
    private fun <V> viewSetup(setup: ValueAction<in V>, viewProvider: () -> V?): VoidAction {
        // The null filter is built once. The provider is still called on every execute(), so each
        // run sees the current view, and a null view means the setup is skipped for that run.
        val notNullSetup = setup.notNullOnly()
        return object : VoidAction {
            override fun execute() {
                notNullSetup.execute(viewProvider())
            }
        }
    }

}
