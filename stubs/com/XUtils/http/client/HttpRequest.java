// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the request methods.
package com.XUtils.http.client;

public final class HttpRequest {

	public enum HttpMethod { GET, POST }

	private HttpRequest() { }
}
