/*
 * Binds each A1MyVciActivity view field to its id in the source view after the base binding, and
 * makes the disconnect view both a field and the trigger for onDisconnect.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class A1MyVciActivity_ViewBinding extends A1BaseActivity_ViewBinding {

    @UiThread
    public A1MyVciActivity_ViewBinding(final A1MyVciActivity target, View source) {
        super(target, source);

        // Each lookup throws when its id is missing, and the quoted description goes into the
        // exception message, so the layout must contain all of these ids.
        target.myVci = Utils.castView(Utils.findRequiredView(source, R.id.my_vci, "field 'myVci'"), R.id.my_vci, "field 'myVci'", TextView.class);
        target.vciHint = Utils.castView(Utils.findRequiredView(source, R.id.vci_hint, "field 'vciHint'"), R.id.vci_hint, "field 'vciHint'", TextView.class);
        target.snCode = Utils.castView(Utils.findRequiredView(source, R.id.sn_code, "field 'snCode'"), R.id.sn_code, "field 'snCode'", TextView.class);
        target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", TextView.class);
        target.firmwareVersion = Utils.castView(Utils.findRequiredView(source, R.id.firmware_version, "field 'firmwareVersion'"), R.id.firmware_version, "field 'firmwareVersion'", TextView.class);
        target.communicationVersion = Utils.castView(Utils.findRequiredView(source, R.id.communication_version, "field 'communicationVersion'"), R.id.communication_version, "field 'communicationVersion'", TextView.class);
        target.dynamicVersion = Utils.castView(Utils.findRequiredView(source, R.id.dynamic_version, "field 'dynamicVersion'"), R.id.dynamic_version, "field 'dynamicVersion'", TextView.class);

        // The disconnect view is looked up once and used for both the field and the click
        // listener; the method reference passes the clicked view to onDisconnect.
        View viewDisconnect = Utils.findRequiredView(source, R.id.disconnect, "field 'disconnect' and method 'onDisconnect'");
        target.disconnect = Utils.castView(viewDisconnect, R.id.disconnect, "field 'disconnect'", TextView.class);
        viewDisconnect.setOnClickListener(target::onDisconnect);

        // updateImage is bound to the plain image id, and updateConnectionState sets its picture
        // on each state change.
        target.updateImage = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'updateImage'"), R.id.image, "field 'updateImage'", ImageView.class);
    }
}
