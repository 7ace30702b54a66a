/*
 * Callback contract with one no-argument method that is called when an upload has finished.
 */
package com.zennotor.vcc.shared.business.file;

public interface CobrowsingFileUploadFinishedListener {
    public void onUploadFinished();
}
