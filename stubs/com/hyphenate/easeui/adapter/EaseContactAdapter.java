// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the
// contact list adapter. Each row is the given layout; the contact's nick goes into its
// @android:id/text1 (else its first TextView) and the avatar into its @android:id/icon (else its
// first ImageView, if any). Its sections are the contacts' initial letters, in list order, for
// EaseSidebar.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {

    private final int resource;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        EaseUser user = getItem(position);
        View name = view.findViewById(android.R.id.text1);
        if (!(name instanceof TextView)) {
            name = first(view, TextView.class);
        }
        if (name != null) {
            ((TextView) name).setText(user.getNick());
        }
        View avatar = view.findViewById(android.R.id.icon);
        if (!(avatar instanceof ImageView)) {
            avatar = first(view, ImageView.class);
        }
        if (avatar != null) {
            if (user.getAvatar() != null) {
                Glide.with(getContext()).load(user.getAvatar()).placeholder(android.R.drawable.sym_def_app_icon)
                        .into((ImageView) avatar);
            } else {
                ((ImageView) avatar).setImageResource(android.R.drawable.sym_def_app_icon);
            }
        }
        return view;
    }

    /** The first view of that class in the tree, depth first. */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<String>();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (!sections.contains(letter)) {
                sections.add(letter);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return 0;
        }
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getInitialLetter().equals(sections[sectionIndex])) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object[] sections = getSections();
        String letter = getItem(position).getInitialLetter();
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(sections[i])) {
                return i;
            }
        }
        return 0;
    }
}
