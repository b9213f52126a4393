// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: shows a
// user's nick and avatar as the app's user profile provider (EaseUI) gives them; without one, the
// chat user name and a default picture.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        textView.setText(user == null ? username : user.getNick());
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        EaseUser user = getUserInfo(username);
        if (user != null && user.getAvatar() != null) {
            Glide.with(context).load(user.getAvatar()).placeholder(android.R.drawable.sym_def_app_icon)
                    .into(imageView);
        } else {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
        }
    }
}
