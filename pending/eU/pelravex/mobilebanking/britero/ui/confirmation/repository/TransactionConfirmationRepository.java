/*
 * Loads one transaction confirmation. createQuery sends the TransactionConfirmationParams object
 * itself as the single package of a CustomDataRequest. parseResponse finds the "TC" package at the
 * params' index and wraps the first row of its table in a ConfirmationResult. Both overrides cast
 * to TransactionConfirmationParams, so any other params type fails with ClassCastException.
 */
package eu.pelravex.mobilebanking.britero.ui.confirmation.repository;

import com.dorrebex.modules.common.model.confirmation.TransactionConfirmation;
import com.dorrebex.modules.common.model.confirmation.TransactionConfirmationPackage;

import eu.pelravex.android.finance.communication.result.CommunicationResponse;
import eu.pelravex.android.finance.repository.BaseRepository;

import java.util.ArrayList;
import java.util.List;

import unnamed.Communicator;
import unnamed.ConfirmationResult;
import unnamed.CustomDataRequest;
import unnamed.QueryData;
import unnamed.RepositoryDescriptor;
import unnamed.RequestTracker;

public class TransactionConfirmationRepository extends BaseRepository {


    public TransactionConfirmationRepository(Communicator communicator, RepositoryDescriptor repositoryDescriptor, RequestTracker trackedRepository) {
        super(communicator, repositoryDescriptor, trackedRepository);
    }

    @Override
    protected Object parseResponse(CommunicationResponse response) {
        return parseConfirmation(response);
    }

    @Override
    protected QueryData createQuery(Object params) {
        return buildRequest((TransactionConfirmationParams) params);
    }

    protected ConfirmationResult parseConfirmation(CommunicationResponse response) {

        // The index comes from getParams(), so it matches the query only while getParams() returns
        // the same params object that buildRequest sent.
        TransactionConfirmationPackage tcp = (TransactionConfirmationPackage) response.getPackageMap().getPackage("TC", ((TransactionConfirmationParams) getParams()).getIndex());

        if (tcp != null) {
            ConfirmationResult result = new ConfirmationResult();
            // Only the first row of the confirmation table is used; any further rows are dropped.
            TransactionConfirmation confirmation = tcp.getTransactionConfirmationTable().first();
            result.setConfirmation(confirmation);
            return result;
        }
        // A response with no "TC" package at that index gives null rather than an empty result.
        return null;
    }

    protected QueryData buildRequest(final TransactionConfirmationParams params) {
        // The key is checked through the inherited keyValidator before any request object is
        // built.
        keyValidator.validate(params.getKey());
        List packages = new ArrayList<>();
        packages.add(params);
        CustomDataRequest request = new CustomDataRequest();
        request.setPackages(packages);
        return request;
    }
}
