/*
 * Replacement for the ksoap2 library in this build: a SOAP envelope holding the outgoing body
 * (bodyOut) and, after HttpTransportSE.call, the answer's body (bodyIn). Only SOAP 1.1 is spoken.
 */
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;

	public Object bodyIn;
	public Object bodyOut;
	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
