// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the emoji
// menu under the chat's input bar, built in code: a grid with the emojicons of the selected group and
// a row of group tabs. The app adds its groups; a click hands the emojicon to the listener (the input
// menu).
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one group at a time in a single 7-column grid four cells high, which scrolls when a group
 * has more icons. Each tab switches the grid to its group. addEmojiconGroup also registers the
 * group's emojicons with EaseSmileUtils. The UI kit's menu instead pages emojicons in a ViewPager
 * and takes its groups through init().
 */
public class EaseEmojiconMenu extends LinearLayout {

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private final int cellSize;
    private final List<EaseEmojiconGroupEntity> groups = new ArrayList<EaseEmojiconGroupEntity>();
    private final GridView gridView;
    private final LinearLayout tabLayout;
    private List<EaseEmojicon> shown = new ArrayList<EaseEmojicon>();
    private final BaseAdapter gridAdapter;
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public EaseEmojicon getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                view.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                view.setImageResource(getItem(position).getIcon());
                return view;
            }
        };
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onExpressionClicked(shown.get(position));
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize * 4));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, cellSize));
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    /** Adds a group with a tab of its own; the first group added is shown. */
    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        groups.add(group);
        EaseSmileUtils.addEmojicons(group.getEmojiconList());
        final int index = groups.size() - 1;
        ImageView tab = new ImageView(getContext());
        tab.setImageResource(group.getIcon());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroup(index);
            }
        });
        tabLayout.addView(tab, new LayoutParams(cellSize, cellSize));
        if (index == 0) {
            showGroup(0);
        }
    }

    private void showGroup(int index) {
        shown = groups.get(index).getEmojiconList();
        gridAdapter.notifyDataSetChanged();
    }
}
