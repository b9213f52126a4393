/*
 * Checks crash logging and the upload on the next start. Before each test, external storage is
 * mounted and AppStorage's folders are pointed at the storage root. HTTP is routed through the
 * test server as a proxy. The crash handler must write the stack trace and device info to the log
 * file and kill the process. A later MainActivity start must upload that log under a timestamped
 * key and delete it, while leaving a file of 1 MB untouched. The default uncaught handler and the
 * proxy properties are restored after each test.
 */
package com.pellemex.zuzuapp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.main.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** A crash is written to the log file, which the next start uploads to OSS and then deletes. */
public class CrashLogTest extends AppTest {

	/**
	 * The default uncaught-exception handler in place before the test, saved so restore can put it
	 * back.
	 */
	private Thread.UncaughtExceptionHandler before;

	@Before
	public void phoneWithStorage() throws Exception {
		before = Thread.getDefaultUncaughtExceptionHandler();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// AppStorage keeps the folders it found when first loaded; this test's storage root is new
		for (String dir : new String[] { "tempDir", "logDir" }) {
			Field f = AppStorage.class.getDeclaredField(dir);
			f.setAccessible(true);
			// Both folders are set to this test's external storage root.
			f.set(null, Environment.getExternalStorageDirectory());
		}
		// the OSS SDK sends to its fixed endpoint: through this proxy it reaches the replacement server
		URI base = URI.create(server.baseUrl());
		System.setProperty("http.proxyHost", base.getHost());
		System.setProperty("http.proxyPort", String.valueOf(base.getPort()));
	}

	@After
	public void restore() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// The saved handler goes back so later tests are not affected by any change made during
		// this one.
		Thread.setDefaultUncaughtExceptionHandler(before);
	}

	@Test
	public void aCrashIsLoggedAndTheLogUploadedAtTheNextStart() throws Exception {
		new CrashHandler(RuntimeEnvironment.getApplication()).uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom"));
		// Handling the crash kills the current process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		File log = new File(AppStorage.getLogFilePath());
		String trace = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		// The trace starts with the exception's own line, followed by device and version info.
		assertTrue(trace.startsWith("java.lang.IllegalStateException: boom"));
		assertTrue(trace.contains("Android.MODEL(") && trace.contains("VERSIONCODE(1.0)"));
		// a log of 1 MB or more stays on the phone
		File big = new File(Environment.getExternalStorageDirectory(), "big.log");
		Files.write(big.toPath(), new byte[1048576]);

		Robolectric.buildActivity(MainActivity.class).setup();
		// Starting the main screen uploads the log and then deletes it, so the log's disappearance
		// marks the upload as done.
		waitUntil(() -> !log.exists());

		List<String> keys;
		synchronized (server) {
			// The key list is read while holding the server's lock.
			keys = server.objects.keySet().stream().filter(k -> k.startsWith("/log/")).collect(Collectors.toList());
		}
		assertEquals(1, keys.size());
		// The key is /log/android/zuzu_ followed by a 14-digit stamp and .log.
		assertTrue(keys.get(0).matches("/log/android/zuzu_\\d{14}\\.log"));
		// The uploaded bytes equal the trace read from the file before the upload.
		assertEquals(trace, new String(server.object(keys.get(0)).data, StandardCharsets.UTF_8));
		assertTrue(big.exists());
	}
}
