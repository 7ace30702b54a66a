/*
 * Process-wide holder for the current list of BLPoi, shared through LiveData so observers see each
 * new list. Writers call setPois, and readers observe the public read-only view.
 */
package com.calnono.one.branchlocator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class DataRepository {

    private static final DataRepository instance = new DataRepository();
    private final MutableLiveData<List<BLPoi>> _pointsOfInterestLiveData = new MutableLiveData<>();
    /**
     * Exposed as plain LiveData so callers outside this class can observe but not set values.
     */
    public LiveData<List<BLPoi>> pointsOfInterestLiveData = _pointsOfInterestLiveData;

    public static DataRepository getInstance() {
        return instance;
    }

    public void setPois(List<BLPoi> mlist){
        // postValue works from any thread, but delivery happens later on the main thread, and
        // rapid calls may deliver only the last list.
        _pointsOfInterestLiveData.postValue(mlist);
    }

}
