/*
 * Confirmation dialog with a title, content and buttons. Its OK and cancel callbacks are stored as
 * fields, and the separate click listener classes run them before dismissing the dialog. Callers
 * get a fresh dialog from showExitDialog, which first dismisses any earlier one; they then set
 * text and buttons and call show(). Both button rows start hidden, and setOkButton and
 * setCancelButton reveal the first row. The window is sized in show(), after super.show() has
 * created it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public final class ExitConfirmDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public TextView cancelButton;
    public TextView okButton;
    public TextView singleButton;

    //2个按钮的容器，1个按钮的容器
    public LinearLayout buttonRowOne, buttonRowTwo;

    /**
     * Holds the most recent dialog from showExitDialog statically, so the next call can dismiss it
     * before replacing it.
     */
    public static ExitConfirmDialog instance;

    public OkListener okListener;
    public CancelListener cancelListener;

    /**
     * OK/Positive button click callback
     */
    public interface OkListener {
        void onOk();
    }

    /**
     * Cancel/Negative button click callback
     */
    public interface CancelListener {
        void onCancel();
    }

    public ExitConfirmDialog(Context context) {
        super(context, R.style.CarIndexDialogStyle);
        //绑定对话框
        View view = View.inflate(context, R.layout.dialog_exit_view, null);
        titleText = view.findViewById(R.id.index_dialog_title);
        contentText = view.findViewById(R.id.index_dialog_content);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        buttonRowOne = view.findViewById(R.id.bot_rl1);
        buttonRowTwo = view.findViewById(R.id.bot_rl2);
        singleButton = view.findViewById(R.id.btn_single);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // Both rows start hidden, so a dialog with no configured buttons shows none.
        buttonRowOne.setVisibility(View.GONE);
        buttonRowTwo.setVisibility(View.GONE);

        //按钮的响应
        //CancelClickListener、OkClickListener、SingleButtonClickListener
        cancelButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new OkClickListener(this));
        singleButton.setOnClickListener(new SingleButtonClickListener(this));

    }

    /**
     * The dialog is built here but not shown; the caller must still call show().
     */
    public static ExitConfirmDialog showExitDialog(Context context) {
        // 先结束现有的对话框实体
        if(instance != null){
            instance.dismiss();
            instance = null;
        }
        instance = new ExitConfirmDialog(context);
        return instance;
    }

    public final void setContentText(CharSequence charSequence) {
        contentText.setText(charSequence);
        // Link movement makes clickable spans in the text, such as URL spans, respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setOkButton(String text, OkListener listener) {
        buttonRowOne.setVisibility(View.VISIBLE);
        okButton.setText(text);
        // Replaces any earlier listener; with a null listener the OK button only dismisses the
        // dialog.
        this.okListener = listener;
    }

    public final void setCancelButton(String text, CancelListener listener) {
        buttonRowOne.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
        this.cancelListener = listener;
    }

    @Override
    public final void show() {
        //此处调用，显示对话框实体。
        super.show();
        //大小。
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 500dp on tablets and 300dp otherwise, converted to pixels by dp2px. Height
        // wraps the content, and the decor view padding is zeroed before the attributes are
        // applied.
        if (ResUtils.isTablet()){
            params.width = ResUtils.dp2px(500);
        }else {
            params.width = ResUtils.dp2px(300);
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //把该属性设置给窗体
        getWindow().setAttributes(params);
    }
}
