/*
 * Handles the reply to a city list request: on success the "citys" array inside the reply's data
 * object replaces the picker's cityList and loadLocalCities runs; on any failure it only hides
 * loading and shows a toast.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CityListCallBack extends RequestCallBack<String> {
	 final ChooseCity city;

	   CityListCallBack(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void onFailure(HttpException error, String msg) {
	      this.city.hideLoading();
	      ToastUtils.show(this.city.getApplicationContext(), "获取城市列表失败");
	   }

	   @Override
	   public void onSuccess(ResponseInfo<String> responseInfo) {
	      this.city.hideLoading();

	      try {
	         // parseDataObject throws for an error reply, which lands in the second catch and
	         // shows the server's message.
	         JSONObject object = JsonUtils.parseDataObject(responseInfo.result);
			 this.city.cityList = JsonUtils.parseArray(object.getString("citys"), CityBean[].class);
			 // loadLocalCities runs only after parsing succeeded; a parse error leaves cityList as
			 // it was.
			 this.city.loadLocalCities();
	      } catch (JSONException jsonException) {
	         ToastUtils.show(this.city.getApplicationContext(), "json数据处理异常");
	         jsonException.printStackTrace();
	      } catch (ErroeMessageException messageException) {
	         ToastUtils.show(this.city.getApplicationContext(), messageException.getMessage());
	      }

	   }
	}
