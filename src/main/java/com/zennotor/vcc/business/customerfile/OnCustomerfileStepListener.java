/*
 * Callback contract for the customer file flow: asking permission, choosing or photographing a
 * file, upload start, progress, completion, cancellation (including antivirus cancellation), size,
 * extension and upload errors, plus orientation and hold changes.
 */
package com.zennotor.vcc.business.customerfile;

public interface OnCustomerfileStepListener {

    void onCustomerfileAskPermission();

    void onCustomerfileDeny();

    void onCustomerfileSelectFile();

    void onCustomerfileTakePicture();

    void onCustomerfileChooseLocalFile();

    void onCustomerfileFileToSendSelected();

    void onCustomerfileUploadStarting();

    void onCustomerfileFinishUploading();

    void onCustomerfileAntivirusCancelUploading();

    void onCustomerfileCancelUploading();

    void onCustomerfileUploadingProgress(int uploadProgress);

    void onCustomerfileErrorUploading();

    void onCustomerfileOrientationChanged(int newOrientation);

    void onCustomerfileSizeError(int errorMessageId);

    void onCustomerfileExtensionError();

    void onCustomerfileHoldEvent(boolean holdState);
}
