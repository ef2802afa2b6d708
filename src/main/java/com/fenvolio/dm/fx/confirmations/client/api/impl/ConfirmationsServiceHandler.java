/*
 * Client side of the confirmations service, which keeps a set of ConfirmationListeners and feeds
 * them incoming confirmations. doInvoke handles the ConfirmationsService calls by method name and
 * only adds listeners to, or removes them from, the shared set. initMarshallers installs a
 * ConfirmationMarshaller under ConfirmationImpl.NAME, so confirmation payloads can be unmarshalled
 * into Confirmation objects. onServiceMessage then passes each Confirmation addressed to this
 * service to every registered listener.
 */
package com.fenvolio.dm.fx.confirmations.client.api.impl;

import com.fenvolio.dm.DigitalMarketsRuntimeException;
import com.fenvolio.dm.client.api.impl.service.DynamicProxyClientServiceHandlerImpl;
import com.fenvolio.dm.fx.client.marshallers.DealMarshaller;
import com.fenvolio.dm.fx.confirmations.client.api.ConfirmationListener;
import com.fenvolio.dm.fx.confirmations.client.marshallers.ConfirmationMarshaller;
import com.fenvolio.dm.fx.confirmations.client.model.Confirmation;
import com.fenvolio.dm.fx.confirmations.client.model.ConfirmationImpl;
import com.fenvolio.dm.marshaller.impl.java.JavaMarshaller;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Service handler for Confirmations and the client proxy object for it.
 */
public class ConfirmationsServiceHandler extends DynamicProxyClientServiceHandlerImpl {

    public static final String VERSION_ID = "$Id: ConfirmationsServiceHandler.java 64310 2008-04-11 04:02:51Z mjones $";

    /**
     * Also the filter in onServiceMessage: only messages whose service class name equals this
     * string are broadcast.
     */
    private static final String SERVICE_NAME = "confirmations-service";

    /**
     * Being a set, a listener added twice is held once and is gone after a single remove; the
     * order in which listeners are notified is not defined.
     */
    private HashSet confirmationListeners = new HashSet();

    /**
     * Constructs the confirmation service handler.
     */
    public ConfirmationsServiceHandler() {
        setServiceName(SERVICE_NAME);
    }

    /** {@inheritDoc} */
    public void initMarshallers() {
    	// The cast requires the cache's default marshaller to be a JavaMarshaller; any other type
    	// throws ClassCastException here.
    	JavaMarshaller genericMarshaller = (JavaMarshaller) getMarshallerCache().getDefaultMarshaller();
        genericMarshaller.registerMapping(ConfirmationImpl.NAME, ConfirmationImpl.class);

        DealMarshaller dealMarshaller = new DealMarshaller();
        ConfirmationMarshaller confirmationMarshaller = new ConfirmationMarshaller(
        		genericMarshaller, dealMarshaller);
        
        // The key matches the outer-map entry, "fx-confirmation", that
        // ConfirmationMarshaller.unmarshal reads.
        getMarshallerCache().registerUnmarshaller(confirmationMarshaller, ConfirmationImpl.NAME);
    }

    /** {@inheritDoc} */
    protected Object doInvoke(final Object[] args, final Method method) throws Throwable {
        // Dispatch goes by method name alone, and args[0] is taken as the listener; any other
        // method name throws.
        if (method.getName().equals("addConfirmationReportListener")) {
            confirmationListeners.add(args[0]);
        } else if (method.getName().equals("removeConfirmationListener")) {
            confirmationListeners.remove(args[0]);
        } else {
            throw new DigitalMarketsRuntimeException("Unknown method [" + method.getName() + "] called on "
                     + "ConfirmationsService interface.");
        }

        // Both handled interface methods are void, so the caller receives null.
        return null;
    }

    /** {@inheritDoc} */
    public void onServiceMessage(final String serviceClassName, final Object payload) {
        // Anything else, such as another service's message or a payload that is not a
        // Confirmation, is left to the superclass.
        if (getServiceName().equals(serviceClassName) && payload instanceof Confirmation) {
            broadcastReport((Confirmation) payload);
        } else {
            super.onServiceMessage(serviceClassName, payload);
        }
    }

    /**
     * Broadcasts a confirmation once a confirmation has been received for a client.
     * @param confirmation the confirmation being sent to clients
     */
    void broadcastReport(final Confirmation confirmation) {
        // Listeners run one after another on the calling thread; an exception from one propagates
        // out and the remaining listeners are not called.
        final Iterator it = confirmationListeners.iterator();
        while (it.hasNext()) {
            final ConfirmationListener listener = (ConfirmationListener) it.next();
            listener.onConfirmation(confirmation);
        }
    }
}
