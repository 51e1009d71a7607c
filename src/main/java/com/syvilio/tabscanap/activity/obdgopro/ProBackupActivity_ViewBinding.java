/*
 * Binds ProBackupActivity's list, hint, end text, second title, right header and back icon to
 * their views by id, casting each one to its field's type. It also attaches a debounced click
 * listener to add_backup that calls addBackup. A missing or wrongly typed view makes the lookup
 * throw.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProBackupActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProBackupActivity_ViewBinding(ProBackupActivity proBackupActivity, View view) {
        super(proBackupActivity, view);
        proBackupActivity.backList = Utils.castView(Utils.findRequiredView(view, R.id.back_list, "field 'backList'"), R.id.back_list, "field 'backList'", RecyclerView.class);
        proBackupActivity.backupHint = Utils.castView(Utils.findRequiredView(view, R.id.backup_hint, "field 'backupHint'"), R.id.backup_hint, "field 'backupHint'", TextView.class);
        proBackupActivity.backupEnd = Utils.castView(Utils.findRequiredView(view, R.id.backup_end, "field 'backupEnd'"), R.id.backup_end, "field 'backupEnd'", TextView.class);
        // The field name differs from the id: titleTv2 is the tv_header_title1 view, which
        // initData fills with the frame number.
        proBackupActivity.titleTv2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_header_title1, "field 'titleTv2'"), R.id.tv_header_title1, "field 'titleTv2'", TextView.class);
        proBackupActivity.headerRight = Utils.castView(Utils.findRequiredView(view, R.id.header_right, "field 'headerRight'"), R.id.header_right, "field 'headerRight'", RelativeLayout.class);
        proBackupActivity.ivLeft = Utils.castView(Utils.findRequiredView(view, R.id.iv_header_left, "field 'ivLeft'"), R.id.iv_header_left, "field 'ivLeft'", ImageView.class);
        // add_backup has no field, so it is looked up only to attach the listener, and the
        // description names the method for the error message.
        Utils.findRequiredView(view, R.id.add_backup, "method 'addBackup'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                proBackupActivity.addBackup();
            }
        });
    }
}
