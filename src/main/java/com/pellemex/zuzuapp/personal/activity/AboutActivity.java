/*
 * Shows the installed app's version name on the about screen. BaseActivity drives the hooks:
 * initView registers this activity with the GlobalApplication singleton, loadData fills the
 * version label, and onDestroy unregisters it before the superclass teardown.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class AboutActivity extends BaseActivity {
    @ViewInject(R.id.about_text_versioninfo)
    private TextView versionText;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_about_activity;
    }

    @Override
    protected void initView() {
        GlobalApplication.getInstance().addActivity(this);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void loadData() {
        // The label is the fixed prefix followed by the version name. If the lookup failed, the
        // word "null" is appended, because string concatenation renders a null reference that way.
        versionText.setText("版本号:V" + getVersionName(getApplicationContext()));
    }

    @Override
    protected void onDestroy() {
        GlobalApplication.getInstance().removeActivity(getClass());
        super.onDestroy();
    }

    /**
     * Asks PackageManager about a fixed package name with no flags. Any failure is logged and
     * leaves the result null.
     */
    private String getVersionName(Context context) {
        String strversion = null;
        try {
            PackageManager packagemanager = context.getPackageManager();
            PackageInfo packageinfo = packagemanager.getPackageInfo(
                    "com.weiyao.zuzuapp", 0);
            strversion = packageinfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Update:GetVersionCode", e.getMessage());
        }
        return strversion;
    }
}
