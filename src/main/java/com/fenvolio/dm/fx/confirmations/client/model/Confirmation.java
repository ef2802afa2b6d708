package com.fenvolio.dm.fx.confirmations.client.model;

import com.fenvolio.dm.common.DMDate;
import com.fenvolio.dm.fx.client.model.Deal;

import java.util.Date;
import java.util.Map;

/**
 * A confirmation represents the details of a Deal and information on that deal.
 */
public interface Confirmation {

	/**
     * Gets the deal behind this confirmation.
     * 
     * @return The deal.
     */
    public Deal getDeal();

    /**
     * Gets the timestamp of when the confirmation was generated.
     * 
     * @return The timestamp.
     */
    public Date getTimestamp();

    /**
     * Gets the deal status for this confirmation.
     * 
     * @return The deal status.
     */
    public String getDealStatus();

    /**
     * Gets the message for this deal.
     * 
     * @return The message.
     */
    public String getMessage();

    /**
	 * @return The tradeDate.
	 */
	public DMDate getTradeDate();

	/**
	 * @return The capture mode.  See {@link CaptureMode} for the possible values.
	 */
	public String getCaptureMode();
	
	/**
	 * @return Returns true if the deal originated from an order, false otherwise.
	 */
	public boolean getOriginatedFromOrder();

	/**
	 * @return the spotDate
	 */
	public DMDate getSpotDate();

	/**
	 * @return The swap type.  See {@link SwapType} for the possible values.
	 */
	public String getSwapType();
	
    /**
     * Gets all the systemSpecificCounterparties for this Confirmation
     * @return Map containing key value pairs.
     */
    public Map getSystemSpecificCounterparties();	
	
    /**
     * Gets all the systemSpecificDealIds for this Confirmation
     * @return Map containing key value pairs.
     */
    public Map getSystemSpecificDealIds();	
	
}
