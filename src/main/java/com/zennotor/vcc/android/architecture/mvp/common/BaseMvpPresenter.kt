package com.zennotor.vcc.android.architecture.mvp.common

import com.zennotor.util.extensions.RxExtensions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass
import mvp.Presenter
import mvp.View2
import mvp.ViewModelState
import mvp.ViewState
import timber.log.Timber

/** Base Mvp flow presenter. */
abstract class BaseMvpPresenter<V : View2<VS>, VS : ViewState, I : Presenter<M>, M : ViewModelState> {

    private var view: V? = null

    @Volatile
    private lateinit var viewState: VS

    @Volatile
    private lateinit var model: M

    private var disposable: Disposable? = null

    /**
     * Merges the incoming viewState with the current one, if there is any, and stores the result.
     *
     * @param incomingViewState is a viewState created from the latest model.
     */
    private fun applyIncomingViewState(incomingViewState: VS) {
        // The first view state is stored as is; later ones go through the merge hooks.
        val viewStateToSet = if (this::viewState.isInitialized) {
            mergeViewStates(getViewState(), incomingViewState)
        } else {
            incomingViewState
        }
        setViewState(viewStateToSet)
    }

    private fun mergeViewStates(currentViewState: VS, incomingViewState: VS): VS =
        if (currentViewState::class == incomingViewState::class)
            /**
             * The same class goes to resolveUpdatedViewState and a different class to
             * resolveNewViewState. Both return the incoming state unless overridden.
             */
            resolveUpdatedViewState(currentViewState, incomingViewState, incomingViewState::class)
        else
            resolveNewViewState(currentViewState, incomingViewState)


    private fun subscribeForModels(view: V, interactor: I) {
        disposable =
            RxExtensions.subscribeObservableWithDefaults(interactor.observe()
                .doOnNext(::onModelReceived)
                .doOnNext(::onModelUpdated)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(::createViewState)
                .filter {
                    // States equal to the stored one are dropped before merging, so an unchanged
                    // model triggers no hook or render. This relies on attachView having set
                    // viewState first.
                    it != getViewState()
                }
                .doOnNext(::applyIncomingViewState)
                .doOnNext(::onViewStateUpdated)
                .distinctUntilChanged()
                .retry(),
                onComplete = {
                    Timber.w("subscribeForViewStateStream, completed")
                },
                onNext = {
                    view.render(it)
                })
    }

    private fun onModelReceived(incomingModel: M) {
        model = incomingModel
    }

    private fun disposeSubscription() = disposable?.dispose()


    /** Requests and provides interaction component. Its implementation should call interactor creator. */
    protected abstract fun createInteractor(): I

    /** Provides the initial model state. */
    abstract fun createInitialModel(): M

    /** Creates [VS] instance based on [model]. */
    protected abstract fun createViewState(model: M): VS

    /**
     * Merges or resolves conflict Mvp's representation of the fragment (ViewState VS) when incoming class differs from current one.
     *
     * @return should represent very first viewState for a new/other representation.
     */
    protected open fun resolveNewViewState(
        currentViewState: VS,
        incomingViewState: VS
    ): VS =
        incomingViewState.also {
            Timber.d(
                "onNewViewStateReceived, \ncurrentViewState: $currentViewState, \nincomingViewState: $incomingViewState"
            )
        }

    /**
     * Merges or resolves Mvp representation of view controller  [VS] when incoming class equals to current one.
     *
     * @return should represent a merged viewState or custom resolved implementation.
     */
    protected open fun resolveUpdatedViewState(
        currentViewState: VS,
        incomingViewState: VS,
        conflictingClass: KClass<out VS>
    ): VS =
        incomingViewState.also {
            Timber.d(
                "onUpdatedViewStateReceived, \ncurrentViewState: $currentViewState, \nincomingViewState: $incomingViewState, \nconflict: $conflictingClass"
            )
        }


    fun attachView(view: V) {
        Timber.d("attach, view: $view, interactor: ${createInteractor()}")
        this.view = view

        // Resets the view state from the initial model before the first render. A re-attach
        // therefore starts from the initial state, not the last rendered one.
        updateViewStateFromModel()

        this.view?.render(getViewState())
        subscribeForModels(view, createInteractor())
        onViewAttached(view)
    }

    fun detachView(view: V) {
        Timber.d("detach, view: $view")
        // Runs before disposal, while getView() still returns the view.
        onViewDetached(view)
        disposeSubscription()
        disposable = null
        this.view = null
    }

    /**
     * Recreates view state from the initial model.
     */
    fun updateViewStateFromModel() {
        setViewState(createViewState(createInitialModel()))
    }

    /**
     * Puts the held model back to the initial one, as a new process starts from.
     */
    fun resetSession() {
        model = createInitialModel()
    }

    protected open fun getViewState(): VS = viewState

    protected fun getModel(): M = model

    protected fun getView(): V? = view

    protected open fun onViewAttached(view: V) = Unit

    protected open fun onViewDetached(view: V) = Unit

    protected open fun onModelUpdated(incomingModel: M) = Unit

    protected open fun onViewStateUpdated(incomingViewState: VS) = Unit

    protected open fun setViewState(newViewState: VS) {
        viewState = newViewState
    }

    /**
     * Applies [incomingViewState] as the last rendered viewState and renders it, unless it equals the current one.
     */
    protected fun render(incomingViewState: VS) {
        if (getViewState() != incomingViewState) {
            setViewState(incomingViewState)
            Timber.d("render, viewState: ${getViewState()}")
            view?.render(getViewState())
        } else {
            Timber.w("render, skipped due to duplication (incomingViewState: $incomingViewState)")
        }
    }
}
