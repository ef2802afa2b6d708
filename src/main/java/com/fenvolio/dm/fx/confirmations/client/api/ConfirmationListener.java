package com.fenvolio.dm.fx.confirmations.client.api;

import com.fenvolio.dm.fx.confirmations.client.model.Confirmation;

/**
 * Registered through ConfirmationsService. It is called once per received confirmation, on the
 * thread that delivers the service message.
 */
public interface ConfirmationListener {

	/**
     * Callback for a listener or listeners on a Confirmations Service.  This will notify listeners when a confirmation is received.
     * 
     * @param confirmation the confirmation sent to client
     */
	public void onConfirmation(final Confirmation confirmation);
}
