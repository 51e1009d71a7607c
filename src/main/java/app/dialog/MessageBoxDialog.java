/*
 * Shows a message box described by a CDispMsgBoxBeanEvent: title, content with inline images,
 * alignment, visible buttons, an hourglass animation and a progress bar. The constructor inflates
 * the layout and calls populateContent, which fills every view and itself calls show(), so
 * constructing the dialog already displays it. An event that waits for no button press is
 * signalled as soon as the box is filled; otherwise the button dispatchers receive the dialog. The
 * back key dismisses only a plain box that has been visible for more than 15 seconds.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.listener.ClickDispatcher;

public final class MessageBoxDialog extends Dialog {
    public TextView titleText;//标题
    public TextView contentText;//内容
    //自定义按键
    public TextView okButton, cancelButton;// 是HasOkCancelBtn /  IsHasOkBtn   IsHasCancelBtn
    public TextView yesButton, noButton;/// 否以YesAndNoBtn  IsHasYesBtn     IsHasNoBtn

    public LinearLayout buttonLayout;//按键容器
    public ImageView loadingIcon;
    public ProgressBar progressBar;// 存在进度条
    //消息类
    public CDispMsgBoxBeanEvent message;

    //上次显示的时间
    public long lastShowTime = 0;

    public MessageBoxDialog(@NonNull BaseActivity baseActivity, CDispMsgBoxBeanEvent event) {
        super(baseActivity, R.style.DialogStyle);

        message = event;
        setOwnerActivity(baseActivity);

        //引用自己布局文件
        View view = View.inflate(getContext(), R.layout.dialog_car_index, null);
        //绑定控件
        titleText = view.findViewById(R.id.index_dialog_title);
        contentText = view.findViewById(R.id.index_dialog_content);
        noButton = view.findViewById(R.id.custom_no);
        yesButton = view.findViewById(R.id.custom_yes);
        cancelButton = view.findViewById(R.id.custom_cancel);
        okButton = view.findViewById(R.id.custom_ok);
        buttonLayout = view.findViewById(R.id.custom_btn_ll);
        loadingIcon = view.findViewById(R.id.dialog_load_bar);
        progressBar = view.findViewById(R.id.dialog_hor_bar);
        //dialog对象引用自定义布局文件
        setContentView(view);
        //取消点击屏幕以外区域关闭dialog
        setCanceledOnTouchOutside(false);
        //可取消Dialog
        setCancelable(true);
        //填充内容并显示
        populateContent();

        // The full-height tablet size is applied after populateContent has already shown the
        // dialog.
        if (ResUtils.isTablet()) {
            //设置窗口大小
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        }
    }

    public final void populateContent() {
        // A null event dismisses the dialog and nothing is shown.
        if (message == null) {
            dismiss();
        } else {
            //标题
            titleText.setText(message.getStrTitle());

            //内容
            SpannableString string = new SpannableString(message.getStrContext());

            //消息框内容循环替换图片
            List<CDispMsgBoxBeanEvent.MsgBoxSpanPng> boxSpanPngList = message.getMsgBoxSpanPngList();
            // Spans are applied from the last entry to the first. Each span covers iStartPos to
            // iEndPos of the content and shows a PNG loaded from under the vehicle path. A file
            // that cannot be opened or read is logged and its span skipped, so the text stays
            // plain there.
            for (int i = boxSpanPngList.size() - 1; i >= 0; i--) {
                CDispMsgBoxBeanEvent.MsgBoxSpanPng boxSpan = boxSpanPngList.get(i);
                String pngPath = JNIConstant.VehiclePath + "/" + boxSpan.strPngPath;
                try (FileInputStream pngStream = new FileInputStream(pngPath)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(pngStream);
                    ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
                    string.setSpan(imageSpan, boxSpan.iStartPos, boxSpan.iEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Layout is requested only when the new spanned text differs from what the view
            // currently shows.
            if (!string.equals(contentText.getText())) {
                //触发重新布局
                contentText.requestLayout();
            }
            //滚动，滚动至您的顶部
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
            contentText.setScrollY(0);
            //设置带图片的内容
            contentText.setText(string);
            //文本对齐方向
            switch (message.getnFormat()) {
                // nFormat 0, 1 and 2 select start, center and end alignment; any other value keeps
                // the current gravity.
                case 0: // 向左调整
                    contentText.setGravity(Gravity.START);
                    break;
                case 1: // Center
                    contentText.setGravity(Gravity.CENTER);
                    break;
                case 2: // Right Adjustment
                    contentText.setGravity(Gravity.END);
                    break;
            }
            //按钮显示控制
            if (message.isHasWait()) {
                // Buttons appear only for events that wait for an answer. OK shows for either the
                // combined OK/Cancel flag or its own flag, and Cancel, Yes and No follow the same
                // rule.
                buttonLayout.setVisibility(View.VISIBLE);

                okButton.setVisibility((message.isHasOkCancelBtn() || message.isHasOkBtn()) ? View.VISIBLE : View.GONE);
                cancelButton.setVisibility((message.isHasOkCancelBtn() || message.isHasCancelBtn()) ? View.VISIBLE : View.GONE);
                yesButton.setVisibility(message.isHasYesNoBtn() || message.isHasYesBtn() ? View.VISIBLE : View.GONE);
                noButton.setVisibility(message.isHasYesNoBtn() || message.isHasNoBtn() ? View.VISIBLE : View.GONE);
            } else {
                buttonLayout.setVisibility(View.GONE);
            }

            // A progress state or an hourglass hides the title and centers the content, which
            // overrides the alignment chosen above.
            if (message.getbState() || message.isbHaveHourglass()) {
                //隐藏标题，内容居中
                titleText.setVisibility(View.GONE);
                contentText.setGravity(Gravity.CENTER);
                contentText.setTextColor(ResUtils.getColor(R.color.color_black5));
            } else {
                contentText.setTextColor(ResUtils.getColor(R.color.color_grey1));
                titleText.setVisibility(View.VISIBLE);
            }

            if (message.isbHaveHourglass()) {
                loadingIcon.setVisibility(View.VISIBLE);
                ((Animatable) loadingIcon.getDrawable()).start();
            } else {
                loadingIcon.setVisibility(View.GONE);
            }

            // The bar shows getPercent out of getAllPercent; for example, 30 of 120 fills a
            // quarter of the bar.
            if (message.getbState()) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(message.getAllPercent());
                progressBar.setProgress(message.getPercent());
            } else {
                progressBar.setVisibility(View.GONE);
            }

            // Every call builds new dispatchers for the four buttons, each with a numeric code and
            // this dialog.
            yesButton.setOnClickListener(new ClickDispatcher(9, this));
            noButton.setOnClickListener(new NormalClickDispatcher(12, this));
            okButton.setOnClickListener(new ClickActionDispatcher(11, this));
            cancelButton.setOnClickListener(new app.click.ClickDispatcher(9, this));

            BaseBeanEvent event = message;
            // A locked event that waits for no button press is released through lockAndSignalAll
            // as soon as the box is filled, without any click.
            if (event != null && event.isLocked && !message.isHasWait()) {
                message.lockAndSignalAll();
            }
            show();
        }
    }

    @Override
    public final void show() {
        super.show();
        lastShowTime = System.currentTimeMillis();
    }

    @Override
    // 返回键
    public final void onBackPressed() {
        //当前时间
        long etime = System.currentTimeMillis();
        // Back dismisses only when the box waits for no button, has no progress state, and was
        // last shown more than 15000 ms ago. For example, shown at 1000 and pressed at 12000 gives
        // 11000, so the press is ignored. super is never called, so the default cancel on back
        // never happens.
        if (message != null && !message.isHasWait() && !message.getbState() && (etime - lastShowTime > 15000)) {
            // The back flag is set before signalling, so the event already carries it when it is
            // released.
            message.setBackFlag(0x030000FF);
            message.lockAndSignalAll();
            dismiss();
        }
    }
}
