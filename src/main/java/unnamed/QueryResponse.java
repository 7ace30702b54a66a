package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.model.data.BankingPackage;

import java.util.List;

/**
 * A parsed server response: its header and the packages it carried.
 */
public interface QueryResponse {

	Header getHeader();

	List<BankingPackage> getPackages();
}
