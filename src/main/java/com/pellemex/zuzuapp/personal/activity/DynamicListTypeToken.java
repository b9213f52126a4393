/*
 * Gson type token for List<DynamicBean>; PhotoAlbumListCallback creates one to get the generic
 * list type when it parses the album's data array.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.google.gson.reflect.TypeToken;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.List;

class DynamicListTypeToken extends TypeToken<List<DynamicBean>> {

	final PhotoAlbumListCallback owner;

	DynamicListTypeToken(PhotoAlbumListCallback photoAlbumListCallback) {
		owner = photoAlbumListCallback;
	}

}
