/*
 * Replacement for the ksoap2 library in this build: the envelope whose outgoing body is a
 * SoapObject. dotNet is kept as the callers set it; the wire format is the same either way.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
