/*
 * Non-cancellable progress dialog that shows one message on a transparent, content-sized window
 * using a custom layout.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public final class LoadingDialog extends ProgressDialog {

    /**
     * Text shown when the dialog is created. It defaults to the loading string and is copied into
     * tv only in onCreate, so changing it later does not update a dialog that is already created.
     */
    public String message;
    public TextView tv;

    public LoadingDialog(Context context) {
        super(context);
        this.message = ResUtils.getString(R.string.loading);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = ResUtils.getString(R.string.loading);
        this.message = message;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不可取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.load_dialog);
        tv = findViewById(R.id.tv_load_dialog);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.transparent);//透明背景

        // tv is null if the layout lacks that id, and in that case no text is shown.
        if (tv != null) {
            tv.setText(message);
            tv.setOnClickListener(null);
        }
    }
}
