package com.fenvolio.dm.fx.confirmations.client.model;

import com.fenvolio.dm.common.DMDate;
import com.fenvolio.dm.fx.client.model.Deal;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Mutable bean filled by ConfirmationMarshaller. Unset fields stay null, except
 * originatedFromOrder, which defaults to false.
 */
public class ConfirmationImpl implements Confirmation {
	
	/**
	 * Used as both the generic marshaller mapping and the unmarshaller key. It must stay equal to
	 * Constants.FX_CONFIRMATION.
	 */
	public static final String NAME = "fx-confirmation";
	
	private Deal deal;
	
	private String dealStatus;
	
	private Date timestamp;

	private String message;
	
	/** Traded date. */
	private DMDate tradeDate;

	/** System specific counterparties key value map. */
	private HashMap systemSpecificCounterparties;
	
	/** System specific deal ids key value map. */
	private HashMap systemSpecificDealIds;
	
	/** Spot date for the deal. */
	private DMDate spotDate;
	
	/** The swap type. See {@link SwapType} for the possible values. */
	private String swapType;
	
	/** The capture mode.  See {@link CaptureMode} for the possible values. */
	private String captureMode; 
	
	/** True if the deal originated from an order, false otherwise. */
	private boolean originatedFromOrder;
	
	/**
     * {@inheritDoc}
     */
    public Deal getDeal() {
        return deal;
    }
    
    public void setDeal(final Deal deal) {
        this.deal = deal;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getDealStatus() {
        return dealStatus;
    }
    
    public void setDealStatus(final String dealStatus) {
        this.dealStatus = dealStatus;
    }
    
    /**
     * {@inheritDoc}
     */
    public Date getTimestamp() {
        return timestamp;
    }
    
    public void setTimestamp(final Date timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getMessage() {
        return message;
    }
    
    public void setMessage(final String message) {
        this.message = message;
    }
    
	/**
	 * {@inheritDoc}
	 */
	public DMDate getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(DMDate tradeDate) {
		this.tradeDate = tradeDate;
	}
	
	/**
	 * @return the captureMode
	 */
	public String getCaptureMode() {
		return captureMode;
	}

	/**
	 * @return originatedFromOrder
	 */
	public boolean getOriginatedFromOrder() {
		// The get prefix, rather than is, is part of the Confirmation interface.
		return originatedFromOrder;
	}

	/**
	 * @return the spotDate
	 */
	public DMDate getSpotDate() {
		return spotDate;
	}


	/**
	 * {@inheritDoc}
	 */
	public String getSwapType() {
		return swapType;
	}

	public void setCaptureMode(String captureMode) {
		this.captureMode = captureMode;
	}

    /**
     * {@inheritDoc}
     */	
	public Map getSystemSpecificCounterparties() {
		// Returns the stored map itself, so changes made through it alter this confirmation.
		return systemSpecificCounterparties;
	}

    /**
     * Stores a copy of the given map, or null.
     */
    public void setSystemSpecificCounterparties(Map map) {
		// A shallow copy: later changes to the caller's map are not seen here, but its values are
		// shared.
		if (map == null) {
			systemSpecificCounterparties = null;
		} else {
			systemSpecificCounterparties = new HashMap(map);
		}
    }

    /**
     * {@inheritDoc}
     */	    
    public Map getSystemSpecificDealIds() {
		return systemSpecificDealIds;
	}

    /**
     * Stores a copy of the given map, or null.
     */
    public void setSystemSpecificDealIds(Map map) {
		// Same shallow-copy rule as setSystemSpecificCounterparties.
		if (map == null) {
			systemSpecificDealIds = null;
		} else {
			systemSpecificDealIds = new HashMap(map);
		}
    }

	public void setOriginatedFromOrder(final boolean originatedFromOrder) {
		this.originatedFromOrder = originatedFromOrder;
	}

	public void setSpotDate(DMDate spotDate) {
		this.spotDate = spotDate;
	}

	public void setSwapType(String swapType) {
		this.swapType = swapType;
	}


	/** {@inheritDoc} */
	public String toString() {
		// Null maps print as empty text, e.g. "systemSpecificDealIds=, ", while other null fields
		// print "null".
		return new StringBuffer("Confirmation [deal=").append(deal)
				.append(", dealStatus=").append(dealStatus)
				.append(", timestamp=").append(timestamp)
				.append(", message=").append(message)
				.append(", tradeDate=").append(tradeDate)
				.append(", systemSpecificCounterparties=").append(systemSpecificCounterparties == null ? "" : systemSpecificCounterparties.toString())
				.append(", systemSpecificDealIds=").append(systemSpecificDealIds == null ? "" : systemSpecificDealIds.toString())
				.append(", spotDate=").append(spotDate)
				.append(", swapType=").append(swapType)
				.append(", captureMode=").append(captureMode)
				.append(", originatedFromOrder=").append(originatedFromOrder)
				.toString();
	}
}
