/*
 * Shows one goods appraisal in a dialog. The constructor inflates the view-binding layout, makes
 * the close button dismiss the dialog and stores the appraisal it is given, but fills no views.
 * Nothing is shown until bindAppraise is called, which replaces the stored appraisal and then
 * fills every view from it.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.databinding.DialogObdgoProAppraiseBinding;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import config.DateFormats;

public class ProCodingAppraiseDialog extends BaseNormalDialog {
    public DialogObdgoProAppraiseBinding binding;
    public GoodsAppraise appraise;

    public ProCodingAppraiseDialog(@NonNull Context context, GoodsAppraise appraise) {
        super(context);
        this.appraise = appraise;
        binding = DialogObdgoProAppraiseBinding.inflate(getLayoutInflater());
        binding.close.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(binding.getRoot());
    }

    public final void bindAppraise(GoodsAppraise appraise) {
        this.appraise = appraise;
        User user = appraise.getUser();
        // With no image URL only the default profile drawable set below can appear, so it is
        // stretched with FIT_XY. A real photo is centred unscaled with CENTER.
        if (TextUtils.isEmpty(user.getImageUrl())) {
            binding.avatar.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            binding.avatar.setScaleType(ImageView.ScaleType.CENTER);
        }
        Glide.with(getContext())
                .load(user.getImageUrl())
                .placeholder(R.drawable.ic_al_personal_profile_default)
                .error(R.drawable.ic_al_personal_profile_default)
                .into(binding.avatar);
        // Falls back to the login name when the nickname is null or empty.
        binding.nickName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getLogin() : user.getNickName());
        binding.date.setText(ResUtils.formatDate(this.appraise.getCreatedDate(), DateFormats.dotDateFormat));
        binding.content.setText(this.appraise.getDescription());
        binding.rating.setRating(this.appraise.getScore());
        // The reply container and its text are hidden together, so an appraisal without a reply
        // leaves no empty reply area. The text is set only when a reply exists.
        if (TextUtils.isEmpty(this.appraise.getReply())) {
            binding.replyLayout.setVisibility(View.GONE);
            binding.reply.setVisibility(View.GONE);
        } else {
            binding.replyLayout.setVisibility(View.VISIBLE);
            binding.reply.setVisibility(View.VISIBLE);
            binding.reply.setText(this.appraise.getReply());
        }
    }
}
