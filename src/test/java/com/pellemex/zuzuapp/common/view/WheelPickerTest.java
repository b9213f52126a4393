/*
 * Checks DialogHelper's wheel dialogs by dragging each WheelView with synthetic touches instead of
 * setting it, so the confirmed value is the one the gesture produced. dragTo presses low on the
 * wheel and moves up 4 pixels per event until the wheel reports the wanted index, then lifts and
 * asserts that index. The tests then confirm the dialog and read what the screen shows.
 */
package com.pellemex.zuzuapp.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.publish.RentFragment;
import com.pellemex.zuzuapp.personal.activity.EditData;
import com.pellemex.zuzuapp.personal.view.PersonalRentItem;
import com.pellemex.zuzuapp.personal.view.PersonalSettingItem;
import com.pellemex.zuzuapp.view.wheelview.WheelView;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wheel pickers of DialogHelper: the value that reaches the screen's callback is the one the wheels
 * were dragged to and show.
 */
public class WheelPickerTest extends AppTest {

	/** The schedule wheel of a per-order listing. */
	@Test
	public void theScheduleDraggedToIsTheOneTheRentFormTakes() {
		logIn("13800138203", "Lily");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_table_rent).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The rent tab's fragment is found by type among the manager's fragments; it stays null if
		// the tab did not add it.
		RentFragment rent = null;
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof RentFragment)
				rent = (RentFragment) f;
		PersonalRentItem schedule = rent.getView().findViewById(R.id.item_rent_setting);

		schedule.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Index 3 on the schedule wheel is the entry the form later shows as 30分钟.
		dragTo(dialog.findViewById(R.id.dialog_schedule_wheelview), 3);
		dialog.findViewById(R.id.dialog_schedule_confirm).performClick();

		assertEquals("30分钟", schedule.getPrice());
	}

	/** The birthday picker; a day the new month lacks goes back to the 1st, as the wheel shows. */
	@Test
	public void theBirthdayReportedIsTheDateTheWheelsShow() {
		logIn("13800138204", "Lily");
		EditData edit = Robolectric.buildActivity(EditData.class).setup().get();
		PersonalSettingItem birthday = edit.findViewById(R.id.personal_setting_age);

		birthday.performClick();
		// The picker dialog is taken from the screen's helper field, since the tap opens it there.
		Dialog dialog = edit.loadingDialog.dateDialog; // preset to 1990-1-1
		WheelView year = dialog.findViewById(R.id.datepick_view_year);
		WheelView month = dialog.findViewById(R.id.datepick_view_month);
		WheelView day = dialog.findViewById(R.id.datepick_view_day);
		// Index 42 is the year 1992, so the year wheel starts at 1950.
		dragTo(year, 1992 - 1950);
		dragTo(month, 2); // March
		dragTo(day, 30); // the 31st
		// Changing the month after the day was set rebuilds the day wheel for April, which has no
		// index 30; the reported date shows the day fell back to the 1st.
		dragTo(month, 3); // April, which has 30 days
		dialog.findViewById(R.id.dialog_datepick_sure).performClick();

		assertEquals("1992-04-01", birthday.getText());
	}

	/** Drags the wheel up, a few pixels at a time, until it shows the item at this index. */
	private static void dragTo(WheelView wheel, int index) {
		// Each move goes 4 pixels up from 1000, so after n moves y is 1000 - 4n.
		float y = 1000;
		touch(wheel, MotionEvent.ACTION_DOWN, y);
		// The cap of 5000 moves ends the loop if the wheel never reaches the index, and the
		// assertion below then fails.
		for (int i = 0; i < 5000 && wheel.getCurrentItem() != index; i++)
			touch(wheel, MotionEvent.ACTION_MOVE, y -= 4);
		touch(wheel, MotionEvent.ACTION_UP, y);
		assertEquals(index, wheel.getCurrentItem());
	}

	private static void touch(View v, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// x is fixed at 10, inside the wheel; only y changes.
		MotionEvent ev = MotionEvent.obtain(now, now, action, 10, y, 0);
		v.dispatchTouchEvent(ev);
		ev.recycle();
	}
}
