/*
 * An immutable holder that either wraps one non-null value or is empty; a value is present exactly
 * when the field is non-null. Every empty optional is the one shared instance, so empty() and
 * ofNullable(null) return the same object. filter, map and flatMap return early when empty, and
 * otherwise pass the value to the given callback; the orElse methods choose a fallback when empty.
 * Parcelling writes only the value, which OptionalCreator reads back.
 */
package eu.pelravex.vas.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.NoSuchElementException;

import search3.Condition;
import unnamed.EqualityUtils;
import unnamed.NullChecks;
import unnamed.Observable;
import unnamed.OptionalCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.base.interfaces.ValueGetter;
import unnamed.Supplier;

public final class Optional<T> implements Parcelable {

    public static final Creator<Optional> CREATOR = new OptionalCreator();
    /**
     * One instance is shared by every empty() call whatever T is; it holds no value, so the
     * unchecked cast never hands out an element of the wrong type.
     */
    private static final Optional<?> EMPTY = new Optional<>();
    private final T value;

    private Optional() {
        value = null;
    }

    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    private Optional(T value) {
        this.value = NullChecks.requireNonNull(value);
    }

    public static <T> Optional<T> of(@NonNull T value) {
        return new Optional<>(value);
    }

    /**
     * The value is only checked when condition is true: ofCondition(false, null) returns empty,
     * while ofCondition(true, null) goes through the non-null constructor.
     */
    public static <T> Optional<T> ofCondition(boolean condition, @NonNull T value) {
        return condition ? of(value) : empty();
    }

    public static <T> Optional<T> ofNullable(@Nullable T value) {
        return value == null ? Optional.<T>empty() : of(value);
    }

    public T getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public void ifPresent(Observable<? super T> observable) {
        if (value != null) {
            observable.onValue(value);
        }
    }

    public Optional<T> filter(Condition<? super T> predicate) {
        if (!isPresent()) {
            return this;
        } else {
            // A passing predicate keeps the same instance, so filter on a present optional returns
            // either this or EMPTY.
            return predicate.test(value) ? this : empty();
        }
    }

    public <U> Optional<U> map(Supplier<? super T, ? extends U> mapper) {
        if (!isPresent()) {
            return empty();
        } else {
            // A mapper that returns null yields empty rather than a present null.
            return Optional.ofNullable(mapper.getFrom(value));
        }
    }

    public <U> Optional<U> flatMap(@NonNull Supplier<? super T, Optional<U>> supplier) {
        if (!isPresent()) {
            return empty();
        } else {
            // Unlike map, the supplier must return an Optional itself; a null return goes to
            // NullChecks instead of being turned into empty.
            return NullChecks.requireNonNull(supplier.getFrom(value));
        }
    }

    @Nullable
    public T orElse(@Nullable T other) {
        return value != null ? value : other;
    }

    @Nullable
    public T orElseNull() {
        return orElse(null);
    }

    @NonNull
    public T orElseNonNull(@NonNull T other) {
        // It behaves the same as orElse at runtime; only the annotations differ.
        return value != null ? value : other;
    }

    public T orElseGet(ValueGetter<? extends T> other) {
        return value != null ? value : other.getValue();
    }

    public <X extends Throwable> T orElseThrow(ValueGetter<? extends X> exceptionSupplier) throws X {
        if (value != null) {
            return value;
        } else {
            throw exceptionSupplier.getValue();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Optional)) {
            return false;
        }

        Optional<?> other = (Optional<?>) o;
        return EqualityUtils.equal(value, other.value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeObject(value, dest);
    }
}
