/*
 * Hello call that, before sending, reconciles the installation code kept in shared preferences
 * with the one in installation storage. fetchResult wraps the HelloService in an
 * InstallationCodeSync. Its execute runs syncInstallationCode, which decrypts the stored code,
 * reports a mismatch through a ReportErrorRequest sent on the same service, and copies the stored
 * code into installation storage and into the request's query. Only then does it execute the hello
 * call built in its constructor.
 */
package eu.pelravex.vas.impl.access.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import eu.pelravex.vas.impl.err.ReportErrorRequest;
import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.Response;

import java.io.IOException;
import java.util.Calendar;

import unnamed.AppComponents;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DecryptionKey;
import unnamed.Decryptor;
import unnamed.HelloService;
import unnamed.KeyProvider;
import unnamed.ServerException;
import eu.pelravex.vas.checkout2.ServiceCall;

public class HelloQuery extends BaseNetworkQuery<DefaultHelloResult, HelloService, HelloRequest> {

    public static final Parcelable.Creator<HelloQuery> CREATOR = new ClassParcelableCreator<>(HelloQuery.class);

    public HelloQuery() {
        super(HelloRequest.create());
    }

    public HelloQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<HelloService> getServiceClass() {
        return HelloService.class;
    }

    @Override
    protected ServiceCall<DefaultHelloResult> fetchResult(HelloService service, HelloRequest request) {
        return new InstallationCodeSync(service, getRequest());
    }

    /**
     * ServiceCall wrapper whose cancel reaches only the hello call, not the error report sent
     * during the sync.
     */
    static class InstallationCodeSync implements ServiceCall<DefaultHelloResult> {

        private static final String INSTALLATION_CODE_KEY = "InstallationCode";
        private final ServiceCall<DefaultHelloResult> call;
        private final AppComponents context;
        private final SharedPreferences preferences;
        private HelloService hello;
        private HelloRequest request;


        @Override
        public DefaultHelloResult execute() throws IOException, ServerException {
            return syncInstallationCode();
        }

        public InstallationCodeSync(HelloService hello, HelloRequest request) {
            this.hello = hello;
            this.request = request;
            // The hello call is built from the same request object that syncInstallationCode later
            // gives the installation code parameter.
            this.call = hello.fetch(request);

            context = AppComponents.getInstance();
            // Preferences file named after the package plus the "_preferences" suffix, opened
            // private to the app.
            preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        // Reports a mismatch between the stored and the current installation code, then sends the stored one
        public DefaultHelloResult syncInstallationCode() throws IOException, ServerException {
            String storedCode = getStoredInstallationCode();
            // If the stored code is empty or missing, nothing is synced and the hello call runs
            // unchanged.
            if (!TextUtils.isEmpty(storedCode)) {
                String currentCode = context.getInstallationStorage().getInstallationCode();
                // Example: stored "A" and current "B" send a report naming OLD A and NEW B; if the
                // current code is empty or also "A", no report is sent.
                if (!TextUtils.isEmpty(currentCode) && !currentCode.equals(storedCode)) {
                    Response response = (Response) hello.fetch(new ReportErrorRequest(Calendar.getInstance(), "#######GHOST_ACCOUNT#######",
                            "OLD InstallationCode : " + storedCode + " \n" + " NEW InstallationCode : " + currentCode, ReportErrorRequest.Severity.INFO)).execute();
                    if (response != null && response.hasSuccessStatus()) {
                        // After a successful report the stored entry is cleared, so later runs
                        // skip this branch; the local storedCode is still used below.
                        preferences.edit().putString(INSTALLATION_CODE_KEY, null).commit();
                    }
                }
                // Runs whether or not a report was sent, so the stored code replaces the current
                // one.
                context.getInstallationStorage().setInstallationCode(storedCode);
                request.getQuery().putParameter(INSTALLATION_CODE_KEY, storedCode);
            }

            return call.execute();
        }

        @Nullable
        private String getStoredInstallationCode() {
            return decryptStoredValue(preferences.getString(INSTALLATION_CODE_KEY, null));
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }

    /**
     * Base64-decodes the value and decrypts it with the key from KeyProvider. Any failure returns
     * the input unchanged, so a plain stored value passes through; null stays null.
     */
    private static String decryptStoredValue(String value) {
        if (value == null) {
            return null;
        }

        try {
            byte[] bytes = new Decryptor(new DecryptionKey(KeyProvider.getKey(AppComponents.getInstance()))).decrypt(Base64.decode(value, Base64.DEFAULT));
            // The decrypted bytes become a String in the platform default charset.
            return new String(bytes);
        } catch (Exception e) {
            return value;
        }
    }
}
