package com.fenvolio.dm.fx.confirmations.client.api;

import com.fenvolio.dm.client.api.Service;

/**
 * ConfirmationsServiceHandler implements this through a dynamic proxy that dispatches on method
 * name. Renaming either method breaks that dispatch.
 */
public interface ConfirmationsService extends Service {

    /**
     * Adds a listener for Confirmations feed events, this allows others to react to a confirmation being received.
     * 
     * @param listener the listener that will be notified when confirmations are received
     */
	public void addConfirmationReportListener(final ConfirmationListener listener);

    /**
     * Removes or unregisters a previously registered confirmation listener.
     * 
     * @param listener the listener to remove or un-register
     */
	public void removeConfirmationListener(final ConfirmationListener listener);
}
