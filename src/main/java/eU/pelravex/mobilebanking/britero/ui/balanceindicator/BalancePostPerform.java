/*
 * Request body for a post, serialized by Simple XML with the context as optional element p0 and
 * the dictionary as optional element p1; the operation name is PERFORM_BALANCE when disabling is
 * true, otherwise PERFORM.
 */
package eu.pelravex.mobilebanking.britero.ui.balanceindicator;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import org.simpleframework.xml.Element;

public class BalancePostPerform extends PostInfoImpl
{

    private static final String PERFORM = "PERFORM";
    private static final String PERFORM_BALANCE = "PERFORM_BALANCE";

    @Element(name = "p0", required = false)
    private String context;

    @Element(name = "p1", required = false)
    private Dictionary dictionary;

    public BalancePostPerform(String context, Dictionary dictionary, Boolean disabling)
    {
        // disabling is unboxed here, so it must not be null.
        super(disabling ? PERFORM_BALANCE : PERFORM);
        this.context = context;
        this.dictionary = dictionary;
    }
}
