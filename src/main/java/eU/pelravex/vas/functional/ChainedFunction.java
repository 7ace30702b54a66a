package eu.pelravex.vas.functional;

import app.collect.Converter;

/**
 * function composing multiple functions into one.
 *
 * @param <From> input type expected by function
 * @param <To> return type of the function.
 */
public class ChainedFunction<From, To> implements Converter<From, To> {

    private Converter<? super From, ? extends To> function;

    public ChainedFunction(Converter<? super From, ? extends To> function) {
        this.function = function;
    }

    /**
     * creates new functional converter delegating it's operation to given function. The next function is skipped
     * when the current function returns {@code null}.
     *
     * @param next the function called with result of current function.
     * @return function describing execution of the given functions.
     */
    public <Middle> ChainedFunction<From, Middle> andThen(Converter<? super To, ? extends Middle> next) {
        // NullSafeComposedFunction: when this function returns null, next is not called and the
        // chain yields null.
        return new ChainedFunction<From, Middle>(NullSafeComposedFunction.of(this.function, next));
    }



    public <Middle> ChainedFunction<From, Optional<Middle>> andThenWrapped(Converter<? super To, ? extends Middle> next) {
       // next's result is wrapped as an Optional through Functions.wrapOptional, and that Optional
       // is returned.
       return new ChainedFunction<From, Optional<Middle>>(Functions.andThen(function, Functions.wrapOptional(next)));
    }


    @Override
    public To convert(From from) {
        // Delegates directly. Any null skipping comes from how the chain was built.
        return this.function.convert(from);
    }

}
