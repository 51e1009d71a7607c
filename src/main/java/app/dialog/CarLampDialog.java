/*
 * Builds a dialog from the car lamp layout with a title, scrollable content and an image. Touching
 * outside does not close it, it is sized for tablets, and its close icon dismisses it through
 * DialogCloseListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public final class CarLampDialog extends Dialog {
    public TextView titleText;//标题
    public TextView contentText;//内容
    public ImageView imageView;

    public CarLampDialog(@NonNull Context context) {
        // The context must be an Activity, because the next step casts it to one for
        // setOwnerActivity; any other Context throws ClassCastException.
        super(context, R.style.CarLampDialogStyle);
        //主类对象
        setOwnerActivity((Activity) context);
        //引用自定义布局文件
        View view = View.inflate(getContext(), R.layout.dialog_car_lamp, null);
        //引用dialog
        setContentView(view);

        //用户界面大小
        if (ResUtils.isTablet()) {
            //窗口大小
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //垂直
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // On tablets the window fills the height. The width is forced to 720dp unless the
            // screen is exactly 1024 pixels wide, in which case the theme's width stays.
            if (ScreenMetrics.widthPixels != 1024){
                lp.width = ResUtils.dp2px(720);
            }
            //让设置的属性生效
            getWindow().setAttributes(lp);
        }
        setCanceledOnTouchOutside(false);

        //绑定控件
        titleText = view.findViewById(R.id.dialog_title);
        contentText = view.findViewById(R.id.dialog_content);
        imageView = view.findViewById(R.id.dialog_iv);

        // Scrolling movement lets long content scroll inside the TextView, and setScrollY(0)
        // starts it at the top.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentText.setScrollY(0);

        ImageView dialogClose = view.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(new DialogCloseListener(this));
    }
}
