/*
 * Lets the user enter a five-character trouble code on on-screen keypads and shows the matching
 * description. Each key press in onViewClicked writes inputCode back into the edit text. The text
 * watcher then swaps keypads by length, and at length five it calls searchCode, which picks a
 * regional lookup in TroubleCodeManager. Results arrive through codesCallback: one entry is shown
 * directly, several open a list dialog whose pick comes back as a PcbuEventBean to doArrayDialog,
 * and none opens a network prompt. The callback is registered in initViews and removed in
 * onDestroy, which also dismisses any dialogs that were created.
 */
package com.syvilio.tabscanap.activity.normal;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.bean.event.PcbuEventBean;
import com.syvilio.tabscanap.bean.normal.PcbuCode;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

import com.syvilio.tabscanap.adapter.obdgopro.ArrayDialogAdapter;

import app.dialog.ExitConfirmDialog;

import app.data2.TroubleCodeManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.text.SimpleTextWatcher;

import listener.PcbuCallback;

public class PCBUActivity extends BaseActivity {
    @BindView(R.id.pc_0123_view)
    LinearLayout pc0123View;
    @BindView(R.id.pc_oth_view)
    LinearLayout pcOthView;
    @BindView(R.id.pc_pcbu_view)
    LinearLayout pcPcbuView;
    @BindView(R.id.pcbu_edt)
    EditText pcbuEdt;
    @BindView(R.id.pcbu_search_iv)
    ImageView pcbuSearchIv;
    @BindView(R.id.search_result)
    TextView searchResult;
    /**
     * Latest lookup result; doArrayDialog indexes into it by the position the list dialog reports,
     * so it must stay the list the dialog was built from.
     */
    public List<PcbuCode> codeList;
    /**
     * Results are ignored while ApkInstaller reports an install in progress or when the list is
     * null. For two or more entries the car types become the dialog labels in list order, so
     * dialog position i maps to codeList index i.
     */
    public final PcbuCallback codesCallback = new PcbuCallback() {

        @Override
        public void onCodesLoaded(List<PcbuCode> carTypes) {
            codeList = carTypes;
            if (!ApkInstaller.isInstalling() && codeList != null) {
                int size = codeList.size();
                if (size>1) {
                    String[] list=new String[size];
                    for (int i = 0; i < size; i++) {
                        list[i] = codeList.get(i).getCar_type();
                    }
                    final ArrayDialog dialog = new ArrayDialog();
                    dialog.createArrayDialog(ResUtils.getString(R.string.builder_title),list);
                } else if (size==1) {
                    showCodeDetail(codeList.get(0));
                }else{
                    networkDialog = new ExitConfirmDialog(currentActivity);
                    networkDialog.setContentText(ResUtils.getString(R.string.network_hint));
                    networkDialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
                    networkDialog.setOkButton(ResUtils.getString(R.string.define),
                            new PcbuOpenLinkListener(PCBUActivity.this));
                    networkDialog.show();
                }
            }
        }
    };
    /**
     * Created only when a lookup returns no entries, and kept so onDestroy can dismiss it.
     */
    public ExitConfirmDialog networkDialog;

    /**
     * Set by ArrayDialog.createArrayDialog; dismissed after a pick and in onDestroy.
     */
    public Dialog arrayDialog;

    @Override public int getLayoutId() {
        return R.layout.act_pcbu;
    }

    @Override public void initViews() {
        initTitleBar(ResUtils.getString(R.string.pcbuSelect), false);
        TroubleCodeManager.instance.addListener(codesCallback);

        // With TYPE_NULL the field is not set up for typed input; its text changes through the
        // keypad buttons and onDelClick.
        pcbuEdt.setInputType(InputType.TYPE_NULL);

        // Starts on the letter keypad, which matches the empty field.
        showInputLayout(pcPcbuView);

        pcbuEdt.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Length picks the keypad: 0 shows the letters, 1 the digits 0 to 3, and 2 the
                // full 0 to F pad, which stays up at 3 and 4 because they have no case. At 5 the
                // search runs and the pad is hidden, so no keypad is visible until the field is
                // cleared. Example: P, 0, 3, 0, 0 gives P0300 and triggers a search on the fifth
                // key.
                switch (s.length()) {
                    case REQUEST_LENGTH:
                        showInputLayout(pcPcbuView);
                        break;
                    case 1:
                        showInputLayout(pc0123View);
                        break;
                    case 2:
                        showInputLayout(pcOthView);
                        break;
                    case 5:
                        searchCode();
                        pcOthView.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread when an item is picked in the list dialog. A position at or beyond
     * codeList's size shows nothing, but the dialog is dismissed either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doArrayDialog(PcbuEventBean bean) {
        if (codeList != null && codeList.size() > bean.position) {
            showCodeDetail(codeList.get(bean.position));
        }
        if (arrayDialog != null) {
            arrayDialog.dismiss();
        }
    }

    /**
     * China is checked before Hong Kong, and every other user falls back to the English lookup.
     * Results come back through codesCallback, not as a return value.
     */
    public void searchCode() {
        String s = ResUtils.getText(pcbuEdt);
        if (UserUtils.isChinaUser()) {
            TroubleCodeManager.instance.searchCnTroubles(s);
        } else if (UserUtils.isHongKongUser()) {
            TroubleCodeManager.instance.searchHkTroubles(s);
        } else {
            TroubleCodeManager.instance.searchEnTroubles(s);
        }
    }

    /**
     * Builds the car type, the code, a labelled detail block and, only when help is non-blank, a
     * labelled help block, each separated by a blank line. Stored text may hold a backslash and n
     * as two characters, and replace turns those into real line breaks.
     */
    public void showCodeDetail(PcbuCode code) {
        StringBuffer sb = new StringBuffer();
        sb.append(code.getCar_type());
        sb.append("\n\n");
        sb.append(code.getCode());
        sb.append("\n\n");
        sb.append(ResUtils.getString(R.string.cdisp_trouble_information_title));
        sb.append(": \n");
        sb.append(code.getTrouble_detail().replace("\\n", "\n"));

        if (code.getTrouble_help() != null && !"".equals(code.getTrouble_help().trim())) {
            sb.append("\n\n");
            sb.append(getResources().getString(R.string.cdisp_trouble_information_help_title));
            sb.append(": \n");
            sb.append(code.getTrouble_help().replace("\\n", "\n"));
        }
        searchResult.setText(sb.toString());
        searchResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Scrolls back to the top so a new result does not open at the previous scroll offset.
        searchResult.setScrollY(0);
    }

    /**
     * Hides all three keypads before showing the given one, so at most one is visible.
     */
    public void showInputLayout(LinearLayout layout) {
        pcPcbuView.setVisibility(View.GONE);
        pc0123View.setVisibility(View.GONE);
        pcOthView.setVisibility(View.GONE);

        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the text fires the watcher with length 0, which brings back the letter keypad.
     * inputCode is left as it is, and the next letter key replaces it.
     */
    @OnClick(R.id.pcbu_del_iv)
    public void onDelClick(View view) {
        pcbuEdt.setText("");
        searchResult.setText(ResUtils.getString(R.string.pcbu_hint));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TroubleCodeManager.instance.removeListener(codesCallback);
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
        if (arrayDialog != null) {
            arrayDialog.dismiss();
        }
    }

    /**
     * Searches only when exactly five characters are present. The watcher has already searched at
     * that length, so this repeats the lookup.
     */
    @OnClick(R.id.pcbu_search_iv)
    public void onSearchClick(View view) {
        String s = ResUtils.getText(pcbuEdt);
        if (s.length()!=5)return;
        ResUtils.hideKeyboard(latestActivity);
        searchCode();
    }

    /**
     * Letter keys replace inputCode to start a new code, and digit keys append to it. pc_0 to pc_3
     * share cases with pc_oth0 to pc_oth3. The whole string is then written back to the field so
     * the text watcher reacts.
     */
    @OnClick({ R.id.pc_p, R.id.pc_c, R.id.pc_b, R.id.pc_u, R.id.pc_0, R.id.pc_1, R.id.pc_2, R.id.pc_3, R.id.pc_oth0,
            R.id.pc_oth1, R.id.pc_oth2, R.id.pc_oth3, R.id.pc_oth4, R.id.pc_oth5, R.id.pc_oth6, R.id.pc_oth7,
            R.id.pc_oth8, R.id.pc_oth9, R.id.pc_othA, R.id.pc_othB, R.id.pc_othC, R.id.pc_othD, R.id.pc_othE,
            R.id.pc_othF })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pc_p:
                inputCode = "P";
                break;
            case R.id.pc_c:
                inputCode = "C";
                break;
            case R.id.pc_b:
                inputCode = "B";
                break;
            case R.id.pc_u:
                inputCode = "U";
                break;
            case R.id.pc_0:
            case R.id.pc_oth0:
                inputCode += "0";
                break;
            case R.id.pc_1:
            case R.id.pc_oth1:
                inputCode += "1";
                break;
            case R.id.pc_2:
            case R.id.pc_oth2:
                inputCode += "2";
                break;
            case R.id.pc_3:
            case R.id.pc_oth3:
                inputCode += "3";
                break;
            case R.id.pc_oth4:
                inputCode += "4";
                break;
            case R.id.pc_oth5:
                inputCode += "5";
                break;
            case R.id.pc_oth6:
                inputCode += "6";
                break;
            case R.id.pc_oth7:
                inputCode += "7";
                break;
            case R.id.pc_oth8:
                inputCode += "8";
                break;
            case R.id.pc_oth9:
                inputCode += "9";
                break;
            case R.id.pc_othA:
                inputCode += "A";
                break;
            case R.id.pc_othB:
                inputCode += "B";
                break;
            case R.id.pc_othC:
                inputCode += "C";
                break;
            case R.id.pc_othD:
                inputCode += "D";
                break;
            case R.id.pc_othE:
                inputCode += "E";
                break;
            case R.id.pc_othF:
                inputCode += "F";
                break;
        }
        pcbuEdt.setText(inputCode);
    }

    /**
     * Builds the list dialog and stores it in arrayDialog; the adapter gets the activity and the
     * labels, and picks reach doArrayDialog as events.
     */
    class ArrayDialog{

        void createArrayDialog(String title, String[] datas) {

            LayoutInflater inflater = LayoutInflater.from(currentActivity);
            View content = inflater.inflate(R.layout.dialog_array, null);

            arrayDialog = new Dialog(currentActivity, R.style.my_dialog);
            arrayDialog.setContentView(content);
            arrayDialog.show();

            TextView titleTv = (TextView) content.findViewById(R.id.title);
            ListView listView = (ListView) content.findViewById(R.id.list);
            // A null or empty title leaves the layout's own title text.
            if (title != null && !"".equals(title)) {
                titleTv.setText(title);
                ResUtils.setTextBold(titleTv);
            }

            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new ArrayDialogAdapter(PCBUActivity.this, datas));
        }
    }

    /**
     * Case label for an empty field in the text watcher.
     */
    public static final int REQUEST_LENGTH = 0;
    /**
     * Code built up by onViewClicked; null until the first letter key is pressed.
     */
    public String inputCode;
}
