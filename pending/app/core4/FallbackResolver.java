package app.core4;

import kotlin.jvm.functions.Function0;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Before resubscribing to the source, fetches the fallbackSupplier value in two cases: when the
 * stored setting is blank, or when the error is an ApiErrorException with a first error code.
 */
public final class FallbackResolver {
    private StringHolder settings;
    /**
     * Must be set before the source fails, because both recovery paths invoke it. The string it
     * emits is ignored.
     */
    public Function0<? extends Single<String>> fallbackSupplier;

    // Emits true when no value is stored in the settings.
    private final Single<Boolean> blankCheck() {
        // fromCallable reads the setting at subscription time, so it sees the value current when
        // the error occurs.
        return Single.fromCallable(() -> blankCheck$lambda$11(this));
    }

    private static final Boolean blankCheck$lambda$11(FallbackResolver this$0) {
        CharSequence it = this$0.settings.getValue();
        // Both null and an empty string count as blank.
        return it == null || it.length() == 0;
    }

    private static final CompletableSource fallbackCompletable$lambda$7(FallbackResolver this$0, Completable $this_fallbackCompletable, Throwable error) {
        return this$0.blankCheck().flatMapCompletable(it -> fallbackCompletable$lambda$7$lambda$2(this$0, error, $this_fallbackCompletable, it));
    }

    private static final CompletableSource fallbackCompletable$lambda$7$lambda$2(FallbackResolver this$0, Throwable $error, Completable $this_fallbackCompletable, Boolean hasFallback) {
        // True here means the setting is blank, whatever the parameter's name.
        boolean fallbackEnabled = hasFallback;
        if (fallbackEnabled) {
            return ((Single) this$0.fallbackSupplier.invoke())
                    .flatMapCompletable((Function<String, CompletableSource>) it -> fallbackCompletable$lambda$7$lambda$2$lambda$0($this_fallbackCompletable, it));
        }
        // When the setting is not blank, only an ApiErrorException that has a first error code
        // triggers recovery.
        if ($error instanceof ApiErrorException && ((ApiErrorException) $error).hasFirstErrorCode()) {
            return ((Single) this$0.fallbackSupplier.invoke())
                    .flatMapCompletable((Function<String, CompletableSource>) it -> fallbackCompletable$lambda$7$lambda$2$lambda$1($this_fallbackCompletable, it));
        }
        // Any other error passes through unchanged.
        return Completable.error($error);
    }

    private static final CompletableSource fallbackCompletable$lambda$7$lambda$2$lambda$0(Completable $this_fallbackCompletable, String it) {
        // Returns the original source rather than the wrapped one, so if it fails again the error
        // goes downstream without a second recovery attempt.
        return $this_fallbackCompletable;
    }

    private static final CompletableSource fallbackCompletable$lambda$7$lambda$2$lambda$1(Completable $this_fallbackCompletable, String it) {
        return $this_fallbackCompletable;
    }

    // On error, fetches the fallback value and then resubscribes to the source.
    public final Completable fallbackCompletable(final Completable $this$fallbackCompletable) {
        // Recovery happens at most once for each error of the source.
        return $this$fallbackCompletable.onErrorResumeNext(it -> fallbackCompletable$lambda$7(this, $this$fallbackCompletable, it));
    }

    private static final SingleSource fallbackSingle$lambda$11(FallbackResolver this$0, Single $this_fallbackSingle, Throwable error) {
        return this$0.blankCheck().flatMap(it -> fallbackSingle$lambda$11$lambda$6(this$0, error, $this_fallbackSingle, it));
    }

    /**
     * The same decision as in the Completable path: a blank setting or a matching
     * ApiErrorException leads to the fallback, and anything else is rethrown.
     */
    private static final SingleSource fallbackSingle$lambda$11$lambda$6(FallbackResolver this$0, Throwable $error, Single $this_fallbackSingle, Boolean hasFallback) {
        boolean fallbackEnabled = hasFallback;
        if (fallbackEnabled) {
            return ((Single) this$0.fallbackSupplier.invoke())
                    .flatMap((Function<String, SingleSource>) it -> fallbackSingle$lambda$11$lambda$6$lambda$3($this_fallbackSingle, it));
        }
        if ($error instanceof ApiErrorException && ((ApiErrorException) $error).hasFirstErrorCode()) {
            return ((Single) this$0.fallbackSupplier.invoke())
                    .flatMap((Function<String, SingleSource>) it -> fallbackSingle$lambda$11$lambda$6$lambda$4($this_fallbackSingle, it));
        }
        return Single.error($error);
    }

    private static final SingleSource fallbackSingle$lambda$11$lambda$6$lambda$3(Single $this_fallbackSingle, String it) {
        // Resubscribes to the unwrapped source, so a second error is not recovered.
        return $this_fallbackSingle;
    }

    private static final SingleSource fallbackSingle$lambda$11$lambda$6$lambda$4(Single $this_fallbackSingle, String it) {
        return $this_fallbackSingle;
    }

    // On error, fetches the fallback value and then resubscribes to the source.
    public final <T> Single<T> fallbackSingle(final Single<T> $this$fallbackSingle) {
        return $this$fallbackSingle.onErrorResumeNext(it -> fallbackSingle$lambda$11(this, $this$fallbackSingle, it));
    }
}
