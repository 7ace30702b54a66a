package eu.pelravex.vas.functional;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.util.ObjectUtils;

import java.util.NoSuchElementException;

/**
 * Parcelable optional holding either a non-null value or nothing; two optionals are equal when their values are equal.
 */
public final class Optional<T> implements Parcelable {

    /**
     * The common instance for {@code empty()}.
     */
    private static final Optional<?> EMPTY = new Optional<>();

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    private final T value;

    // service methods

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // One shared instance serves every type, because it holds no value.
        return (Optional<T>) Optional.EMPTY;
    }

    public static <T> Optional<T> ofCondition(boolean conditionSatisfied, T value) {
        // When the condition is true the value goes through of, so it must not be null. When
        // false, the value is ignored.
        return conditionSatisfied ? Optional.of(value) : Optional.<T> empty();
    }

    /**
     * Wraps the value, or returns {@code empty()} when it is {@code null}.
     */
    public static <T> Optional<T> ofNullable(T value) {
        // The only factory that accepts null.
        return value == null ? Optional.<T> empty() : Optional.of(value);
    }

    /**
     * Wraps the given value, which must not be {@code null}.
     */
    public static <T> Optional<T> of(T value) {
        // Use ofNullable when the value may be null.
        return new Optional<>(value);
    }

    private Optional() {
        this.value = null;
    }

    /**
     * private constructor, use the static factories; the value must not be {@code null}.
     */
    private Optional(T value) {
        // Keeps the invariant that only EMPTY holds a null value, which the null checks in the
        // other methods rely on.
        this.value = ObjectUtils.requireNonNull(value);
    }

    public <U> Optional<U> flatMap(Converter<? super T, Optional<U>> mappingFunction) {
        // The mapping function must return an Optional, never null. It signals no result with
        // empty().
        return this.isPresent() ? ObjectUtils.requireNonNull(mappingFunction.convert(this.value)) : Optional.<U> empty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Optional<T> filter(EventFilter<? super T> predicate) {
        if (this.isPresent()) {
            // A present value the predicate rejects becomes the shared empty. An accepted one
            // returns this unchanged.
            return predicate.accepts(this.value) ? this : empty();
        }
        return this;
    }
    // object

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Optional<?>)) {
            return false;
        }
        Optional<?> other = (Optional<?>) obj;
        // Compares contents only, so two separately built optionals holding equal values are
        // equal.
        return ObjectUtils.equal(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0. Present values hash like the value itself, matching equals.
        return this.value == null ? 0 : this.value.hashCode();
    }

    /**
     * @param other value to return if this value is empty.
     * @return this value if present, other otherwise.
     */
    public T orElse(T other) {
        return this.value != null ? this.value : other;
    }

    /**
     * returns the value if present, otherwise the value of the given getter.
     */
    public T orElseGet(ValueGetter<? extends T> other) {
        return this.value != null ? this.value : other.getValue();
    }

    public void ifPresent(ValueAction<? super T> consumer) {
        if (this.value != null) {
            consumer.execute(this.value);
        }
    }

    public <U> Optional<U> map(Converter<? super T, ? extends U> mappingFunction) {
        // A null mapping result becomes empty rather than failing.
        return this.isPresent() ? ofNullable(mappingFunction.convert(this.value)) : Optional.<U> empty();
    }

    /**
     * returns the value or throws {@link NoSuchElementException} when empty.
     */
    public T orElseThrow() {
        if (this.value == null) throw new NoSuchElementException("No value present");
        return this.value;
    }

    public T orElseNull() {
        return this.orElse(null);
    }

    public T orElseDefault(T defaultValue) {
        return this.value != null ? this.value : defaultValue;
    }

    @Override
    public String toString() {
        return this.value != null ? String.format("Optional[%s]", this.value) : "Optional.empty";
    }

    /**
     * whether a value is present.
     */
    public boolean isPresent() {
        return this.value != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the value is written: for an empty optional that is null.
        ParcelUtils.writeObject(this.value, dest);
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<Optional> CREATOR = new Parcelable.Creator<Optional>() {

        @Override
        public Optional createFromParcel(Parcel in) {
            // Goes through ofNullable, so an empty optional comes back as the shared empty()
            // instance.
            return Optional.ofNullable(ParcelUtils.readObject(in));
        }

        @Override
        public Optional[] newArray(int size) {
            return new Optional[size];
        }
    };

}
