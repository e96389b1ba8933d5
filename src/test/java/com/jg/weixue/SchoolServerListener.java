package com.jg.weixue;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.SchoolServer;

/** Starts the stand-in school server in the test JVM (outside Robolectric's sandbox) before any test runs. */
public class SchoolServerListener extends RunListener {
	@Override
	public void testRunStarted(Description description) throws Exception {
		SchoolServer.start();
	}
}
