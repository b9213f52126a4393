/*
 * Compound row that inflates a title-and-operator layout into itself and fills both labels from
 * the custom title and operator XML attributes when it is built from a layout file.
 */
package com.pellemex.zuzuapp.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class ItemMeetInfoView extends RelativeLayout{
	private TextView titleText,operatorText;

	public ItemMeetInfoView(Context context) {
		super(context);
	}
	/**
	 * Only this constructor inflates the layout, so the two label fields exist before the
	 * attribute values are written; attributes left out of the XML come back as null.
	 */
	public ItemMeetInfoView(Context context,AttributeSet attribute){
		super(context, attribute);
		initView(context);
		titleText.setText(attribute.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		operatorText.setText(attribute.getAttributeValue("http://schemas.android.com/apk/res-auto", "operator"));
	}
	public ItemMeetInfoView(Context context,AttributeSet attribute,int defStyle){
		super(context, attribute, defStyle);
	}
	private void initView(Context context) {
		View.inflate(context, R.layout.item_metinfo_view, this);
		titleText = (TextView) this.findViewById(R.id.tv_metinfo_what);
		operatorText = (TextView) this.findViewById(R.id.tv_metinfo_raw);
	}
}
