package com.pellemex.zuzuapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		// the chat service keeps its conversations beside the server: both start empty
		Field conversations = com.hyphenate.chat.EMChatManager.class.getDeclaredField("conversations");
		conversations.setAccessible(true);
		((java.util.Map<?, ?>) conversations.get(null)).clear();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("zuzu.server");
	}

	private Thread.UncaughtExceptionHandler defaultHandler;

	@Before
	public void keepDefaultHandler() {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/** Lets no request of this test answer into the next one, and drops the crash handler the app set. */
	@After
	public void settle() {
		waitForRequests();
		Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		server.failures.clear();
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
	 * Runs the main looper until every request the app has sent is answered and its callback has run
	 * (including the requests those callbacks send in turn): for checks that something did not happen.
	 */
	protected static void waitForRequests() {
		BooleanSupplier quiet = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "HttpUtils".equals(t.getName()));
		do {
			waitUntil(quiet);
			shadowOf(Looper.getMainLooper()).idle();
		} while (!quiet.getAsBoolean());
	}

	/** Runs the steps with the network gone, so that every request they send fails to connect. */
	protected static void withoutNetwork(Runnable steps) {
		String base = System.getProperty("zuzu.server");
		System.setProperty("zuzu.server", "http://127.0.0.1:1");
		try {
			steps.run();
			waitForRequests();
		} finally {
			System.setProperty("zuzu.server", base);
		}
	}

	/** The view under root (or root) that shows this text, or null: for views built in code, without ids. */
	protected static android.view.View viewWithText(android.view.View root, String text) {
		if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()))
			return root;
		if (root instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				android.view.View found = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/**
	 * Creates an account on the server and logs in with it through the login screen, as a user does.
	 * Returns the server's record of the user.
	 */
	protected static ZuzuServer.User logIn(String phone, String nickname) {
		return logIn(server.createUser(phone, "secret1", nickname));
	}

	/** Logs in through the login screen as this server user, whose password is "secret1". */
	protected static ZuzuServer.User logIn(ZuzuServer.User user) {
		String phone = user.phone;
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phonelogin_edit_phone)).setText(phone);
		((EditText) login.findViewById(R.id.phonelogin_edit_pwd)).setText("secret1");
		login.findViewById(R.id.login_btn_login).performClick();
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);
		return user;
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
			reset("com.pellemex.zuzuapp.chat.ChatManager", "instance");
			reset("com.pellemex.zuzuapp.chat.preference.ChatPreferences", "instance");
			com.hyphenate.chat.EMClient.getInstance().logout(true, null);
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
