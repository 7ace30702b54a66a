/*
 * Reports the result of a load-photo step: the photos that were loaded, each as a
 * LoadPhotoElement, and a CancelReason. The two fields are independent and either may be null;
 * nothing here requires one when the other is set.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class LoadPhotosStepCompleteData {
    private CancelReason CancelReason;
    private LoadPhotoElement[] LoadedPhotos;

    public CancelReason getCancelReason() {
        return CancelReason;
    }

    public LoadPhotoElement[] getLoadedPhotos() {
        return LoadedPhotos;
    }

    public void setCancelReason(CancelReason cancelReason) {
        this.CancelReason = cancelReason;
    }

    public void setLoadedPhotos(LoadPhotoElement[] loadedPhotos) {
        this.LoadedPhotos = loadedPhotos;
    }

    @Override
    public String toString() {
        return "LoadPhotosStepCompleteData: [LoadedPhotos: " + Arrays.toString(LoadedPhotos) + ", CancelReason: " + CancelReason + "]";
    }
}
