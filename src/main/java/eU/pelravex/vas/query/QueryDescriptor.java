/*
 * Holds a result class and a converter from parameter to query, and returns both unchanged from
 * the QuerySpec accessors. The Query bound ties the query's result type to Result.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;

public class QueryDescriptor<Param, Query extends ServiceRequest<Result, ?>, Result>
        implements QuerySpec<Param, Query, Result> {
    private Class<Result> resultType;
    private Converter<? super Param, ? extends Query> queryFactory;

    public QueryDescriptor(Class<Result> type,
                           Converter<? super Param, ? extends Query> queryFactory) {
        this.resultType = type;
        this.queryFactory = queryFactory;
    }

    @Override
    public Converter<? super Param, ? extends Query> queryMapper() {
        return queryFactory;
    }

    @Override
    public Class<Result> resultClass() {
        return resultType;
    }
}
