/*
 * Wraps a Call2 and converts its result. execute runs the delegate first and passes a non-null
 * result to the subclass's convert. A null result is returned as null without calling convert, and
 * exceptions from either step propagate unchanged.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;

import java.io.IOException;

import eu.pelravex.vas.query.Call2;

public abstract class MappingCall<Result, NewResult> extends DelegatingCall<Result, NewResult> {
    protected MappingCall(Call2<Result> call) {
        super(call);
    }

    private NewResult mapResult(Result result) throws IOException, HttpStatusException {
        return result != null? this.convert(result):null;
    }

    protected abstract NewResult convert(Result result) throws IOException, HttpStatusException;

    public NewResult execute() throws IOException, HttpStatusException {
        return this.mapResult(this.getDelegate().execute());
    }
}
