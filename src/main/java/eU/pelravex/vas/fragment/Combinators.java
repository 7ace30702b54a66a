/*
 * Static helpers for building Converter pipelines. They can pick a second converter from an
 * intermediate value, merge the results of several converters through reducers, and convert
 * PositionedItem values that pair an item with its position. builder() wraps the item-extracting
 * identity as a ChainedFunction, so mapping() just appends its mapper after that.
 */
package eu.pelravex.vas.fragment;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import app.collect.Converter;

import ui.adapter3.PositionedItem;

import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.CombinedFunction;
import eu.pelravex.vas.functional.FlatMapFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.MemoizingFunction;
import eu.pelravex.vas.functional.TriFunction;

public final class Combinators {

    /**
     * Only the item is converted; the position is copied unchanged.
     */
    private static PositionedItem pairWith(Converter converter, PositionedItem input) {
        return new PositionedItem<>(converter.convert(input.getItem()), input.getPosition());
    }

    public static <From,Middle,To> Converter<From,To> compose(Converter<? super From,? extends Middle> before, Converter<? super Middle,? extends Converter<? super From,? extends To>> after, EqualityChecker<? super Middle> comparator){
        // after is wrapped with the comparator by MemoizingFunction before composing, then
        // FlatMapFunction wraps the chain, whose output is itself a converter.
        Converter memoizing = MemoizingFunction.of(after,comparator);
        return new FlatMapFunction<>(Functions.compose(before,memoizing));
    }

    public static <T,Result,V> Converter<T,Result> combine(TriFunction<? extends Result,? super V,? super V> reducer, Converter<? super T,? extends V> first, Converter<? super T,? extends V> second) {
        return new CombinedFunction<>(first,second,reducer);
    }

    @SafeVarargs
    public static <T,Result,V> Converter<T,Result> combineAll(TriFunction<? extends V,? super V,? super V> reducer,TriFunction<? extends Result,? super V,? super V> finalReducer, Converter<? super T,? extends V> first, Converter<? super T,? extends V> second, Converter<? super T, ? extends V>... rest){
        // For converters a, b, c and d, reducer combines b with c, then that result with d, and
        // finalReducer joins a last. With rest empty this equals combine(finalReducer, first,
        // second).
        for(Converter<? super T,? extends V> item:rest){
            second=combine(reducer,second,item);
        }
        return new CombinedFunction<>(first,second,finalReducer);

    }

    public static <I> ChainedFunction<PositionedItem<I>,I> builder(){

        return Functions.wrap(identityEntry());

    }

    public static <I,T> ChainedFunction<PositionedItem<I>,T> mapping(Converter<? super I, ? extends T> mapper){
        return Combinators.<I>builder().andThen(mapper);
    }

    public static <I> Converter<PositionedItem<I>,I> identity(){
        return PositionedItem::getItem;
    }

    public static <I,T> Converter<PositionedItem<I>,PositionedItem<T>> mapEntries(Converter<? super I, ? extends T> mapper){
        return (input) -> pairWith(mapper,input);
    }

    public static <I> Converter<PositionedItem<I>,I> identityEntry(){
        return identity();
    }

}
