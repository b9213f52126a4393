/*
 * Opens the profile-image viewer with an intent built from a server user's image list, then checks
 * the position counter, deletion and the list handed back. The viewer takes the images as a JSON
 * string, a zero-based current index and a type. Type 0 is the owner's view; with type 1 the
 * delete button is hidden.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Viewing my profile images and deleting one. */
public class ProfileImagesTest extends AppTest {

	/**
	 * Serialises u.images, each entry being {id, url}, into a JSON array of imgUrl/imgId objects;
	 * a comma is added only once the builder holds more than the opening bracket, so two images
	 * give [{...},{...}].
	 */
	private static Intent viewer(ZuzuServer.User u, int currNum, int type) {
		StringBuilder json = new StringBuilder("[");
		for (Object[] img : u.images)
			json.append(json.length() > 1 ? "," : "").append("{\"imgUrl\":\"").append(img[1]).append("\",\"imgId\":").append(img[0]).append('}');
		return new Intent().putExtra("imgList", json.append(']').toString()).putExtra("currNum", currNum).putExtra("type", type);
	}

	@Test
	public void deletingTheLastImageRemovesItOnTheServerAndReturnsTheRest() throws Exception {
		ZuzuServer.User me = logIn("13900000066", "形象");
		me.images.add(new Object[] { 501, server.baseUrl() + "/static/a.png" });
		me.images.add(new Object[] { 502, server.baseUrl() + "/static/b.png" });
		// currNum 1 opens on the second of two images, shown as "(2/2)"; deleting it leaves image
		// 501 on the server and the counter at "(1/1)".
		UserInfoImgDetail detail = Robolectric.buildActivity(UserInfoImgDetail.class, viewer(me, 1, 0)).setup().get();
		TextView number = detail.findViewById(R.id.userimgdetail_text_num);
		assertEquals("(2/2)", number.getText().toString());

		detail.findViewById(R.id.userimgdetail_img_delete).performClick();
		waitUntil(() -> "图片删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, me.images.size());
		assertEquals(501, me.images.get(0)[0]);
		assertEquals("(1/1)", number.getText().toString());

		// Leaving through the back button returns RESULT_OK with the remaining images as imgList
		// JSON, holding only id 501.
		detail.findViewById(R.id.userimgdetail_img_back).performClick();
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		JSONArray left = new JSONArray(shadowOf(detail).getResultIntent().getStringExtra("imgList"));
		assertEquals(1, left.length());
		assertEquals(501, left.getJSONObject(0).getInt("imgId"));
	}

	@Test
	public void anotherUsersImagesOpenReadOnly() {
		ZuzuServer.User other = server.createUser("13900000166", "secret1", "别人");
		other.images.add(new Object[] { 601, server.baseUrl() + "/static/c.png" });
		UserInfoImgDetail detail = Robolectric.buildActivity(UserInfoImgDetail.class, viewer(other, 0, 1)).setup().get();
		assertEquals(View.GONE, detail.findViewById(R.id.userimgdetail_img_delete).getVisibility());
		assertEquals("(1/1)", ((TextView) detail.findViewById(R.id.userimgdetail_text_num)).getText().toString());
	}
}
