package com.zennotor.vcc.android.rest;

/**
 * All three fields may be null, even when Result is Created. Nothing here ties SessionId or
 * SessionConfiguration to the Result value.
 */
public class CreateMobileSdkSessionResponse {
    private CreateMobileSdkSessionResult Result;
    private MobileSdkSessionConfiguration SessionConfiguration;
    private String SessionId;

    /**
     * returns Result
     */

    public CreateMobileSdkSessionResult getResult() {
        return this.Result;
    }

    /**
     * returns SessionConfiguration
     */

    public MobileSdkSessionConfiguration getSessionConfiguration() {
        return this.SessionConfiguration;
    }

    /**
     * returns SessionId
     */

    public String getSessionId() {
        return this.SessionId;
    }

    /**
     * set the Result to the given value
     */

    public void setResult(CreateMobileSdkSessionResult Result) {
        this.Result = Result;
    }

    /**
     * set the SessionConfiguration to the given value
     */

    public void setSessionConfiguration(MobileSdkSessionConfiguration SessionConfiguration) {
        this.SessionConfiguration = SessionConfiguration;
    }

    /**
     * set the SessionId to the given value
     */

    public void setSessionId(String SessionId) {
        this.SessionId = SessionId;
    }

    /**
     * The nested configuration prints through its own toString, and a null Result prints as null.
     */
    @Override
    public String toString() {
        return "CreateMobileSdkSessionResponse: [SessionId: " + SessionId + ", Result: " + Result + ", SessionConfiguration: " + SessionConfiguration + "]";
    }
}
