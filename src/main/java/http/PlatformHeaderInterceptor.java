/*
 * Adds the platform code, app name and app version as headers on each request, reading the app
 * info from the VasContext config every time it runs.
 */
package http;

import config.AppSettings.AppInfo;

import eu.pelravex.vas.entity.AppInfoRequest;
import eu.pelravex.vas.impl.VasContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class PlatformHeaderInterceptor implements Interceptor {
    PlatformHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Request is immutable, so the headers go onto a copy. header() replaces any earlier value
        // with the same name instead of adding a second one.
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.header("EldPlatform", AppInfoRequest.getPlatformCode());
        AppInfo appInfo = VasContext.getInstance().getConfig().getAppInfo();
        newBuilder.header("EldApp", appInfo.getAppName());
        newBuilder.header("EldAppVer", appInfo.getAppVersion());
        return chain.proceed(newBuilder.build());
    }
}
