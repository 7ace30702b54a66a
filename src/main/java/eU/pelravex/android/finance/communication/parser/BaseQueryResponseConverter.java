package eu.pelravex.android.finance.communication.parser;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;
import eu.pelravex.model.data.BankingPackage;

import java.util.ArrayList;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;

import unnamed.PackageCreator;
import unnamed.PackageFactory;

/**
 * konwerter Query Responsów
 * 
 * Converter for QueryResponses
 */
public class BaseQueryResponseConverter implements Converter {

	protected Persister persister;

	protected PackageFactory packageRegistry;

	/**
	 * konstruktor Query Responsów
	 * 
	 * Constructor of QueryResponse
	 * 
	 * @param persister
	 *            persister
	 * @param registry
	 *            rejestr
	 */
	@Inject
	public BaseQueryResponseConverter(Persister persister, PackageFactory registry) {
		this.persister = persister;
		this.packageRegistry = registry;
	}

	/**
	 * Funkcja konwerująca QueryResponsa
	 * 
	 * Function converts Query Response
	 * 
	 * @param node
	 *            InputNode
	 */
	@Override
	public Object read(InputNode node) throws Exception {
		return readResponse(node);
	}

	@Override
	public void write(OutputNode node, Object value) throws Exception {
		writeResponse(node, (QueryResponseImpl) value);
	}

	/**
	 * Metoda konwertująca InputNode na QueryResponse
	 * 
	 * Function which convert InputNode to QueryResponse
	 * 
	 * @param node
	 *            input node
	 * @return QueryResponseImpl
	 * @throws Exception
	 *             when reading fails or the response has no header
	 */
	public QueryResponseImpl readResponse(InputNode node) throws Exception {
		// Reads child nodes one at a time. "h" becomes the header, names known to the package
		// factory become packages, and any other child is skipped.
		InputNode next = node.getNext();
		Header header = null;

		ArrayList<BankingPackage> bankingPackages = new ArrayList<BankingPackage>();
		while (next != null) {
			String name = next.getName();
			if (name.equals("h")) {
				header = persister.read(Header.class, next);
			} else if (packageRegistry.contains(name)) {
				PackageCreator factory = packageRegistry.getPackageCreator(name);
				// The element name alone picks the class the package is read into.
				BankingPackage pack = persister.read(factory.getPackageClass(), next);
				bankingPackages.add(pack);
			}
			next = node.getNext();
		}

		QueryResponseImpl response = new QueryResponseImpl();
		// The header is checked only after every child has been read, so a response without "h"
		// fails after its packages were parsed.
		if (header == null) {
			throw new IllegalStateException("Bad Server response");
		}
		response.setHeader(header);
		response.setPackageList(bankingPackages);
		// Packages go into the shared PackageRegistry before the response is returned.
		response.registerPackages();
		return response;
	}

	/**
	 * Writing emits nothing, so this converter only supports reading.
	 */
	public void writeResponse(OutputNode node, QueryResponseImpl responseObject) throws Exception {
		return;
	}
}
