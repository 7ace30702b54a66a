package eu.pelravex.vas.staticcache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import eu.pelravex.vas.util.BitmapUtils;
import eu.pelravex.vas.util.FileUtils;
import okhttp3.MediaType;
import okhttp3.Response;

public class ResourceUrlRewriter implements ResponseWriter {
    private static final Pattern URL_PATTERN = Pattern.compile("sc://([a-zA-Z0-9_.]+)");
    private String baseUrl;
    private String deviceId;
    private Context context;

    public ResourceUrlRewriter(String baseUrl, String deviceId, Context context) {
        this.baseUrl = baseUrl;
        this.deviceId = deviceId;
        this.context = context;
        normalizeBaseUrl();
    }

    private void normalizeBaseUrl() {
        if (!this.baseUrl.startsWith("https://")) {
            this.baseUrl = "https://" + this.baseUrl;
        }

        if (!this.baseUrl.endsWith("/")) {
            this.baseUrl = this.baseUrl + "/";
        }

    }

    @Override
    public void writeResponse(Response response, File fileToWrite) throws IOException {
        MediaType mediaType = response.body().contentType();
        if (mediaType != null && mediaType.toString().contains("VAS_PARSED")) {
            String replacedRealFileContent = URL_PATTERN.matcher(new String(BitmapUtils.readAllBytes(new FileInputStream(fileToWrite)))).replaceAll(this.baseUrl + ImageUrlBuilder.buildImageUrl("$1", this.deviceId, ScreenUtils.getScreenWidthPixels(this.context.getResources())));
            // Overwrites the same file with the rewritten text. The platform default charset is
            // used both for decoding and for encoding.
            FileUtils.copyStreamToFile(new ByteArrayInputStream(replacedRealFileContent.getBytes()), fileToWrite);
        }

    }
}
