/*
 * Replacement for the ksoap2 library in this build: an answer element holding only text; its
 * toString is that text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
