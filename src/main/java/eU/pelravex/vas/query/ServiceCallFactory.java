/*
 * Turns a service request into a cancellable ServiceTask. The subclass creates an object for the
 * request's service class through createService, and the ServiceLocator singleton's intercept gets
 * it and returns the object that is used. That object is bundled with the shared params and both
 * error mappers. createService runs on every resultOf call.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.mcommerceapi.operations.HttpStatusException;
import eu.pelravex.vas.util.ServiceLocator;
import params.BaseParams;

/**
 * Creates service tasks for requests, resolving the service implementation by the requested service class.
 */
public abstract class ServiceCallFactory<E> implements ResultFactory<ServiceRequest, E> {
    private BaseParams serviceLocator;
    private Converter<? super Exception, ? extends E> errorMapper;
    private Converter<? super HttpStatusException, ? extends E> httpErrorMapper;

    protected ServiceCallFactory(BaseParams serviceLocator,
                                 Converter<? super Exception, ? extends E> errorMapper,
                                 Converter<? super HttpStatusException, ? extends E> httpErrorMapper) {
        this.serviceLocator = serviceLocator;
        this.errorMapper = errorMapper;
        this.httpErrorMapper = httpErrorMapper;
    }
    
    private Object resolveService(ServiceRequest task) {
        // Only the object returned by intercept is checked for null; createService's own result is
        // passed to intercept as is.
        Class<?> clazz = task.getServiceClass();
        Object s = createService(clazz);
        s = ServiceLocator.getInstance().intercept(clazz, s);
        if (s != null) {
            return s;
        } else {
            // A missing implementation fails while resultOf builds the task, before any
            // ServiceTask is created.
            throw new IllegalStateException("Implementation for service " + clazz.getName() + " not found");
        }
        
    }
    
    @Override
    public <R> CancellableCall<R, E> resultOf(ServiceRequest task, Class<R> clazz) {
        // clazz only fixes the task's result type R; the task is built from the request, params,
        // service object and mappers.
        ServiceTask<R, Object, E> handler = new ServiceTask<R, Object, E>(task, 
                                                          serviceLocator, 
                                                          resolveService(task),
                                                          errorMapper, 
                                                          httpErrorMapper);
        return handler;
    }

    /**
     * May return null; what is checked is the object intercept returns for it.
     */
    protected abstract <S> S createService(Class<S> clazz);
    
}
