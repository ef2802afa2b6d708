/*
 * Tests the confirmations service handler the way the framework drives it. setUp registers the
 * marshallers and wraps the handler in a proxy, and listeners are added and removed through that
 * proxy. Each message is first turned into a Confirmation by the unmarshaller registered under
 * FX_CONFIRMATION, then passed to onServiceMessage. The listener records every confirmation in
 * heard, which the tests count and inspect, and fullFields and date build field maps shaped like
 * server messages.
 */
package com.fenvolio.dm.fx.confirmations.client.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvolio.dm.DigitalMarketsRuntimeException;
import com.fenvolio.dm.common.fx.confirmations.marshallers.Constants;
import com.fenvolio.dm.fx.confirmations.client.api.ConfirmationListener;
import com.fenvolio.dm.fx.confirmations.client.api.ConfirmationsService;
import com.fenvolio.dm.fx.confirmations.client.model.Confirmation;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * The handler joined as the framework joins it: initMarshallers(), a proxy over the handler, and
 * each message unmarshalled through the marshaller cache before onServiceMessage.
 */
public class ConfirmationsServiceHandlerTest {

	private ConfirmationsServiceHandler handler;

	private ConfirmationsService service;

	/**
	 * Fresh for each test, since JUnit builds a new instance for every test method, and the
	 * assertions rely on it starting empty.
	 */
	private final ArrayList heard = new ArrayList();

	private final ConfirmationListener listener = new ConfirmationListener() {
		public void onConfirmation(final Confirmation confirmation) {
			heard.add(confirmation);
		}
	};

	@Before
	public void setUp() {
		// A new handler per test keeps listeners registered in one test from hearing another
		// test's messages.
		handler = new ConfirmationsServiceHandler();
		handler.initMarshallers();
		service = (ConfirmationsService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {ConfirmationsService.class}, handler);
	}

	@Test
	public void addedListenerHearsEachDeliveredConfirmation() {
		service.addConfirmationReportListener(listener);
		// This second message has no fields at all, yet it still yields a Confirmation that the
		// listener hears, hence the count of 2.
		handler.onServiceMessage(handler.getServiceName(), unmarshal(fullFields()));
		handler.onServiceMessage(handler.getServiceName(), unmarshal(new HashMap()));

		assertEquals(2, heard.size());
		final Confirmation confirmation = (Confirmation) heard.get(0);
		// The nested deal map {DEAL_ID_KEY: "D-1"} comes out as a Deal whose toString shows the
		// id.
		assertEquals("Deal [dealId=D-1]", confirmation.getDeal().toString());
		assertEquals("CONFIRMED", confirmation.getDealStatus());
		assertEquals("2006-05-03", confirmation.getTradeDate().toString());
		assertEquals("2006-05-05", confirmation.getSpotDate().toString());
	}

	@Test
	public void removedListenerHearsNothingMore() {
		service.addConfirmationReportListener(listener);
		service.removeConfirmationListener(listener);
		handler.onServiceMessage(handler.getServiceName(), unmarshal(fullFields()));

		assertTrue(heard.isEmpty());
	}

	@Test
	public void unmarshalFillsEveryFieldAndCopiesTheMaps() {
		final HashMap fields = fullFields();
		// The source's deal-id map is cleared right after this call, so the later assertion on bo
		// -> BO-9 checks that the confirmation keeps its own copy.
		final Confirmation confirmation = unmarshal(fields);
		((Map) fields.get(Constants.SYSTEM_SPECIFIC_DEAL_IDS_KEY)).clear();

		assertEquals("Deal [dealId=D-1]", confirmation.getDeal().toString());
		assertEquals("CONFIRMED", confirmation.getDealStatus());
		assertEquals("Done", confirmation.getMessage());
		// The timestamp arrives as Long 1000 and is expected back as a Date 1000 milliseconds past
		// the epoch.
		assertEquals(new Date(1000L), confirmation.getTimestamp());
		assertEquals("2006-05-03", confirmation.getTradeDate().toString());
		assertEquals("2006-05-05", confirmation.getSpotDate().toString());
		assertEquals("SPOT", confirmation.getSwapType());
		assertEquals("API", confirmation.getCaptureMode());
		assertTrue(confirmation.getOriginatedFromOrder());
		assertEquals(map("bo", "CP-7"), confirmation.getSystemSpecificCounterparties());
		assertEquals(map("bo", "BO-9"), confirmation.getSystemSpecificDealIds());
	}

	@Test
	public void unmarshalLeavesAbsentFieldsNullAndFalse() {
		final Confirmation confirmation = unmarshal(new HashMap());

		assertNull(confirmation.getDeal());
		assertNull(confirmation.getDealStatus());
		assertNull(confirmation.getMessage());
		assertNull(confirmation.getTimestamp());
		assertNull(confirmation.getTradeDate());
		assertNull(confirmation.getSpotDate());
		assertNull(confirmation.getSwapType());
		assertNull(confirmation.getCaptureMode());
		// A missing originated-from-order flag reads false rather than null.
		assertFalse(confirmation.getOriginatedFromOrder());
		assertNull(confirmation.getSystemSpecificCounterparties());
		assertNull(confirmation.getSystemSpecificDealIds());
	}

	@Test
	public void otherServicesAndOtherPayloadsReachNoListener() {
		service.addConfirmationReportListener(listener);
		// A confirmation addressed to another service name, and a non-confirmation payload for
		// this service, must both be ignored.
		handler.onServiceMessage("other-service", unmarshal(fullFields()));
		handler.onServiceMessage(handler.getServiceName(), "not a confirmation");

		assertTrue(heard.isEmpty());
	}

	@Test(expected = DigitalMarketsRuntimeException.class)
	public void unknownMethodOnTheProxyThrows() {
		// On a proxy, toString goes through invoke to doInvoke just like an interface method, and
		// the handler is expected to reject it with DigitalMarketsRuntimeException.
		service.toString();
	}

	/**
	 * Wraps the fields as {FX_CONFIRMATION: fields}, the shape messages arrive in, and uses the
	 * handler's registered unmarshaller, so setUp must already have run initMarshallers.
	 */
	private Confirmation unmarshal(final Map fields) {
		return (Confirmation) handler.getMarshallerCache().getUnmarshaller(Constants.FX_CONFIRMATION)
				.unmarshal(map(Constants.FX_CONFIRMATION, fields));
	}

	private static HashMap fullFields() {
		final HashMap fields = new HashMap();
		fields.put(Constants.DEAL_KEY, map(Constants.DEAL_ID_KEY, "D-1"));
		fields.put(Constants.DEAL_STATUS_KEY, "CONFIRMED");
		fields.put(Constants.MESSAGE_KEY, "Done");
		fields.put(Constants.TIMESTAMP_KEY, Long.valueOf(1000L));
		fields.put(Constants.TRADE_DATE_KEY, date(3));
		fields.put(Constants.SPOT_DATE_KEY, date(5));
		fields.put(Constants.SWAP_TYPE_KEY, "SPOT");
		fields.put(Constants.CAPTURE_MODE_KEY, "API");
		fields.put(Constants.ORIGINATED_FROM_ORDER_KEY, Boolean.TRUE);
		fields.put(Constants.SYSTEM_SPECIFIC_COUNTERPARTIES_KEY, map("bo", "CP-7"));
		fields.put(Constants.SYSTEM_SPECIFIC_DEAL_IDS_KEY, map("bo", "BO-9"));
		return fields;
	}

	/**
	 * Only the day varies: year 2006 and month 5 are fixed, so date(3) prints as 2006-05-03 once
	 * unmarshalled into a DMDate.
	 */
	private static Map date(final int day) {
		final HashMap fields = new HashMap();
		fields.put("year", Integer.valueOf(2006));
		fields.put("month", Integer.valueOf(5));
		fields.put("day", Integer.valueOf(day));
		return map("dm-date", fields);
	}

	private static HashMap map(final Object key, final Object value) {
		final HashMap map = new HashMap();
		map.put(key, value);
		return map;
	}
}
