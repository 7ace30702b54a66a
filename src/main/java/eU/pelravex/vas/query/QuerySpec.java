/*
 * Pairs a converter from parameter to query with the query's result class.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;

public interface QuerySpec<Param, Query extends ServiceRequest<Result, ?>, Result>
{
    Converter<? super Param, ? extends Query> queryMapper();

    Class<Result> resultClass();
}
