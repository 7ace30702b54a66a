package pl.britero.britero24.system;

import android.app.IntentService;
import android.content.Intent;

import pl.britero.britero24.notifications.BriteroGCMIntentService;

/**
 * Wrapper intent service klas, które przekierowuja wykonanie do {@link BriteroGCMIntentService}
 * */
public class IntentServiceWrapper extends IntentService {

    public IntentServiceWrapper(String name) {
        super(name);
    }

    public IntentServiceWrapper() {
        super(IntentServiceWrapper.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        // The context wrapper must exist before the service starts, since the process may begin
        // here without the launch activity.
        new AdditionalContextWrapper(getApplication()).init();
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        handle(intent);
    }

    private void handle(Intent intent) {
        // A new BriteroGCMIntentService is driven by hand for each intent: base context first, then
        // onCreate, then the intent itself.
        BriteroGCMIntentService service = new BriteroGCMIntentService();
        service.attachBaseContext(getApplicationContext());
        service.onCreate();
        service.onHandleIntent(intent);
    }

}
