/*
 * Builds a single-item custom data request from receiver parameters and turns the communication
 * response into receiver data. The two overridden base-repository hooks hand off to buildRequest
 * and buildDataPackage, which share the customIndex field. The request step records the index and
 * the parse step uses it as the lookup key, so a query must be created before its response is
 * parsed.
 */
package pl.britero.britero24.ui.selveria.customreceiver.repository;

import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.android.finance.repository.BaseRepository;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFactory;
import unnamed.CustomDataRequest;
import unnamed.CustomReceiverData;
import unnamed.CustomReceiverParams;
import unnamed.QueryData;
import unnamed.RepositoryCommunicator;
import unnamed.RepositoryDescriptor;

public class CustomReceiverRepository extends BaseRepository<CustomReceiverParams, CustomReceiverData> {

    /**
     * Index of the latest request, written by buildRequest and read by buildDataPackage; it stays
     * null until a request has been built.
     */
    @SaveState(name = "Param")
    String customIndex;

    public CustomReceiverRepository(final RepositoryCommunicator communicator,
                                    final RepositoryDescriptor repositoryDescriptor,
                                    final CacheFactory cacheFactory) {
        super(communicator, repositoryDescriptor, cacheFactory);
    }

    @Override
    protected QueryData createQuery(CustomReceiverParams param) {
        return buildRequest(param);
    }

    @Override
    protected CustomReceiverData parseResponse(CommunicationResponse response) {
        return buildDataPackage(response);
    }

    protected CustomReceiverData buildDataPackage(final CommunicationResponse response) {
        // Looks up the package under the fixed "XP" name and the stored index; when no entry is
        // found the result stays null, so callers get null rather than an empty data object.
        CustomDataPackage cdp = (CustomDataPackage) response.getPackageMap().get("XP", customIndex);
        CustomReceiverData result = null;
        if (cdp != null) {
            result = new CustomReceiverData();
            result.setDataPackage(cdp);
        }
        return result;
    }

    protected QueryData buildRequest(CustomReceiverParams params) {
        CustomDataRequest request = null;
        customIndex = params.getIndex();
        final List<CustomReceiverParams> param = new ArrayList<>();
        param.add(params);
        request = new CustomDataRequest();
        request.setItems(param);
        return request;
    }
}
