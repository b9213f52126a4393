/*
 * Caches one skill row's child views, so SkillAdapter looks them up once per inflated row.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SkillViewHolder{
		
		TextView skillName;
		TextView noText;
		TextView percentText;
		ImageView headImage;
		
		ImageView arrowImage;
		
		Button orderButton;
		
	}
