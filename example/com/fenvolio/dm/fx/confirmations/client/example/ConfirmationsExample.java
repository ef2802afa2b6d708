// Example: plays the part of the platform's client framework, which loads this plug-in.
package com.fenvolio.dm.fx.confirmations.client.example;

import com.fenvolio.dm.common.fx.confirmations.marshallers.Constants;
import com.fenvolio.dm.fx.confirmations.client.api.ConfirmationListener;
import com.fenvolio.dm.fx.confirmations.client.api.ConfirmationsService;
import com.fenvolio.dm.fx.confirmations.client.api.Version;
import com.fenvolio.dm.fx.confirmations.client.api.impl.ConfirmationsServiceHandler;
import com.fenvolio.dm.fx.confirmations.client.model.CaptureMode;
import com.fenvolio.dm.fx.confirmations.client.model.Confirmation;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the confirmations service as the framework does, listens, and delivers three messages.
 */
public class ConfirmationsExample {

	/**
	 * @param args not used
	 */
	public static void main(final String[] args) {
		// The handler stands where the framework's own handler instance would be, and main keeps a
		// direct reference to it so it can also play the server side by calling onServiceMessage
		// itself.
		final ConfirmationsServiceHandler handler = new ConfirmationsServiceHandler();
		// Must run before deliver, because until initMarshallers registers the confirmation
		// unmarshaller, getUnmarshaller returns null for the message name.
		handler.initMarshallers();
		// Every call on the proxy, such as addConfirmationReportListener below, reaches the
		// handler's invoke and from there its doInvoke.
		final ConfirmationsService service = (ConfirmationsService) Proxy.newProxyInstance(
				ConfirmationsService.class.getClassLoader(), new Class[] {ConfirmationsService.class}, handler);

		final ConfirmationListener listener = new ConfirmationListener() {
			public void onConfirmation(final Confirmation confirmation) {
				System.out.println("Heard: " + confirmation);
			}
		};
		service.addConfirmationReportListener(listener);

		final HashMap first = new HashMap();
		first.put(Constants.DEAL_KEY, map(Constants.DEAL_ID_KEY, "D-1001"));
		first.put(Constants.DEAL_STATUS_KEY, "CONFIRMED");
		first.put(Constants.MESSAGE_KEY, "Deal confirmed");
		first.put(Constants.TIMESTAMP_KEY, Long.valueOf(1146650400000L));
		// date(2006, 5, 3) gives {"dm-date": {year=2006, month=5, day=3}}, the shape the cache's
		// default JavaMarshaller turns into a DMDate that prints 2006-05-03.
		first.put(Constants.TRADE_DATE_KEY, date(2006, 5, 3));
		first.put(Constants.SPOT_DATE_KEY, date(2006, 5, 5));
		first.put(Constants.SWAP_TYPE_KEY, "SPOT");
		first.put(Constants.CAPTURE_MODE_KEY, CaptureMode.API);
		first.put(Constants.ORIGINATED_FROM_ORDER_KEY, Boolean.TRUE);
		first.put(Constants.SYSTEM_SPECIFIC_COUNTERPARTIES_KEY, map("backOffice", "CP-77"));
		first.put(Constants.SYSTEM_SPECIFIC_DEAL_IDS_KEY, map("backOffice", "BO-5521"));
		deliver(handler, map(Constants.FX_CONFIRMATION, first));

		// Only deal, status and capture mode are set, and the handler test expects the missing
		// fields to come out null and originatedFromOrder false.
		final HashMap second = new HashMap();
		second.put(Constants.DEAL_KEY, map(Constants.DEAL_ID_KEY, "D-1002"));
		second.put(Constants.DEAL_STATUS_KEY, "REJECTED");
		second.put(Constants.CAPTURE_MODE_KEY, CaptureMode.VOICE);
		deliver(handler, map(Constants.FX_CONFIRMATION, second));

		service.removeConfirmationListener(listener);
		// With the only listener removed, this third message, which carries just a status, is
		// expected to reach no one and print nothing.
		deliver(handler, map(Constants.FX_CONFIRMATION, map(Constants.DEAL_STATUS_KEY, "CONFIRMED")));

		System.out.println("Version.BUILD_TAG: " + Version.BUILD_TAG);
	}

	/** Unmarshals a message by the unmarshaller registered under its name, and hands it on. */
	private static void deliver(final ConfirmationsServiceHandler handler, final Map message) {
		// Only the first key is read, so the message must hold a single entry, name to fields, as
		// map() builds it.
		final String name = (String) message.keySet().iterator().next();
		final Object payload = handler.getMarshallerCache().getUnmarshaller(name).unmarshal(message);
		handler.onServiceMessage(handler.getServiceName(), payload);
	}

	private static Map date(final int year, final int month, final int day) {
		// Keys must match DMDate's declared fields, since JavaMarshaller sets each one by
		// getDeclaredField. The month stays one-based, so 5 prints as 05.
		final HashMap fields = new HashMap();
		fields.put("year", Integer.valueOf(year));
		fields.put("month", Integer.valueOf(month));
		fields.put("day", Integer.valueOf(day));
		return map("dm-date", fields);
	}

	private static Map map(final Object key, final Object value) {
		final HashMap map = new HashMap();
		map.put(key, value);
		return map;
	}
}
