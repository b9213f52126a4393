/*
 * Holds process-wide static lookup data for the app. City and industry names are read from the
 * local database, with a network request as a fallback when a table comes back empty. Friend,
 * blacklist and conversation data are kept in memory and keyed by user name or chat id. initData
 * must run before getIndustryName, getSubIndustries or getIndustryId, because those methods
 * iterate the industries list directly. CityListCallback and IndustryListCallback in this package
 * assign the package-private cityNames and industries fields after a successful download.
 */
package com.pellemex.zuzuapp.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.domain.ConversitionBean;
import com.pellemex.zuzuapp.common.domain.IndustryBean;
import com.pellemex.zuzuapp.database.CityDao;
import com.pellemex.zuzuapp.database.ConversitionDao;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.database.IndustryDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class AppDataCache {

	/**
	 * Package-private so CityListCallback can replace it with the database map after a download.
	 * It is null until loadCities has run.
	 */
	static Map<Integer, String> cityNames;

	/**
	 * Package-private so IndustryListCallback can reassign it. It is null until loadIndustries or
	 * setIndustries has run.
	 */
	static List<IndustryBean> industries;
	
	private static String TAG="GlobelData";

	private static int cityId=0;
	
	private static List<String> friends;
	
	/**
	 * Keyed by chat id. It stays null until initConversitions runs with a logged-in user, and
	 * getConversition returns null in that state.
	 */
	private static  Map<String, ConversitionBean> conversitions;
	
	private static List<String> blacklist;
	
	/**
	 * Filled once by the static block below. getConstellations returns this same map, so callers
	 * share it with this class.
	 */
	private static Map<String, String> constellations=new HashMap<String, String> (); 
	
	public static Map<String, Integer> areaIds=new HashMap<String, Integer>();
	
	private static Map<Integer, String> levelNames;
	
	public static ConversitionBean getConversition(String userChatId) {
		return conversitions == null ? null : conversitions.get(userChatId);
	}
	
	/**
	 * 根据城市ID查询城市名称
	 * 
	 * @param cityId
	 * @return
	 */
	public static String getCityName(int cityId) {
		// A null map yields an empty string, but a loaded map yields null for an unknown id, so
		// callers can see either value.
		return cityNames == null ? "" : cityNames.get(cityId);
	}

	/**
	 * 加载黑名单列表
	 */
	public static void loadBlacklist() {
		// A new empty list replaces the old one before the request is sent, so isBlacklisted
		// returns false for everyone until the list gains entries.
		blacklist=new ArrayList<String>();
		NetUtils.requestBlackList(blacklist);
	}
	
	/**
	 * 初始化手机聊天联系人信息
	 * 
	 * @param context
	 */
	public static void initConversitions(Context context){
		Log.e(TAG, "initConversition");
		// An id of 0 is treated as no logged-in user. In that case conversitions keeps whatever
		// value it had before, possibly null.
		if(GlobalApplication.getInstance().getLoginUser().get_id()!=0){
			ConversitionDao dao=ConversitionDao.getInstance(DbManager.getInstance(context));
			dao.createTable();
			conversitions=dao.getConversitionsByUser(
					GlobalApplication.getInstance().getLoginUser().get_id());
			Log.e(TAG, "聊天联系人信息-->"+conversitions.size());
		}
	}
	
	/**
	 * 设置行业
	 * 
	 * @param db
	 */
	public static void setIndustries(IndustryDao db) {
		industries = db.getAllIndustries();
	}
	
	public static void saveConversition(ConversitionBean conversition,Context context){
		if(conversition!=null){
			// A bean is added to memory only when the cache exists and has no entry for that chat
			// id, so an existing in-memory bean is never replaced. The database save below runs in
			// every non-null case.
			if(conversitions!=null && conversitions.get(conversition.getChatId())==null){
				conversitions.put(conversition.getChatId(), conversition);
			}
			ConversitionDao dao=ConversitionDao.getInstance(DbManager.getInstance(context));
			dao.createTable();
			dao.saveConversition(conversition);
			Log.e(TAG, "addConversition");
		}
	}
	
	public static String getLevelName(int level){
		return levelNames==null ? "":levelNames.get(level);
	}
	
	/**
	 * 加载好友列表
	 */
	public static void loadFriends(){
		// Same pattern as loadBlacklist: the fresh empty list is handed to
		// NetUtils.requestFriends, and isFriend returns false until entries arrive.
		friends=new ArrayList<String>();
		NetUtils.requestFriends(friends);
	}
	
	/**
	 * 加载用户信息相关 数据
	 * 
	 * @param context
	 */
	public static void initData(Context context) {
		// Cities load first, then industries. Each falls back to a network request only when its
		// table returns null or nothing.
		loadCities(context);
		loadIndustries(context);
	}
	
	public static boolean isFriend(String userName){
		return friends==null ? false : friends.contains(userName);
	}

	public static String getIndustryName(int industryId) {
		// An id of 0 returns null without scanning the list, and an id that matches no entry also
		// ends in null.
		if (industryId != 0) {
			int count = industries.size();
			for (int i = 0; i < count; i++) {
				if (industries.get(i).get_id() == industryId) {
					return industries.get(i).getIndustrylist();
				}
			}
		}
		return null;
	}
 
	public static Map<String, String> getConstellations(){
		return constellations;		
	}
	
	private static void loadIndustries(Context context) {
		IndustryDao db = IndustryDao.getInstance(DbManager.getInstance(context));
		industries=db.getAllIndustries();
		if(industries==null || industries.size()==0){
			// The list stays null or empty until IndustryListCallback re-reads the table after the
			// request succeeds.
			NetUtils.requestIndustryList(db, new IndustryListCallback(db));
		}
	}
	
	public static void addFriend(String userName){
		if(friends!=null && !friends.contains(userName)){
			friends.add(userName);
		}
	}
	
	public static void setCityId(int cityId) {
		AppDataCache.cityId = cityId;
	}

	private static void loadCities(Context context) {
		CityDao db = CityDao.getInstance(DbManager.getInstance(context));
		cityNames=db.getCityIdNameMap();
		if(cityNames==null || cityNames.size()==0){
			NetUtils.requestCityList(db,new CityListCallback(db));
		}
	}
	
	public static void removeFriend(String userName){
		if(friends!=null && friends.contains(userName)){
			// Calls List.remove(Object), which removes the first equal entry. addFriend never
			// inserts duplicates.
			friends.remove(userName);
		}
	}
	
	static {
		// Maps the twelve codes 1901 to 1912 to their display names. The static block runs at
		// class load, before any getter can be called.
		constellations.put("1901", "白羊座");
		constellations.put("1902", "金牛座");
		constellations.put("1903", "双子座");
		constellations.put("1904", "巨蟹座");
		constellations.put("1905", "狮子座");
		constellations.put("1906", "处女座");
		constellations.put("1907", "天秤座");
		constellations.put("1908", "天蝎座");
		constellations.put("1909", "射手座");
		constellations.put("1910", "摩羯座");
		constellations.put("1911", "水瓶座");
		constellations.put("1912", "双鱼座"); 
	}

	public static String getConstellation(String constellationId) {
		// constellations is assigned at class load and is never set to null here, so an unknown id
		// returns null rather than an empty string.
		return constellations == null ? "" : constellations.get(constellationId);
	}

	/**
	 * 根据父行业名称获取其子行业
	 * 
	 * @param industryName
	 * @return
	 */
	public static String[] getSubIndustries(String industryName) {
		// An empty or unknown name gives id 0, so the result is every industry whose fid is 0.
		int industryId=getIndustryId(industryName);
		List<String> industries2=new ArrayList<String>();
		int size=industries.size();
		for (int i = 0; i < size; i++) {
			if(AppDataCache.industries.get(i).getFid()==industryId){
				industries2.add(AppDataCache.industries.get(i).getIndustrylist());
			}
		}
		// toArray fills the presized array in place. When nothing matches, a zero-length array is
		// returned.
		String[] names=new String[industries2.size()];
		industries2.toArray(names);
		return names;
	}
	
	public static void addBlacklist(String userName){
		if(blacklist!=null && !blacklist.contains(userName)){
			blacklist.add(userName);
		}
	}
	
	public static void removeBlacklist(String userName){
		if(blacklist!=null && blacklist.contains(userName)){
			blacklist.remove(userName);
		}
	} 

	public static boolean isBlacklisted(String userName) {
		return blacklist==null ? false : blacklist.contains(userName);
	}

	public static int getIndustryId(String industryName) {
		int industryId=0;
		if(!TextUtils.isEmpty(industryName)){
			// The first exact name match wins. The method returns 0 for an empty name or a name
			// with no match.
			int count=industries.size();
			for (int i = 0; i < count; i++) {
				if(industries.get(i).getIndustrylist().equals(industryName)){
					industryId=industries.get(i).get_id();
					break;
				}
			}
		}
		return industryId;
	}

}
