/*
 * Builds an error-report request: the calendar, message, content and severity are placed on a
 * PostQueryObject for PostQueries.REPORT_ERROR, which the inherited putParameters completes before
 * it reaches the AppInfoParametrizedRequest constructor. A Parcel constructor and CREATOR restore
 * the request after parcelling.
 */
package eu.pelravex.vas.impl.err;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.AppInfoParametrizedRequest;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class ReportErrorRequest extends AppInfoParametrizedRequest {
    private static final String MESSAGE = "Message";
    private static final String STATUS = "Status";
    private static final String TIME = "Time";
    private static final String CONTENT = "Content";

    public ReportErrorRequest(Calendar calendar, String message, String content) {
        // With no severity given, the report is sent as ERROR.
        this(calendar, message, content, Severity.ERROR);
    }

    public ReportErrorRequest(Calendar calendar, String message, String content, Severity status) {
        // createQuery is static because it has to run before super is called.
        super(createQuery(calendar, message, content, status));
    }

    private static PostQueryObject createQuery(Calendar calendar, String message, String content, Severity status) {
        final PostQueryObject query = new PostQueryObject(PostQueries.REPORT_ERROR);
        // status must not be null, since status.name() is called on it below.
        query.withParameter(CONTENT, content)
                .withParameter(TIME, calendar)
                .withParameter(MESSAGE, message)
                .withParameter(STATUS, status.name());

        // What putParameters returns, rather than query itself, becomes the request's query.
        return putParameters(query);
    }

    protected ReportErrorRequest(Parcel in) {
        super(in);
    }

    public static final Creator<ReportErrorRequest> CREATOR = new ClassParcelableCreator<>(ReportErrorRequest.class);

    /**
     * Sent by constant name, so WARNING goes out as the string "WARNING" under the Status key.
     */
    public enum Severity {
        ERROR,
        WARNING,
        INFO
    }

}
