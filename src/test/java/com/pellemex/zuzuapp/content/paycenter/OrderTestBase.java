/*
 * Gives the pay tests an account seeded on the server with a wallet balance and a pay password.
 * The login then runs through the real phone login screen, so the app loads that account as its
 * login user. The account must be created before the login screen submits, because login reads it
 * from the server.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** Base of the booking and order tests: a login whose account already has a wallet balance and pay password. */
public abstract class OrderTestBase extends AppTest {

	/** Creates an account with this balance (cents) and pay password, then logs in through the login screen. */
	protected static ZuzuServer.User logInWithWallet(String phone, String nickname, int balance, String payPwd) {
		// The account password is the same "secret1" that is typed into the login screen below.
		ZuzuServer.User user = server.createUser(phone, "secret1", nickname);
		user.balance = balance;
		// payPwd may be null; PayCashTest uses null for an account with no pay password.
		user.payPwd = payPwd;
		PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phonelogin_edit_phone)).setText(phone);
		((EditText) login.findViewById(R.id.phonelogin_edit_pwd)).setText("secret1");
		login.findViewById(R.id.login_btn_login).performClick();
		// Login completes asynchronously; a non-null login user means the app has the account's
		// data.
		waitUntil(() -> GlobalApplication.getInstance().getLoginUser() != null);
		return user;
	}
}
