/*
 * Subscribes RxJava streams with optional Kotlin lambdas in place of Consumer and Action
 * arguments. For each stream type, subscribeWithDefaults wraps the given handlers in adapters that
 * call small private helpers and returns the Disposable from subscribe. An omitted item or
 * completion handler does nothing, and an omitted error handler logs the error with Timber, so
 * every subscription has an error consumer. The alias functions and the RxExtensions object only
 * forward to these, while delayEach and addTo add pacing and disposal helpers.
 */
@file:JvmName("RxExtensionsKt")

package com.zennotor.util.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.concurrent.TimeUnit

private fun <T> nextForObservable(onNext: (T) -> Unit, value: T) {
    onNext.invoke(value)
}

private fun <T> errorForObservable(onError: (T) -> Unit, value: T) {
    onError.invoke(value)
}

private fun runCompleteForObservable(onComplete: (() -> Unit)?) {
    if (onComplete != null)
        onComplete.invoke()
}

private fun <T> nextForSingle(onSuccess: (T) -> Unit, value: T) {
    onSuccess.invoke(value)
}

private fun <T> errorForSingle(onError: (T) -> Unit, value: T) {
    onError.invoke(value)
}

private fun <T> nextForMaybe(onSuccess: (T) -> Unit, value: T) {
    onSuccess.invoke(value)
}

private fun <T> errorForMaybe(onError: (T) -> Unit, value: T) {
    onError.invoke(value)
}

private fun runCompleteForMaybe(onComplete: (() -> Unit)?) {
    if (onComplete != null)
        onComplete.invoke()
}

private fun runCompleteForCompletable(onComplete: (() -> Unit)?) {
    if (onComplete != null)
        onComplete.invoke()
}

private fun <T> errorForCompletable(onError: (T) -> Unit, value: T) {
    onError.invoke(value)
}

/**
 * When the caller gives onError, Timber is not called, so that handler is the only place the error
 * goes.
 */
private fun logOrInvokeError(onError: ((Throwable) -> Unit)?, error: Throwable) {
    if (onError != null)
        onError.invoke(error)
    else
        Timber.e(error)
}


/**
 * Zip pairs the nth item with the nth tick of an interval, so items come out at most one per
 * interval. Example: three items emitted at once with an interval of 100 ms come out near 100, 200
 * and 300 ms. If the source is slower than the interval, each item is paired with a tick already
 * waiting and passes on arrival. Output is delivered on the interval's scheduler.
 */
fun <T : Any> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit): Observable<T> {
    // Keeps the item and drops the tick count.
    val zipper: (T, Long) -> T = { t, u -> t }

    return Observable.zip(this, Observable.interval(interval, timeUnit), BiFunction<T, Long, T> { t, u -> applyZip(zipper, t, u) })
}

private fun <T> applyZip(zipper: (T, Long) -> T, t: T, u: Long): T = zipper.invoke(t, u)


/**
 * CompositeDisposable disposes the added disposable at once if the composite has already been
 * disposed.
 */
fun CompositeDisposable.addTo(disposable: Disposable) {
    this.add(disposable)
}


fun <T> Observable<T>.subscribeWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onNext: ((T) -> Unit)? = null
): Disposable {
    // With no onNext, items are received and dropped.
    val next: (T) -> Unit = { t -> onNext?.invoke(t) }
    val nextFun: Consumer<T> = Consumer {
        nextForObservable(next, it)
    }
    // Every error passes through logOrInvokeError, whichever stream type raised it.
    val error: (Throwable) -> Unit = { t -> logOrInvokeError(onError, t) }
    val errorFun: Consumer<Throwable> = Consumer {
        errorForObservable(error, it)
    }

    // With no onComplete, completion is received and ignored.
    val completeFun = Action {
        runCompleteForObservable(onComplete)
    }
    return subscribe(nextFun, errorFun, completeFun)
}

fun <T> Single<T>.subscribeWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
): Disposable {
    val next: (T) -> Unit = { t -> onSuccess?.invoke(t) }
    val nextFun: Consumer<T> = Consumer {
        nextForSingle(next, it)
    }
    val error: (Throwable) -> Unit = { t -> logOrInvokeError(onError, t) }
    val errorFun: Consumer<Throwable> = Consumer {
        errorForSingle(error, it)
    }

    // A Single ends with one success or one error, so no completion handler is taken.
    return subscribe(nextFun, errorFun)
}

fun <T> Maybe<T>.subscribeWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
): Disposable {
    // A Maybe ends with exactly one of success, completion or error, so at most one of these three
    // handlers runs.
    val next: (T) -> Unit = { t -> onSuccess?.invoke(t) }
    val nextFun = Consumer<T> {
        nextForMaybe(next, it)
    }
    val error: (Throwable) -> Unit = { t -> logOrInvokeError(onError, t) }
    val errorFun = Consumer<Throwable> {
        errorForMaybe(error, it)
    }

    val completeFun = Action {
        runCompleteForMaybe(onComplete)
    }

    return subscribe(nextFun, errorFun, completeFun)
}

fun Completable.subscribeWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
): Disposable {
    val completeFun = Action {
        runCompleteForCompletable(onComplete)
    }

    val error: (Throwable) -> Unit = { t -> logOrInvokeError(onError, t) }
    val errorFun: Consumer<Throwable> = Consumer {
        errorForCompletable(error, it)
    }

    // Completable's subscribe takes the completion action first and the error consumer second.
    return subscribe(completeFun, errorFun)
}

/*
 * The same subscriptions under the names that carry the stream type, as the SDK's callers write them.
 */
fun <T> Observable<T>.subscribeObservableWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onNext: ((T) -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onComplete, onNext)

/**
 * Forwards unchanged and differs from subscribeObservableWithDefaults only in name.
 */
fun <T> Observable<T>.subscribeObservable(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onNext: ((T) -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onComplete, onNext)

fun <T> Single<T>.subscribeSingleWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onSuccess)

fun <T> Single<T>.subscribeSingle(
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onSuccess)

fun <T> Maybe<T>.subscribeMaybeWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onComplete, onSuccess)

fun Completable.subscribeCompletableWithDefaults(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onComplete)

fun Completable.subscribeCompletable(
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
): Disposable = subscribeWithDefaults(onError, onComplete)

/**
 * The subscriptions above called with the stream as the first argument.
 */
object RxExtensions {
    // @JvmStatic lets Java call these on RxExtensions without INSTANCE. The Kotlin default
    // arguments do not reach Java, so a Java caller passes every argument and uses null for the
    // handlers it does not need.
    @JvmStatic
    fun <T> subscribeObservableWithDefaults(
            observable: Observable<T>,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: (() -> Unit)? = null,
            onNext: ((T) -> Unit)? = null
    ): Disposable = observable.subscribeWithDefaults(onError, onComplete, onNext)

    @JvmStatic
    fun <T> subscribeSingleWithDefaults(
            single: Single<T>,
            onError: ((Throwable) -> Unit)? = null,
            onSuccess: ((T) -> Unit)? = null
    ): Disposable = single.subscribeWithDefaults(onError, onSuccess)

    @JvmStatic
    fun <T> subscribeSingle(
            single: Single<T>,
            onError: ((Throwable) -> Unit)? = null,
            onSuccess: ((T) -> Unit)? = null
    ): Disposable = single.subscribeWithDefaults(onError, onSuccess)

    @JvmStatic
    fun subscribeCompletableWithDefaults(
            completable: Completable,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: (() -> Unit)? = null
    ): Disposable = completable.subscribeWithDefaults(onError, onComplete)
}
