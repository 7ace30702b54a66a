/*
 * Provides method-reference converters that each pull one field out of an operation event: the
 * type, parameter, result or error of an OperationResultEvent, or the ParcelableTarget of an
 * ActionSource. paramGetter reads through the base OperationEvent accessor.
 */
package eu.pelravex.vas.action2;

import app.collect.Converter;

import eu.pelravex.operations.event.OperationEvent;
import eu.pelravex.operations.event.OperationResultEvent;

public final class EventGetters {
    public static <Type> Converter<OperationEvent<Type, ?>, Type> eventValueGetter() {
        return OperationEvent::getType;
    }

    public static Converter<ActionSource, ParcelableTarget> statusGetter() {
        return ActionSource::getAction;
    }

    public static <Err> Converter<OperationResultEvent<?, ?, ?, Err>, Err> errorGetter() {
        return OperationResultEvent::getError;
    }

    public static <Param> Converter<OperationResultEvent<?, Param, ?, ?>, Param> paramGetter() {
        return OperationEvent::getParam;
    }

    public static <Result> Converter<OperationResultEvent<?, ?, Result, ?>, Result> resultGetter() {
        return OperationResultEvent::getResult;
    }
}
