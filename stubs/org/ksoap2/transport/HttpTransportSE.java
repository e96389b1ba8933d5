/*
 * Replacement for the ksoap2 library in this build: posts a SOAP 1.1 envelope over
 * HttpURLConnection and reads the answer. The request is
 *   <?xml version="1.0" encoding="utf-8"?><v:Envelope xmlns:v="http://schemas.xmlsoap.org/soap/envelope/">
 *   <v:Body><n0:METHOD xmlns:n0="NAMESPACE"><PARAM>text</PARAM>...</n0:METHOD></v:Body></v:Envelope>
 * (one line) with Content-Type "text/xml; charset=utf-8" and SOAPAction: "<soapAction>". The first
 * element in the answer's Body becomes envelope.bodyIn, a SoapObject whose properties are its child
 * elements (SoapPrimitive for text-only ones); a Fault becomes a SoapFault, stored and thrown.
 */
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = createRequest((SoapObject) envelope.bodyOut).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		Object body = null;
		int status;
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			out.write(request);
			out.close();
			status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in != null) {
				try {
					body = parseBody(in);
				} catch (XmlPullParserException e) {
					if (status < 400) {
						throw e;
					}
				} finally {
					in.close();
				}
			}
		} finally {
			connection.disconnect();
		}
		if (body instanceof SoapFault) {
			envelope.bodyIn = body;
			throw (SoapFault) body;
		}
		if (status >= 400 || body == null) {
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
		envelope.bodyIn = body;
	}

	private static String createRequest(SoapObject method) {
		StringBuilder xml = new StringBuilder();
		// Only the v prefix is declared and no Header is written, whereas ksoap2's own envelope
		// also declares its i, d and c prefixes (schema instance, schema and SOAP encoding) and
		// always writes an empty v:Header ahead of v:Body.
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\"").append(ENV)
				.append("\"><v:Body><n0:").append(method.getName()).append(" xmlns:n0=\"");
		escape(xml, method.getNamespace(), true);
		xml.append("\">");
		for (int i = 0; i < method.getPropertyCount(); i++) {
			String name = method.getPropertyName(i);
			Object value = method.getProperty(i);
			xml.append('<').append(name).append('>');
			escape(xml, value == null ? "" : value.toString(), false);
			xml.append("</").append(name).append('>');
		}
		xml.append("</n0:").append(method.getName()).append("></v:Body></v:Envelope>");
		return xml.toString();
	}

	/** Escapes &, < and > (and " inside an attribute value). */
	private static void escape(StringBuilder xml, String text, boolean attribute) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				xml.append("&amp;");
				break;
			case '<':
				xml.append("&lt;");
				break;
			case '>':
				xml.append("&gt;");
				break;
			case '"':
				xml.append(attribute ? "&quot;" : "\"");
				break;
			default:
				xml.append(c);
			}
		}
	}

	/** Returns the Body's first element (a SoapObject or SoapFault), or null when Body is empty. */
	private static Object parseBody(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
				if (parser.nextTag() != XmlPullParser.START_TAG) {
					return null;
				}
				boolean fault = "Fault".equals(parser.getName());
				SoapObject element = (SoapObject) readElement(parser, true);
				return fault ? toFault(element) : element;
			}
		}
		throw new XmlPullParserException("SOAP answer without Body");
	}

	private static Object readElement(XmlPullParser parser, boolean asObject)
			throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String elementName = parser.getName();
		SoapObject object = asObject ? new SoapObject(namespace, elementName) : null;
		boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"));
		StringBuilder text = new StringBuilder();
		for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
			if (type == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new SoapObject(namespace, elementName);
				}
				String name = parser.getName();
				object.addProperty(name, readElement(parser, false));
			} else if (type == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (type == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("SOAP answer ends inside an element");
			}
		}
		if (object != null) {
			return object;
		}
		return nil ? null : new SoapPrimitive(text.toString());
	}

	private static SoapFault toFault(SoapObject fault) {
		String code = null;
		String message = null;
		for (int i = 0; i < fault.getPropertyCount(); i++) {
			Object value = fault.getProperty(i);
			if ("faultcode".equals(fault.getPropertyName(i)) && value != null) {
				code = value.toString();
			} else if ("faultstring".equals(fault.getPropertyName(i)) && value != null) {
				message = value.toString();
			}
		}
		return new SoapFault(code, message);
	}
}
