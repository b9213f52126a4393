/*
 * Covers the own-profile screen: data shown from the server user, and the media strip whose tiles
 * are head photo, video and profile images. openProfile builds the screen and waits for its
 * loading dialog to close. tile forces a layout of the strip so that view holders exist. Uploads
 * are driven by feeding a cache file back as the album pick's result, and each test then waits
 * until the server record and the screen's imgList agree.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** My own profile page and its media strip (head photo, video, profile images). */
public class MyProfileTest extends AppTest {

	private static MyPersonlPrwInfo openProfile() {
		MyPersonlPrwInfo profile = Robolectric.buildActivity(MyPersonlPrwInfo.class).setup().get();
		// The latest dialog right after setup is the loading one. It is captured before waiting so
		// that a later dialog cannot be mistaken for it.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitUntil(() -> !loading.isShowing());
		return profile;
	}

	/** The tile at a position of the media strip (0 head photo, 1 video, 2.. profile images). */
	private static RecyclerView.ViewHolder tile(MyPersonlPrwInfo profile, int position) {
		RecyclerView strip = profile.findViewById(R.id.userinfo_img);
		// A RecyclerView binds view holders only during layout, and nothing lays it out here.
		// Without this measure and layout, findViewHolderForAdapterPosition returns null. Doing it
		// on every call also picks up tiles rebound after the data changed.
		strip.measure(2000, 400);
		strip.layout(0, 0, 2000, 400);
		return strip.findViewHolderForAdapterPosition(position);
	}

	@Test
	public void theProfileShowsMyDataAndAProfileImageIsUploadedFromTheAlbum() throws Exception {
		ZuzuServer.User me = logIn("13900000063", "主页");
		me.area = 2;
		me.height = 175;
		me.introduction = "爱好摄影";
		MyPersonlPrwInfo profile = openProfile();
		assertEquals("主页", ((TextView) profile.findViewById(R.id.tv_marks_nickname)).getText().toString());
		// The number shown is 100000 plus the user id, so a user with id 7 would see "租号：100007".
		assertEquals("租号：" + (100000 + me.id), ((TextView) profile.findViewById(R.id.userinfo_text_zuzuid)).getText().toString());
		assertEquals("上海", ((PersonlItemView) profile.findViewById(R.id.item_city)).getOperator());
		assertEquals("175cm", ((PersonlItemView) profile.findViewById(R.id.item_heigh)).getOperator());
		assertEquals("爱好摄影", ((TextView) profile.findViewById(R.id.tv_sign)).getText().toString());

		// Position 2 is the first profile-image slot; with no images stored yet it is the upload
		// tile.
		TextView upload = tile(profile, 2).itemView.findViewById(R.id.userinfo_item_text);
		assertEquals("上传图片", upload.getText().toString());
		upload.performClick();
		// In this chooser the third option leads to the album pick checked next.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectvideo_text_item3).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "look.jpg");
		Files.write(photo.toPath(), new byte[] { 3, 1, 4 });
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		// Each server image is an Object[] of image id and URL. The wait holds until one upload is
		// stored and tile 2 carries that image's id.
		waitUntil(() -> me.images.size() == 1 && profile.imgList.get(2).getImgId() == (Integer) me.images.get(0)[0]);
		String url = (String) me.images.get(0)[1];
		assertArrayEquals(new byte[] { 3, 1, 4 }, server.object(url.substring(server.baseUrl().length())).data);

		// tapping the new image opens the image viewer on it
		tile(profile, 2).itemView.findViewById(R.id.userinfo_item_img).performClick();
		ShadowActivity.IntentForResult view = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(UserInfoImgDetail.class.getName(), view.intent.getComponent().getClassName());
		assertEquals(9, view.requestCode);
		JSONArray shown = new JSONArray(view.intent.getStringExtra("imgList"));
		assertEquals(url, shown.getJSONObject(0).getString("imgUrl"));
	}

	@Test
	public void atMostEightProfileImagesCanBeUploaded() {
		ZuzuServer.User me = logIn("13900000163", "满了");
		// Eight stored images reach the limit that the toast below reports.
		for (int i = 0; i < 8; i++)
			me.images.add(new Object[] { 700 + i, server.baseUrl() + "/static/p" + i + ".png" });
		MyPersonlPrwInfo profile = openProfile();
		// Clears intents started during setup so that the null check below covers only the tap.
		shadowOf(profile).clearNextStartedActivities();
		tile(profile, 2).itemView.findViewById(R.id.userinfo_item_text).performClick();
		assertEquals("最多上传8张个人形象图", ShadowToast.getTextOfLatestToast());
		// picDialog stays null because the chooser is never created once the limit is reached.
		assertNull(profile.picDialog);
		assertNull(shadowOf(profile).getNextStartedActivity());
	}

	@Test
	public void editingMyDataReloadsTheProfile() {
		ZuzuServer.User me = logIn("13900000263", "旧名");
		MyPersonlPrwInfo profile = openProfile();
		profile.findViewById(R.id.buiness_table_edit).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(EditData.class.getName(), edit.intent.getComponent().getClassName());

		// The edit screen is never run, so the server record is changed here. The OK result with
		// update true then has to make the profile fetch the new nickname.
		me.nickname = "新名"; // as the edit screen saved it
		shadowOf(profile).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("update", true));
		TextView nickname = profile.findViewById(R.id.tv_marks_nickname);
		waitUntil(() -> "新名".equals(nickname.getText().toString()));
	}

	@Test
	public void anUploadedVideoCanBeDeletedFromTheVideoTile() {
		ZuzuServer.User me = logIn("13900000363", "视频");
		me.videoUrl = server.baseUrl() + "/files/video/1_v.mp4";
		me.videoName = "v.mp4";
		me.videoImg = server.baseUrl() + "/static/v.png";
		MyPersonlPrwInfo profile = openProfile();
		assertEquals(me.videoImg, profile.imgList.get(1).getImgUrl());

		tile(profile, 1).itemView.findViewById(R.id.userinfo_item_text).performClick();
		Dialog edit = ShadowDialog.getLatestDialog();
		// With a video present, the third option of the video tile's chooser reads "删除" and
		// deletes it.
		assertEquals("删除", ((TextView) edit.findViewById(R.id.dialog_selectvideo_text_item3)).getText().toString());
		edit.findViewById(R.id.dialog_selectvideo_text_item3).performClick();

		waitUntil(() -> "视频删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The delete must clear the server's videoUrl and also empty tile 1's URL on screen.
		assertNull(me.videoUrl);
		assertNull(profile.imgList.get(1).getImgUrl());
	}

	@Test
	public void theHeadPhotoTileChangesMyAvatar() throws Exception {
		ZuzuServer.User me = logIn("13900000463", "换头像");
		MyPersonlPrwInfo profile = openProfile();
		TextView edit = tile(profile, 0).itemView.findViewById(R.id.userinfo_item_text);
		assertEquals("编辑头像", edit.getText().toString());
		edit.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectvideo_text_item3).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
		Files.write(photo.toPath(), new byte[] { 2, 7, 1 });
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		// The new URL must lie under /files/head/ and be shown on tile 0. The login user held by
		// GlobalApplication must be updated to it as well.
		waitUntil(() -> me.headPhotoUrl.contains("/files/head/") && me.headPhotoUrl.equals(profile.imgList.get(0).getImgUrl()));
		assertEquals(me.headPhotoUrl, GlobalApplication.getInstance().getLoginUser().getHeadPhotoUrl());
		assertArrayEquals(new byte[] { 2, 7, 1 }, server.object(me.headPhotoUrl.substring(server.baseUrl().length())).data);
	}
}
