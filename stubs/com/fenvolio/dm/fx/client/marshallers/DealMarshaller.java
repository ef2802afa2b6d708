// Stand-in for the FX client library's deal unmarshaller, which can't be had here.
package com.fenvolio.dm.fx.client.marshallers;

import com.fenvolio.dm.common.fx.confirmations.marshallers.Constants;
import com.fenvolio.dm.fx.client.model.Deal;
import com.fenvolio.dm.marshaller.Unmarshaller;

import java.util.Map;

/**
 * Unmarshals a deal map into a Deal; an absent deal gives null.
 */
public class DealMarshaller implements Unmarshaller {

	/** {@inheritDoc} */
	public Object unmarshal(final Object src) {
		if (src == null) {
			return null;
		}
		return new Deal((String) ((Map) src).get(Constants.DEAL_ID_KEY));
	}
}
