package com.pellemex.zuzuapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zuzuserver.ZuzuServer;

/**
 * Base of the job tests: the replacement server on a free port, the setting that points the app's HTTP
 * client at it, and a fresh process state of the app for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTest.FreshProcessApplication.class)
public abstract class AppTest {

	protected static ZuzuServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ZuzuServer();
		System.setProperty("zuzu.server", server.start());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("zuzu.server");
	}

	/** Runs the main looper until the condition holds (HTTP callbacks arrive from background threads). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached in time");
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * The app as a new process starts it: the app's singletons, which outlive one test in the same
	 * class loader, are dropped before GlobalApplication.onCreate runs.
	 */
	public static class FreshProcessApplication extends GlobalApplication {
		@Override
		public void onCreate() {
			reset("com.pellemex.zuzuapp.database.DbManager", "instance");
			reset("com.pellemex.zuzuapp.database.CityDao", "instance");
			reset("com.pellemex.zuzuapp.database.IndustryDao", "instance");
			reset("com.pellemex.zuzuapp.database.ConversitionDao", "instance");
			reset("com.pellemex.zuzuapp.database.PositionDao", "instance");
			reset("com.pellemex.zuzuapp.common.utils.PreferenceStore", "instance", "prefs");
			reset("com.pellemex.zuzuapp.common.utils.AppDataCache", "cityNames", "industries", "friends",
					"conversitions", "blacklist");
			super.onCreate();
		}

		private static void reset(String className, String... fields) {
			try {
				Class<?> c = Class.forName(className);
				for (String name : fields) {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, null);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
