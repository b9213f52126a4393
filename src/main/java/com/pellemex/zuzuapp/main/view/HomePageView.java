/*
 * Declares the callbacks a home page screen implements to receive loaded content (recommends,
 * banners, users, skills) and to toggle its message, refresh, empty and loading indicators.
 */
package com.pellemex.zuzuapp.main.view;

import com.pellemex.zuzuapp.main.bean.BannerBean;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;
import com.pellemex.zuzuapp.main.bean.RecommendBean;
import com.pellemex.zuzuapp.main.domain.HomepageSkillBean;

import java.util.List;

public interface HomePageView {
    /**
     * Both recommend callbacks take the same pair of RecommendBean lists, files and fileCounts.
     */
    void showRecommends(List<RecommendBean> files, List<RecommendBean> fileCounts);
    void showRecommendPage(List<RecommendBean> files, List<RecommendBean> fileCounts);

    void showBanners(List<BannerBean> beans);

    /**
     * The count arrives as its own argument, so it need not equal users.size().
     */
    void showUsers(List<HomePageUserBean> users,int cnt);

    void showSkills(List<HomepageSkillBean> skillBeans);
    
    void showMoreSkills(List<HomepageSkillBean> skillBeans);

    /**
     * 显示消息提示
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 设置下拉刷新图标
     *
     * @param isRefreshing
     */
    void setRefreshing(boolean isRefreshing);
    /**
     * 加载结果提示
     */
    void showEmpty();
    /**
     * 设置Loading
     *
     * @param isLoading
     */
    void setLoading(boolean isLoading);

	void hideLoading();
}
