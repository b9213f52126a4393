/*
 * Turns the home header reply into view calls. The JSON string is parsed once, and each named
 * array is turned back into a string and parsed by JsonUtils into a bean list. The results go to
 * the presenter's view in a fixed order: banners, major skills, relax skills, the
 * geniuses/wellworks pair, then the models/stylists pair.
 */
package com.pellemex.zuzuapp.main.presenter;

import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.main.bean.BannerBean;
import com.pellemex.zuzuapp.main.bean.RecommendBean;
import com.pellemex.zuzuapp.main.domain.HomepageSkillBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页头部结果：data 含 banners（广告）、majorSkills（主流技能）、relaxSkills（休闲技能）、
 * geniuses/wellworks（天才、佳作）、models/stylists（模特、造型师）
 */
class HomeHeaderListener implements ResultListener {
	final HomePresenterImpl presenter;

	HomeHeaderListener(HomePresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object data) {
		try {
			// data must be the raw JSON string. getJSONArray throws JSONException for a missing or
			// non-array key, which jumps to the catch: sections already passed to the view stay
			// shown and the later ones are skipped.
			JSONObject header = new JSONObject((String) data);
			presenter.view.showBanners(JsonUtils.parseArray(
					header.getJSONArray("banners").toString(), BannerBean[].class));
			presenter.view.showSkills(JsonUtils.parseArray(
					header.getJSONArray("majorSkills").toString(), HomepageSkillBean[].class));
			presenter.view.showMoreSkills(JsonUtils.parseArray(
					header.getJSONArray("relaxSkills").toString(), HomepageSkillBean[].class));
			presenter.view.showRecommendPage(
					JsonUtils.parseArray(header.getJSONArray("geniuses").toString(), RecommendBean[].class),
					JsonUtils.parseArray(header.getJSONArray("wellworks").toString(), RecommendBean[].class));
			presenter.view.showRecommends(
					JsonUtils.parseArray(header.getJSONArray("models").toString(), RecommendBean[].class),
					JsonUtils.parseArray(header.getJSONArray("stylists").toString(), RecommendBean[].class));
		} catch (JSONException e) {
			e.printStackTrace();
			presenter.view.showMessage("json数据处理异常");
		}
	}

	@Override
	public void onFailure(Object data) {
		// The failure payload is cast to String and shown as it is.
		presenter.view.showMessage((String) data);
	}
}
