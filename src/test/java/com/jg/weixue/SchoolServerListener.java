package com.jg.weixue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import server.SchoolServer;

/**
 * Starts the stand-in school server before any test runs, in a JVM of its own: Robolectric puts its own
 * TLS provider into the test JVM, under which the server's HTTPS side can't run.
 */
public class SchoolServerListener extends RunListener {
	private Process server;

	@Override
	public void testRunStarted(Description description) throws Exception {
		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.add("-cp");
		command.add(location(SchoolServer.class) + File.pathSeparator + location(com.google.gson.Gson.class));
		for (String name : new String[] {"school.port", "school.sslport", "school.seed", "school.keystore.dir"}) {
			if (System.getProperty(name) != null) {
				command.add("-D" + name + "=" + System.getProperty(name));
			}
		}
		command.add(SchoolServer.class.getName());
		// its log (passwords it "sends to the phone" among it) goes to server.log beside its keys
		File keys = new File(System.getProperty("school.keystore.dir", "target/school-server"));
		keys.mkdirs();
		server = new ProcessBuilder(command).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(keys, "server.log"))).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		int port = Integer.getInteger("school.sslport", 443);
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end && server.isAlive()) {
			try (Socket socket = new Socket()) {
				socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
				return;
			} catch (Exception notYet) {
				Thread.sleep(200);
			}
		}
	}

	@Override
	public void testRunFinished(Result result) {
		server.destroy();
	}

	private static String location(Class<?> type) throws Exception {
		return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}
}
