/*
 * Shows a non-cancelable dialog with a single connection help image, chosen by locale and closed
 * through its close button. show refuses a second add of the same instance, onCreateView inflates
 * and binds the layout, and onStart sizes the window and picks the image.
 */
package com.syvilio.tabscanap.fragment.obdgo;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

public class A1HowToConnectFragment extends DialogFragment {

    public final int layoutId = R.layout.dialog_obdgo_how_to_connect;

    @BindView(R.id.how_to_connect)
    ImageView imageView;
    public View rootView;

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips showing when the manager already holds this instance, because adding the same
        // fragment twice makes the base show throw.
        if(manager.getFragments().contains(this)){
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog);

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same fallback inflation as the Bluetooth dialog; ButterKnife needs the view to fill
        // imageView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(0));

        // Only small screens get a fixed window of toPx(300) by toPx(400), and large screens keep
        // the default size.
        if(!ResUtils.isLargeScreen()){
            getDialog().getWindow().setLayout(ResUtils.toPx(300), ResUtils.toPx(400));
        }

        setCancelable(false);

        // The Chinese check runs first, so a locale for which isChineseLocale also returns true
        // never reaches the Hong Kong image; any other locale gets the English one.
        if(UserUtils.isChineseLocale()){
            imageView.setImageResource(R.drawable.ic_a1_bluetooth_help_cn);
        }else if(UserUtils.isHongKongLocale()){
            imageView.setImageResource(R.drawable.ic_a1_bluetooth_help_hk);
        }else{
            imageView.setImageResource(R.drawable.ic_a1_bluetooth_help_en);
        }
    }

    @OnClick
    public void onViewClicked() {
        dismiss();
    }
}
