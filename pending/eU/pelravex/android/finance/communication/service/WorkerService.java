/*
 * Bound Android service that hosts an in-process request pipeline. onCreate builds a Handler, then
 * an EventDispatcher on that Handler, then a RequestProcessor that reports through the dispatcher.
 * Clients bind, get the service object from LocalBinder, register listeners and handlers, then
 * call processRequest. The service refuses to start when its manifest entry is exported.
 */
package eu.pelravex.android.finance.communication.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;

import unnamed.Callback;
import unnamed.EventDispatcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import eu.pelravex.vas.impl.model.Request;
import unnamed.RequestEvent;
import unnamed.RequestHandle;
import unnamed.RequestProcessor;
import unnamed.RequestResult;

public class WorkerService extends Service {

    public static final String TAG = "WorkerService";
    private Logger logger = LoggerFactory.getLogger("COM");
    /**
     * Every client gets this one binder, whose getService returns this object, so callers invoke
     * methods directly rather than through IPC.
     */
    private LocalBinder binder = new LocalBinder();
    private EventDispatcher dispatcher;
    private RequestProcessor requestHandler;
    private Handler handler;

    public class LocalBinder extends Binder {
        public WorkerService getService() {
            return WorkerService.this;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so an exported service fails with IllegalStateException before any pipeline
        // objects exist.
        checkNotExported();
        // With no Looper argument the Handler binds to the thread running onCreate, which for a
        // service is the main thread.
        handler = new Handler();
        dispatcher = new EventDispatcher(handler);
        // Must follow the dispatcher it takes; register and process calls need onCreate to have
        // run, since these fields are null before it.
        requestHandler = new RequestProcessor(dispatcher);
    }

    protected void checkNotExported() {
        boolean exported = getServiceInfo2().exported;
        if (exported) {

            throw new IllegalStateException(String.format("Manifest exported value for service %s is set to true it is security breach", this.getClass().getCanonicalName()));
        }
    }

    @NonNull
    private ServiceInfo getServiceInfo2() {
        ServiceInfo info;
        try {
            ComponentName name = new ComponentName(this.getApplication(), this.getClass());
            info = this.getPackageManager().getServiceInfo(
                    name, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty ServiceInfo has exported false, so checkNotExported passes when the package
            // manager cannot find this component.
            info = new ServiceInfo();
        }
        return info;
    }

    public void registerEventListener(Callback<Request, RequestEvent> listener) {
        dispatcher.addListener(listener);
    }

    public void registerRequestHandler(Callback<Request, RequestResult> handler) {
        requestHandler.registerHandler(handler);
    }

    public RequestHandle processRequest(Request request) {
        return requestHandler.process(request);
    }

    public void unregisterEventListener(Callback<Request, RequestEvent> listener) {
        dispatcher.removeListener(listener);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

}
