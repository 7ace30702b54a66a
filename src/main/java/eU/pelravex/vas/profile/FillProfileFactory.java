/*
 * Creates FillProfileRequestData, with or without a user-facing message. buildMessage turns each
 * required field key into a display name with the given converter. It joins the non-empty names
 * with ", " and passes the joined text as the single argument of a formatted string resource.
 */
package eu.pelravex.vas.profile;

import android.text.TextUtils;

import app.collect.Converter;
import app.view2.StringResources;

import java.util.List;

public final class FillProfileFactory {

    public static FillProfileRequestData createWithMessage(StringResources stringResources, boolean force,
                                                           int messageStringResId, List<String> requiredFields,
                                                           Converter<String, String> fillProfileFieldNameResourceProvider) {
        String message = buildMessage(
                stringResources
                , messageStringResId
                , requiredFields
                , fillProfileFieldNameResourceProvider
        );
        return new FillProfileRequestData(message, force, requiredFields);
    }

    public static FillProfileRequestData createWithoutMessage(boolean force, List<String> requiredFields) {
        return new FillProfileRequestData(null, force, requiredFields);
    }

    private static String buildMessage(StringResources stringResources, int messageStringResId,
                                       List<String> requiredFields, Converter<String, String> fillProfileFieldNameResourceProvider) {
        StringBuilder buffer = new StringBuilder();
        boolean first = true;
        // A null field list gives an empty joined string, and the resource is still formatted with
        // it.
        if (requiredFields != null) {
            for (String requiredField : requiredFields) {
                String fieldName = fillProfileFieldNameResourceProvider.convert(requiredField);
                // For example, if fields a, b and c convert to "Name", "" and "Phone", the result
                // is "Name, Phone". first only turns false after an append, so a skipped name
                // never leaves an extra comma.
                if (!TextUtils.isEmpty(fieldName)) {
                    if (!first) {
                        buffer.append(", ");
                    }
                    buffer.append(fieldName);
                    first = false;
                }
            }
        }
        // The joined names fill the single format argument of messageStringResId.
        return stringResources.getFormattedString(messageStringResId, buffer.toString());
    }
}
