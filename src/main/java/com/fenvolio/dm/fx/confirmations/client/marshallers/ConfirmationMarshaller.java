/*
 * Turns a received map into a ConfirmationImpl: unmarshal takes the map stored under
 * FX_CONFIRMATION, and unmarshalIntoConfirmation copies each keyed entry through the matching
 * setter. The deal entry goes to the deal unmarshaller and the spot and trade date maps to the
 * generic one; the timestamp arrives as epoch milliseconds in a Long. The constructor supplies
 * both unmarshallers, and ConfirmationsServiceHandler builds one with a DealMarshaller and the
 * default JavaMarshaller.
 */
package com.fenvolio.dm.fx.confirmations.client.marshallers;

import com.fenvolio.dm.common.DMDate;
import com.fenvolio.dm.common.fx.confirmations.marshallers.Constants;
import com.fenvolio.dm.fx.client.model.Deal;
import com.fenvolio.dm.fx.confirmations.client.model.ConfirmationImpl;
import com.fenvolio.dm.marshaller.Unmarshaller;
import com.fenvolio.dm.util.logging.Logger;

import java.util.Date;
import java.util.Map;

/**
 * Unmarshaller for FX confirmations.
 */
public class ConfirmationMarshaller implements Unmarshaller {

	private static final Logger LOG = Logger.getLogger(ConfirmationMarshaller.class);

	public static final String VERSION_ID = "$Id: ConfirmationMarshaller.java 37792 2006-06-30 09:51:16Z jsmith $";
	
	private Unmarshaller dealMarshaller;

	/**
	 * Used for the spotDate and tradeDate sub-maps, and its results are cast to DMDate.
	 */
	private Unmarshaller genericMarshaller;

	/**
	 * @param genericObjectMarshaller unmarshaller for dates
	 * @param dealMarshallerParam unmarshaller for the deal
	 */
	public ConfirmationMarshaller(final Unmarshaller genericObjectMarshaller,
									  final Unmarshaller dealMarshallerParam) {
		dealMarshaller = dealMarshallerParam;
		genericMarshaller = genericObjectMarshaller;
	}

	/** {@inheritDoc} */
	public Object unmarshal(final Object src) {
		// src must be a Map; if it has no FX_CONFIRMATION entry, confirmationMap is null and the
		// first lookup in unmarshalIntoConfirmation throws NullPointerException.
		final Map outerObject = (Map) src;

		final Map confirmationMap = (Map) outerObject.get(Constants.FX_CONFIRMATION);
		
		final ConfirmationImpl confirmation = unmarshalIntoConfirmation(confirmationMap);
		
		// The guard skips building the message, and the toString calls on src and confirmation,
		// when debug is off.
		if (LOG.isDebugEnabled()) {
			LOG.debug("Unmarshalled object [src=" + src + ", dest=" + confirmation + "]");
		}

		return confirmation;
	}

	private ConfirmationImpl unmarshalIntoConfirmation(final Map confirmationMap) {
		final ConfirmationImpl confirmation = new ConfirmationImpl();

		confirmation.setCaptureMode((String) confirmationMap.get(Constants.CAPTURE_MODE_KEY));
		
		// The value is passed on even when absent, so the deal unmarshaller decides what a null
		// deal entry yields.
		final Object dealMap = confirmationMap.get(Constants.DEAL_KEY);
		confirmation.setDeal((Deal) dealMarshaller.unmarshal(dealMap));
		
		confirmation.setDealStatus((String) confirmationMap.get(Constants.DEAL_STATUS_KEY));
		confirmation.setMessage((String) confirmationMap.get(Constants.MESSAGE_KEY));
		
		// An absent flag leaves originatedFromOrder at its default of false.
		final Boolean originatedFromOrder = (Boolean) confirmationMap.get(Constants.ORIGINATED_FROM_ORDER_KEY);
		if (originatedFromOrder != null) {
			confirmation.setOriginatedFromOrder(originatedFromOrder.booleanValue());
		}
		
		// A missing date leaves spotDate null, and the generic unmarshaller is never called with
		// null.
		final Map spotDateMap = (Map) confirmationMap.get(Constants.SPOT_DATE_KEY);
		if (spotDateMap != null) {
			confirmation.setSpotDate((DMDate) genericMarshaller.unmarshal(spotDateMap));
		}
		
		confirmation.setSwapType((String) confirmationMap.get(Constants.SWAP_TYPE_KEY));
		
		// The setters copy each map into a new HashMap, so later changes to the source map do not
		// reach the confirmation; null stays null.
		confirmation.setSystemSpecificCounterparties((Map) confirmationMap.get(Constants.SYSTEM_SPECIFIC_COUNTERPARTIES_KEY));
		confirmation.setSystemSpecificDealIds((Map) confirmationMap.get(Constants.SYSTEM_SPECIFIC_DEAL_IDS_KEY));
		
		// The value must be a Long, and an Integer would throw ClassCastException; for example 0L
		// becomes 1970-01-01T00:00:00Z.
		final Long timestamp = (Long) confirmationMap.get(Constants.TIMESTAMP_KEY);
		if (timestamp != null) {
			confirmation.setTimestamp(new Date(timestamp.longValue()));
		}
		
		final Map tradeDateMap = (Map) confirmationMap.get(Constants.TRADE_DATE_KEY);
		if (tradeDateMap != null) {
			confirmation.setTradeDate((DMDate) genericMarshaller.unmarshal(tradeDateMap));
		}
		
		return confirmation;
	}

}
