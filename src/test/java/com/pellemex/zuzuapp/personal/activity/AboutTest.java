/*
 * Opens the about screen from the settings list and checks that its version line repeats the
 * versionName the package manager reports.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** "关于我们" in the settings shows the installed version. */
public class AboutTest extends AppTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the settings screen sizes its folders there
	}

	@Test
	public void aboutUsShowsTheInstalledVersion() throws Exception {
		// Position 3 of the settings list is the "关于我们" row.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((ListView) settings.findViewById(R.id.setting_lv)).performItemClick(null, 3, 3);
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
		// The about screen is built from the started intent, as the settings screen would launch
		// it.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();

		String versionName = about.getPackageManager().getPackageInfo("com.weiyao.zuzuapp", 0).versionName;
		assertNotNull(versionName);
		// The label is the prefix "版本号:V" followed directly by versionName.
		assertEquals("版本号:V" + versionName, ((TextView) about.findViewById(R.id.about_text_versioninfo)).getText().toString());
	}
}
