// Stand-in for the platform client framework's service handler base, which can't be had here.
package com.fenvolio.dm.client.api.impl.service;

import com.fenvolio.dm.marshaller.MarshallerCache;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.logging.Logger;

/**
 * Handler behind a service's dynamic proxy: each call on the proxy goes to doInvoke, and the
 * framework delivers each unmarshalled server message to onServiceMessage.
 */
public abstract class DynamicProxyClientServiceHandlerImpl implements InvocationHandler {

	private static final Logger LOG = Logger.getLogger(DynamicProxyClientServiceHandlerImpl.class.getName());

	private final MarshallerCache marshallerCache = new MarshallerCache();

	private String serviceName;

	/** {@inheritDoc} */
	public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
		return doInvoke(args, method);
	}

	/**
	 * Carries out a call on the service proxy.
	 *
	 * @param args the call's arguments
	 * @param method the method called
	 * @return what the call returns
	 * @throws Throwable what the call throws
	 */
	protected abstract Object doInvoke(Object[] args, Method method) throws Throwable;

	/**
	 * Registers the service's unmarshallers with the marshaller cache.
	 */
	public abstract void initMarshallers();

	/**
	 * Logs a message that no subclass handled.
	 *
	 * @param serviceClassName the service that the message is for
	 * @param payload the unmarshalled message
	 */
	public void onServiceMessage(final String serviceClassName, final Object payload) {
		LOG.info("Message not handled [service=" + serviceClassName + ", payload=" + payload + "]");
	}

	/**
	 * @return this handler's marshaller cache
	 */
	public MarshallerCache getMarshallerCache() {
		return marshallerCache;
	}

	/**
	 * @return the service's name
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName the service's name
	 */
	public void setServiceName(final String serviceName) {
		this.serviceName = serviceName;
	}
}
