/*
 * Shows a rental-order screen with three tabs (agreed, untreated, refused) above a list. initView
 * resolves the tab colours and fills the list with five blank NRentBean rows through RentAdapter.
 * A tap on a tab text goes through click to selectTab and then updateTabs, which recolours the
 * three labels and shows only the chosen underline. currentTab and currentStatus both take the
 * tapped tab's code, and the list itself is not reloaded on a tab change.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.personal.adapter.RentAdapter;
import com.pellemex.zuzuapp.personal.domain.NRentBean;

import java.util.ArrayList;
import java.util.List;

public class NMyRentOrder extends BaseActivity {
    @ViewInject(R.id.rentorder_text_agree)
    private TextView agreeText;
    @ViewInject(R.id.rentorder_text_untreated)
    private TextView untreatedText;
    @ViewInject(R.id.rentorder_text_refuse)
    private TextView refuseText;
    @ViewInject(R.id.rentorder_line_agree)
    private View agreeLine;
    @ViewInject(R.id.rentorder_line_untreated)
    private View untreatedLine;
    @ViewInject(R.id.rentorder_line_refuse)
    private View refuseLine;
    @ViewInject(R.id.rentorder_lv)
    private ListView listView;
    /**
     * Code of the selected tab, starting at 1 (agreed); click compares against it so tapping the
     * current tab does nothing.
     */
    private int currentTab=1;
    private int currentStatus=1;
    /**
     * Filled in initView and read by updateTabs, so updateTabs must not run before initView.
     */
    private int blueColor;
    private int greyColor;
    /**
     * Stores the tab code and redraws; the starting look of the tabs comes from the layout, since
     * updateTabs is first called only when the tab changes.
     */
    private void selectTab(int tab) {
        currentTab=tab;
        updateTabs(tab);
    }

    // Tab 1 = agreed, 0 = untreated, 2 = refused
    private void updateTabs(int selected) {
        // Each tab is set on its own: the selected one turns blue with a visible line, the others
        // grey with INVISIBLE lines that keep their space. For example, selected 0 leaves agreed
        // and refused grey and makes only untreated blue; a code outside 0 to 2 greys all three.
        if(selected==1){
            agreeText.setTextColor(blueColor);
            agreeLine.setVisibility(View.VISIBLE);
        }else{
            agreeText.setTextColor(greyColor);
            agreeLine.setVisibility(View.INVISIBLE);
        }
        if(selected==0){
            untreatedText.setTextColor(blueColor);
            untreatedLine.setVisibility(View.VISIBLE);
        }else{
            untreatedText.setTextColor(greyColor);
            untreatedLine.setVisibility(View.INVISIBLE);
        }
        if(selected==2){
            refuseText.setTextColor(blueColor);
            refuseLine.setVisibility(View.VISIBLE);
        }else{
            refuseText.setTextColor(greyColor);
            refuseLine.setVisibility(View.INVISIBLE);
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.layout_nrentorder_activity;
    }

    @Override
    protected void initView() {
        // Colours are resolved once and cached so that each tab switch needs no resource lookup.
        greyColor=getResources().getColor(R.color.text_color_grey);
        blueColor=getResources().getColor(R.color.text_color_blue);
        // Five empty beans give the list five rows drawn from whatever the adapter shows for blank
        // data.
        List<NRentBean> list=new ArrayList<>();
        for(int i=0;i<5;i++){
            list.add(new NRentBean());
        }
        RentAdapter adapter=new RentAdapter(list,this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void click(View view) {
        switch (view.getId()){
            case R.id.rentorder_text_agree:
                // Guard skips the redraw when agreed is already current; the other two cases
                // follow the same pattern.
                if(currentTab!=1) {
                    currentTab = 1;
                    currentStatus = 1;
                    selectTab(1);
                }
                break;
            case R.id.rentorder_text_untreated:
                if(currentTab!=0) {
                    currentTab = 0;
                    currentStatus = 0;
                    selectTab(0);
                }
                break;
            case R.id.rentorder_text_refuse:
                if(currentTab!=2) {
                    currentTab = 2;
                    currentStatus = 2;
                    selectTab(2);
                }
                break;

        }

    }

    @Override
    protected void loadData() {

    }

}
