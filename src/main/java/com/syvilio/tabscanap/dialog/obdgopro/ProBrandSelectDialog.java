/*
 * A dialog that walks the user to a chosen vehicle through several pages: an index of saved cars
 * and brands, VIN entry, brand, model and year lists, a year hint page and a confirm page. The
 * current page is held in step, and the visited pages are kept in stepStack. navigateTo pushes a
 * page, goBack pops one, and resetTo clears the state owned by the page being entered. onStepShow
 * then swaps that page's view into the container, building each page the first time it is needed.
 * Page listeners write into the shared brand, vin and vinConfirmed fields and hand work to
 * VehicleSelector. The dialog serves as the lifecycle owner for its VCI LiveData observer, so that
 * observer follows the lifecycle passed in and is dropped on dismiss.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.adapter.obdgopro.ProBrandAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProBrandModelComparator;
import com.syvilio.tabscanap.adapter.obdgopro.ProModelSelectAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProYearHintAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProYearSelectAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.UsualBrandAdapter;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.bean.net.VehicleLevelBean;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.AutoWheelTextView;
import com.syvilio.tabscanap.widget.simplecustom.GridViewForScrollView;
import com.syvilio.tabscanap.widget.simplecustom.MeasureRecyclerView;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollGridManager;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import io.reactivex.rxjava3.disposables.Disposable;
import app.fenvitec.dialog.ProBrandSelectObserver;
import popup.CarInfoPopup;
import app.listener.SortComparator;
import text.PasswordTransformation;
import app.text.SimpleTextWatcher;
import app.coding2.ActivityNavigator;
import app.click.ClickDispatcher;
import app.click.SwitchCallbacks;
import app.data2.VehicleSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

/**
 * getLifecycle returns the lifecycle given to the constructor, not one of the dialog's own, so
 * observers registered with this dialog as owner follow that lifecycle.
 */
public class ProBrandSelectDialog extends BaseNormalDialog implements LifecycleOwner {
    public static final int INITIAL_STEP;
    /**
     * History of visited steps, with the current step normally on top. navigateTo does not push a
     * step equal to the top, so repeated moves to the same step add no duplicates. goBack
     * dismisses the dialog once the history is empty.
     */
    public final Stack<Step> stepStack = new Stack<>();
    public final Lifecycle lifecycle;
    /**
     * The VIN read in progress. onStepShow treats null or disposed as no read running, and resetTo
     * disposes it on entry to any step other than VIN.
     */
    public Disposable vinRequest;
    /**
     * The step that onStepShow draws. goBack sets it from the new top of the history before
     * redrawing.
     */
    public Step step = Step.INDEX;

    public ImageView backButton;
    public TextView headerTitle;
    public LinearLayout container;

    /**
     * The VIN typed on the VIN page, or empty. When it is empty, brand and year picks load data or
     * select the car; when it is set, they return with goBack instead.
     */
    public String vin;
    /**
     * The vehicle being assembled: brand fields first, then model and year, then the VIN on
     * confirm. resetTo sets it back to null on entry to INDEX.
     */
    public ProBrand brand;
    /**
     * Cleared when the VIN page is reset. When true, the confirm page shows its hint, the flag is
     * passed to selectBrand, and dismiss runs the vehicle check below.
     */
    public boolean vinConfirmed = false;
    private final ProBrandSelectObserver vciObserver = new ProBrandSelectObserver(this);

    static {
        INITIAL_STEP = 0;
    }

    /**
     * The context must be an AppCompatActivity. The lifecycle argument, not the activity's,
     * decides when the observer below is active.
     */
    public ProBrandSelectDialog(@NonNull AppCompatActivity context, Lifecycle lifecycle) {
        super(context);
        this.lifecycle = lifecycle;
        View view = View.inflate(getContext(), R.layout.dialog_obdgo_pro_select_brand, null);
        setContentView(view);
        backButton = view.findViewById(R.id.header_left);
        headerTitle = view.findViewById(R.id.tv_header_title);
        container = view.findViewById(R.id.stub);
        // The header button and the system back key both go through goBack, so both follow the
        // same history.
        backButton.setOnClickListener(v -> goBack());

        // The initial reset starts the history as [INDEX]. The observer follows the lifecycle
        // passed in; dismiss removes it and show adds it again.
        navigateTo(Step.INDEX, true);
        onStepShow();
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, vciObserver);
    }

    @Override
    public final void show() {
        super.show();
        // LiveData accepts a repeat observe with the same owner and observer without adding a
        // second registration, so showing after the constructor's registration does not deliver
        // updates twice.
        DiagnosticViewModel.getInstance().getVciLiveData().observe(this, vciObserver);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Removes every observer registered with this dialog as owner, which includes vciObserver.
        DiagnosticViewModel.getInstance().getVciLiveData().removeObservers(this);
        if (vinConfirmed) {
            VehicleSelector selector = VehicleSelector.INSTANCE;
            // The VIN only stays valid while the selected vehicle still matches the diagnosed one
            if (!TextUtils.equals(selector.getBrandId(), JNIConstant.brandId) || !TextUtils.equals(selector.getCarModeId(), JNIConstant.modelId)
                    || !TextUtils.equals(selector.getYearId(), JNIConstant.yearId) || !TextUtils.equals(selector.getFrameNumber(), JNIConstant.VIN_CODE)) {
                JNIConstant.VIN_CODE = "";
            }
            // Runs whether or not the VIN was cleared above, as long as a VIN had been confirmed.
            CDispGlobal.lockAndSignalAll();
        }
    }

    @Override
    @NonNull
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * With serial true, resetTo runs first, so entering INDEX rebuilds the history and entering
     * VIN empties the VIN page. Example: from [INDEX, VIN], navigateTo(CONFIRM, true) gives
     * [INDEX, VIN, CONFIRM] and disposes any running VIN read. A second call with CONFIRM leaves
     * three entries because the top already matches.
     */
    public final void navigateTo(Step nextStep, boolean serial) {
        step = nextStep;
        if (serial) {
            resetTo(nextStep);
        }
        if (stepStack.empty() || !nextStep.equals(stepStack.peek())) {
            stepStack.add(nextStep);
        }
        onStepShow();
    }

    /**
     * Clears what belongs to the step being entered. INDEX wipes vin, brand and the history. Every
     * step except VIN stops a running VIN read. VIN empties its input and flags, and makes the
     * confirm page fetch vehicle info again. goBack also calls this, so stepping back onto VIN or
     * INDEX clears them too.
     */
    public final void resetTo(Step nextStep) {
        if (Step.INDEX.equals(nextStep)) {
            vin = "";
            stepStack.clear();
            stepStack.add(Step.INDEX);
            brand = null;
        }
        if (!Step.VIN.equals(nextStep)) {
            if (vinRequest != null) vinRequest.dispose();
        } else {
            // Before the first VIN visit there is no page yet, so only the confirm flag below is
            // reset.
            if (vinPage != null) {
                vinPage.vinEdit.setText("");
                vin = "";
                vinConfirmed = false;
                vinPage.vinPending = false;
                vinPage.nextButton.setEnabled(false);
            }
            // Forces the next bindConfirm to show progress and request vehicle info again for the
            // new VIN.
            if (confirmPage != null) confirmPage.hasVehicleInfo = false;
        }
    }

    /**
     * Pops the current step and shows the one beneath it. Example: [INDEX, VIN, CONFIRM] becomes
     * [INDEX, VIN] with the VIN input emptied. The next call rebuilds [INDEX] with brand and vin
     * cleared. The call after that empties the history and dismisses.
     */
    public final void goBack() {
        if (!stepStack.empty()) stepStack.pop();
        if (stepStack.empty()) {
            dismiss();
        } else {
            Step preStep = stepStack.peek();
            // step is assigned before resetTo and onStepShow run, so both act on the same,
            // uncovered step.
            resetTo(this.step = preStep);
            onStepShow();
        }
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The wheel's listener list would otherwise keep a reference to the page after the window
        // goes away. onStepShow adds the listener back on the next VIN visit.
        if (vinPage != null) {
            if (vinPage.vinWheel != null) {
                vinPage.vinWheel.listeners.remove(vinPage.wheelListener);
            }
        }
    }

    /**
     * The annotation only delivers ON_RESUME if this object is added as an observer of a
     * lifecycle. Each call replaces the container's content with the page for step, creating that
     * page on first use and reusing it afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onStepShow() {
        switch (step) {
            case INDEX: {
                backButton.setImageResource(R.drawable.ic_a1_top_close);
                headerTitle.setText(ResUtils.getString(R.string.select_brand));
                if (indexPage == null) indexPage = new IndexPage();
                IndexPage indexPage = this.indexPage;
                container.removeAllViews();
                container.addView(indexPage.view);
                // Stops any refresh spinner left running from the last visit.
                indexPage.swipeRefresh.setRefreshing(false);
                // A logged-out user sees the empty view with its login prompt over the index.
                if (UserUtils.isLogin()) indexPage.emptyView.setVisibility(View.GONE);
                else indexPage.emptyView.setVisibility(View.VISIBLE);

                // The first visit builds the adapter. Later visits give it the selector's current
                // list of saved cars and redraw.
                if (indexPage.usualAdapter == null) {
                    indexPage.usualAdapter = new UsualBrandAdapter(indexPage.usualListener);
                    // Saved cars use 3 columns on tablets and 2 on phones; the brand grid below
                    // uses 4 and 3.
                    indexPage.usualGrid.setNumColumns(ResUtils.isTablet() ? 3 : 2);
                    indexPage.usualGrid.setAdapter(indexPage.usualAdapter);
                } else {
                    indexPage.usualAdapter.usualBrands = VehicleSelector.INSTANCE.carInfoStore.carList;
                    indexPage.usualAdapter.notifyDataSetChanged();
                }

                if (indexPage.indexAdapter == null) {
                    indexPage.indexAdapter = new ProBrandAdapter(indexPage.brandListener);
                    int numColumns = ResUtils.isTablet() ? 4 : 3;
                    indexPage.indexGrid.setNumColumns(numColumns);
                    indexPage.indexGrid.setAdapter(indexPage.indexAdapter);
                } else {
                    indexPage.indexAdapter.brands = VehicleSelector.INSTANCE.brands;
                    indexPage.indexAdapter.notifyDataSetChanged();
                    indexPage.indexAdapter.notifyDataSetChanged();
                }

                // A grid that is re-added while still unmeasured (height 0) is asked to lay out
                // again so its rows appear.
                if (indexPage.usualGrid.getHeight() == 0) indexPage.usualGrid.requestLayout();
                break;
            }
            case VIN: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.define_vin));
                if (vinPage == null) vinPage = new VinPage();
                VinPage vinPage = this.vinPage;
                container.removeAllViews();
                container.addView(vinPage.view);
                ArrayList<AutoWheelTextView.WheelListener> wheelListeners = vinPage.vinWheel.listeners;
                // The contains check stops repeated visits from stacking the same listener.
                // onDetachedFromWindow is where it is removed.
                if (!wheelListeners.contains(vinPage.wheelListener))
                    wheelListeners.add(vinPage.wheelListener);
                // A pending read keeps whatever the VIN read (ClickDispatcher 11) set up. Otherwise
                // the wheel and button are shown according to the request and the adapter link state.
                if (!vinPage.vinPending) {
                    // Without a running request the wheel cannot still be reading
                    if (vinRequest == null || vinRequest.isDisposed()) {
                        // Clears a running flag left over from a read that is no longer active, so
                        // the branch below shows the button instead of the wheel.
                        vinPage.vinWheel.running = false;
                    }
                    if (vinPage.vinWheel.running) {
                        vinPage.vinWheel.setVisibility(View.VISIBLE);
                        vinPage.vinButton.setVisibility(View.GONE);

                        vinPage.vinHint.setText(ResUtils.getString(R.string.reading_vin));
                        vinPage.vinHint.setTextColor(ResUtils.getColor(R.color.color_grey2));
                    } else {
                        vinPage.vinWheel.setVisibility(View.GONE);
                        vinPage.vinButton.setVisibility(View.VISIBLE);
                        // VciStatus 0 shows the disconnected text and a connect label on the
                        // button. Any other value shows the connected text and a read label.
                        if (JNIConstant.VciStatus == 0) {
                            vinPage.vinHint.setText(ResUtils.getString(R.string.bluetooth_disconnect));
                            vinPage.vinButton.setText(ResUtils.getString(R.string.a1_blue_connect));
                        } else {
                            vinPage.vinHint.setText(ResUtils.getString(R.string.a1_bluetooth_connected));
                            vinPage.vinButton.setText(ResUtils.getString(R.string.readvin1));
                        }
                        vinPage.vinHint.setTextColor(ResUtils.getColor(R.color.color_grey2));
                    }
                }
                break;
            }
            case CONFIRM: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.confirm_car));
                if (confirmPage == null) confirmPage = new ConfirmPage();
                // bindConfirm swaps the container itself, so this case does not remove or add
                // views here.
                confirmPage.bindConfirm();
                break;
            }
            case BRAND: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.select_brand));
                if (brandPage == null) brandPage = new BrandPage();
                BrandPage brandPage = this.brandPage;
                container.removeAllViews();
                container.addView(brandPage.view);
                if (brandPage.brandAdapter == null) {
                    brandPage.brandAdapter = new ProBrandAdapter(brandPage.listener);
                    int numColumns = ResUtils.isTablet() ? 4 : 3;
                    brandPage.brandGrid.setNumColumns(numColumns);
                    brandPage.brandGrid.setAdapter(brandPage.brandAdapter);
                } else {
                    brandPage.brandAdapter.brands = VehicleSelector.INSTANCE.brands;
                    brandPage.brandAdapter.notifyDataSetChanged();
                }
                break;
            }
            case MODEL: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                // MODEL and YEAR read brand for their titles, so they may only be entered after a
                // brand has been set.
                headerTitle.setText(brand.getBrandName());
                if (modelPage == null) modelPage = new ModelPage();
                ModelPage modelPage = this.modelPage;
                container.removeAllViews();
                container.addView(modelPage.view);
                if (modelPage.adapter == null) {
                    modelPage.adapter = new ProModelSelectAdapter(modelPage.listener);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    modelPage.modelList.setLayoutManager(layoutManager);
                    modelPage.modelList.setAdapter(modelPage.adapter);
                } else {
                    // The adapter takes the selector's own list and Collections.sort reorders it
                    // in place, so the selector's functions list is reordered as well.
                    Collections.sort(modelPage.adapter.functions = VehicleSelector.INSTANCE.functions, new ProBrandModelComparator());
                    modelPage.adapter.notifyDataSetChanged();
                }
                break;
            }
            case YEAR: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(brand.getModel());
                if (yearPage == null) yearPage = new YearPage();
                YearPage yearPage = this.yearPage;
                container.removeAllViews();
                container.addView(yearPage.view);
                if (yearPage.adapter == null) {
                    yearPage.adapter = new ProYearSelectAdapter(yearPage.listener);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    yearPage.yearList.setLayoutManager(layoutManager);
                    yearPage.yearList.setAdapter(yearPage.adapter);
                } else {
                    // As with models, the selector's years list is sorted in place and shared with
                    // the adapter.
                    Collections.sort(yearPage.adapter.items = VehicleSelector.INSTANCE.years, new SortComparator(2));
                    yearPage.adapter.notifyDataSetChanged();
                }
                break;
            }
            case HINT: {
                backButton.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.select_year));
                if (this.hintPage == null) {
                    this.hintPage = new HintPage();
                }
                HintPage hintPage = this.hintPage;
                container.removeAllViews();
                container.addView(hintPage.view);
                String hint0 = ResUtils.getString(R.string.year_hint0);
                String yearHint = String.format(ResUtils.getString(R.string.year_hint), hint0);
                SpanUtils spanBuild = new SpanUtils();
                // The formatted text must contain hint0, or indexOf returns -1 and substring
                // throws. Example: for "A X B" with hint0 "X", start is 2, giving "A " in white,
                // "X" in red and " B" in white.
                int start = yearHint.indexOf(hint0);
                spanBuild.append(yearHint.substring(0, start)).setForegroundColor(ResUtils.getColor(R.color.white));
                spanBuild.append(yearHint.substring(start, start + hint0.length())).setForegroundColor(ResUtils.getColor(R.color.a1_red));
                spanBuild.append(yearHint.substring(start + hint0.length())).setForegroundColor(ResUtils.getColor(R.color.white));
                hintPage.hintText1.setText(spanBuild.create());

                String hint1 = ResUtils.getString(R.string.year_hint1);
                // Every "M" in the hint is redrawn in red between grey pieces. Example: "1M2M3"
                // splits into three pieces, and an M is appended after each piece except the last.
                String[] hints = hint1.split("M");
                spanBuild = new SpanUtils();
                for (int i = 0; i < hints.length; i++) {
                    spanBuild.append(hints[i]).setForegroundColor(ResUtils.getColor(R.color.color_grey6));
                    if (hints.length - 1 > i)
                        spanBuild.append("M").setForegroundColor(ResUtils.getColor(R.color.a1_red));
                }
                hintPage.hintText2.setText(spanBuild.create());

                if (hintPage.hintAdapter == null) hintPage.hintAdapter = new ProYearHintAdapter();
                // A new layout manager is set on each visit, while the hint adapter is built once
                // and reused.
                NoScrollGridManager gridLayoutManager = new NoScrollGridManager(getContext());
                hintPage.yearList.setLayoutManager(gridLayoutManager);
                hintPage.yearList.setAdapter(hintPage.hintAdapter);
                hintPage.yearList.setNestedScrollingEnabled(false);
                break;
            }
            default:
                break;
        }
    }

    public IndexPage indexPage;
    public VinPage vinPage;
    public ConfirmPage confirmPage;
    public BrandPage brandPage;
    public ModelPage modelPage;
    public YearPage yearPage;
    public HintPage hintPage;

    /**
     * VIN entry page. Next becomes enabled at 17 typed characters or when the read wheel finishes,
     * and it carries the trimmed text to CONFIRM.
     */
    public final class VinPage {
        public final ProBrandSelectDialog dialog = ProBrandSelectDialog.this;
        public final View view = View.inflate(getContext(), R.layout.layout_garage_vin, null);
        public final AutoWheelTextView vinWheel = view.findViewById(R.id.vin_tv);
        public final EditText vinEdit;
        public final TextView vinHint = view.findViewById(R.id.vin_hint);
        public final TextView vinButton = view.findViewById(R.id.btn_vin);
        public final TextView nextButton;

        /**
         * While true, onStepShow leaves the wheel, button and hint exactly as the read set them.
         * resetTo clears it when VIN is entered with serial or via back.
         */
        public boolean vinPending;

        /**
         * Kept as a single instance so the same reference can be both added to and removed from
         * the wheel's listener list.
         */
        public final AutoWheelTextView.WheelListener wheelListener = this::onWheelFinished;

        public VinPage() {
            vinWheel.setBackground(R.color.a1_bg);
            vinEdit = view.findViewById(R.id.vin_edit);
            nextButton = view.findViewById(R.id.next);

            vinEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // 17 or more characters enable Next. A shorter field disables it only while no
                    // VIN is stored, so a stored VIN keeps Next enabled as the text is edited.
                    if (s.length() >= 17) {
                        nextButton.setEnabled(true);
                    } else if (TextUtils.isEmpty(ProBrandSelectDialog.this.vin)) {
                        nextButton.setEnabled(false);
                    }
                }
            });
            // The field displays its text through a transformation method rather than as typed.
            vinEdit.setTransformationMethod(new PasswordTransformation());

            vinButton.setOnClickListener(new ClickDispatcher(11, this));
            nextButton.setOnClickListener(v -> {
                ProBrandSelectDialog.this.vin = vinEdit.getText().toString().trim();
                // Serial navigation disposes any running VIN read before the confirm page is drawn
                // with the new VIN.
                navigateTo(Step.CONFIRM, true);
            });
        }

        private void onWheelFinished() {
            // A finished read enables Next whatever the field length.
            nextButton.setEnabled(true);
        }
    }

    /**
     * Start page showing the saved cars and the full brand grid. A pull-to-refresh reloads all
     * selector data, and a logged-out user sees a login prompt.
     */
    public final class IndexPage implements UsualBrandAdapter.UsualBrandCallback {
        public final ProBrandSelectDialog dialog = ProBrandSelectDialog.this;
        public final View view = View.inflate(getContext(), R.layout.layout_garage_index, null);
        public final GridViewForScrollView usualGrid = view.findViewById(R.id.usual_grid);
        public final GridViewForScrollView indexGrid = view.findViewById(R.id.index_brand);
        public final View emptyView = view.findViewById(R.id.empty_view);
        public final SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe);

        /**
         * Asks the selector to reload everything, then stops the spinner at once without waiting
         * for the load.
         */
        public final Runnable refreshAction = () -> {
            VehicleSelector.INSTANCE.loadAllInfo();
            swipeRefresh.setRefreshing(false);
        };
        public UsualBrandAdapter usualAdapter;
        /**
         * The add cell after the saved cars leads to the VIN page; a saved car's own listeners
         * select it or open its popup.
         */
        public final UsualBrandAdapter.UsualBrandCallback usualListener = this;
        /** Delete or edit chosen in a saved car's popup. */
        public final SwitchCallbacks refreshCallback = new SwitchCallbacks(6, this);

        @Override
        public void onVinClick() {
            navigateTo(Step.VIN, true);
        }

        public ProBrandAdapter indexAdapter;
        /**
         * Copies six fields into a fresh ProBrand instead of keeping the adapter's item, so the
         * model and year set later land on the copy. The brand's functions are then loaded through
         * the selector.
         */
        public final ProBrandAdapter.BrandSelectListener brandListener = b -> {
            ProBrandSelectDialog.this.brand = new ProBrand();
            ProBrandSelectDialog.this.brand.setBrandId(b.getBrandId());
            ProBrandSelectDialog.this.brand.setBrandName(b.getBrandName());
            ProBrandSelectDialog.this.brand.setBrandIdent(b.getBrandIdent());
            ProBrandSelectDialog.this.brand.setVersionId(b.getVersionId());
            ProBrandSelectDialog.this.brand.setNewVersionId(b.getNewVersionId());
            ProBrandSelectDialog.this.brand.setSoftwareId(b.getSoftwareId());
            VehicleSelector.INSTANCE.loadFunctions(ProBrandSelectDialog.this.brand.getBrandId());
        };

        public CarInfoPopup loginHelper;

        public IndexPage() {
            ImageView emptyImage = emptyView.findViewById(R.id.page_image);
            TextView emptyText = emptyView.findViewById(R.id.page_text);
            TextView emptyBtn = emptyView.findViewById(R.id.error_btn_retry);
            emptyText.setText(ResUtils.getString(R.string.garage_login_hint));
            String loginHint = ResUtils.getString(R.string.login);
            // The empty view's button opens login through the navigator when needed.
            Runnable loginAction = ActivityNavigator::navigateToLoginIfNeeded;

            emptyBtn.setText(loginHint);
            emptyBtn.setOnClickListener(v -> loginAction.run());
            swipeRefresh.setOnRefreshListener(() -> refreshAction.run());
        }
    }

    /**
     * Brand list reached from the confirm page. Unlike the index grid, it uses the adapter item
     * itself as the brand.
     */
    public final class BrandPage {
        public final View view = View.inflate(getContext(), R.layout.layout_garage_brand, null);
        public final GridViewForScrollView brandGrid = view.findViewById(R.id.select_brand);

        public ProBrandAdapter brandAdapter;
        public final ProBrandAdapter.BrandSelectListener listener = b -> {
            ProBrandSelectDialog.this.brand = b;
            // Any model already on the chosen brand is cleared, so the confirm page hides the
            // model and year rows until they are chosen again.
            b.clearModel();
            // Without a VIN the brand's functions are loaded. With a VIN, goBack returns to
            // CONFIRM with the new brand.
            if (TextUtils.isEmpty(vin)) {
                VehicleSelector.INSTANCE.loadFunctions(brand.getBrandId());
            } else {
                goBack();
            }
        };
    }

    public final class ModelPage implements ProModelSelectAdapter.ModelSelectListener {
        public final ProBrandSelectDialog dialog = ProBrandSelectDialog.this;
        public final View view = View.inflate(getContext(), R.layout.layout_garage_model, null);
        public final RecyclerView modelList = view.findViewById(R.id.select_model);

        public ProModelSelectAdapter adapter;
        /**
         * A model row (ClickDispatcher2 kind 3) sets the model on the brand and loads its years.
         */
        public final ProModelSelectAdapter.ModelSelectListener listener = this;
    }

    /**
     * Year list for the chosen model. A link on the page opens the hint page without resetting.
     */
    public final class YearPage implements ProYearSelectAdapter.YearSelectCallback {
        public final ProBrandSelectDialog dialog = ProBrandSelectDialog.this;
        public ProYearSelectAdapter adapter;
        public final ProYearSelectAdapter.YearSelectCallback listener = this;
        public final View view = View.inflate(getContext(), R.layout.layout_garage_year, null);
        public final RecyclerView yearList = view.findViewById(R.id.select_year);

        public YearPage() {
            // Serial is false, so resetTo is skipped and a running VIN read is not disposed. HINT
            // is pushed on top of YEAR, so back returns to YEAR.
            view.findViewById(R.id.to_year_hint).setOnClickListener(v -> navigateTo(Step.HINT, false));
        }

        @Override
        public final void onYearSelected(ProBrandFun f) {
            brand.setYear(f.getYear());
            brand.setYearId(f.getYearId());
            // Without a VIN the car is selected immediately, passing vinConfirmed along. With a
            // VIN, goBack returns to the confirm page.
            if (TextUtils.isEmpty(vin)) {
                VehicleSelector.INSTANCE.selectBrand(brand, vinConfirmed);
            } else {
                goBack();
            }
        }
    }

    public final class HintPage {
        public final View view = View.inflate(getContext(), R.layout.layout_garage_hint, null);
        public final TextView hintText1 = view.findViewById(R.id.vin_hint1);
        public final MeasureRecyclerView yearList = view.findViewById(R.id.year_hint);
        public final TextView hintText2 = view.findViewById(R.id.vin_hint2);

        public ProYearHintAdapter hintAdapter;
    }

    /**
     * Confirm page showing the VIN and the brand, model and year chosen for it, filled once
     * vehicle info is known. Each of the three values can be changed through its edit field.
     */
    public final class ConfirmPage {
        public final ProBrandSelectDialog dialog = ProBrandSelectDialog.this;
        public final View confirmView = View.inflate(getContext(), R.layout.layout_garage_confirm, null);
        public final TextView vinEdit = confirmView.findViewById(R.id.vin_edit);
        public final TextView brandEdit = confirmView.findViewById(R.id.brand_edit);
        public final TextView modelEdit = confirmView.findViewById(R.id.model_edit);
        public final TextView yearEdit = confirmView.findViewById(R.id.year_edit);
        public final ProgressBar progress = confirmView.findViewById(R.id.progress);
        public final ViewGroup brandLayout = confirmView.findViewById(R.id.brand_lay);
        public final ViewGroup modelLayout = confirmView.findViewById(R.id.model_lay);
        public final ViewGroup yearLayout = confirmView.findViewById(R.id.year_lay);

        public final TextView sureButton = confirmView.findViewById(R.id.sure_btn);
        public final TextView nameText = confirmView.findViewById(R.id.name);
        public final TextView modelText = confirmView.findViewById(R.id.model);
        public final TextView vinText = confirmView.findViewById(R.id.vin);
        public final TextView hintText = confirmView.findViewById(R.id.hint);

        /**
         * While false, bindConfirm shows progress and sends the vehicle request instead of filling
         * the fields. resetTo on VIN sets it back to false.
         */
        public boolean hasVehicleInfo;

        public ConfirmPage() {
            // These edits keep CONFIRM in the history: the brand page opens at once, the model and
            // year pages once the selector has loaded their lists for this brand (and model).
            // Picking a value on those pages with a VIN present calls goBack, which returns here.
            brandEdit.setOnClickListener(v -> navigateTo(Step.BRAND, false));
            modelEdit.setOnClickListener(v -> VehicleSelector.INSTANCE.loadFunctions(brand.getBrandId()));
            yearEdit.setOnClickListener(v -> VehicleSelector.INSTANCE.loadYearFunctions(brand.getBrandId(), brand.getModelId()));
            yearEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Sure is enabled only while the year row is visible and the year text is not
                    // empty. The setText calls in bindConfirm also fire this check.
                    sureButton.setEnabled(yearEdit.getVisibility() == View.VISIBLE
                            && s.length() > 0);
                }
            });
            sureButton.setOnClickListener(v -> {
                // The typed or read VIN goes with the car.
                brand.setVinCode(vin);
                VehicleSelector.INSTANCE.selectBrand(brand, vinConfirmed);
            });
        }

        /**
         * Reveals the rows in stages: the brand row once info is known, the model row once a brand
         * name is set, and the year row once a model is set. Example: a brand and model with no
         * year show both rows, an empty year row and a disabled Sure.
         */
        public void bindConfirm() {
            container.removeAllViews();
            container.addView(confirmView);
            vinEdit.setText(vin);
            vinText.setText(vin);
            hintText.setVisibility(vinConfirmed ? View.VISIBLE : View.GONE);
            if (!hasVehicleInfo) {
                progress.setVisibility(View.VISIBLE);
                brandLayout.setVisibility(View.INVISIBLE);
                modelLayout.setVisibility(View.INVISIBLE);
                yearLayout.setVisibility(View.INVISIBLE);

                HashMap<String, String> bodyParams = new HashMap<>();
                // The request carries the lower-cased app language and the current VIN. The
                // callback receives this page.
                bodyParams.put("language", UserUtils.getLanguage().toLowerCase());
                bodyParams.put("vin", vin);
                BackendApi.get("api/vin/vinvehicle/getSupportCoding", bodyParams, VehicleLevelBean.class,
                        new VehicleLevelCallback(this)).b();
                // Returns with all three rows hidden and the progress shown until a later
                // bindConfirm runs with hasVehicleInfo set.
                return;
            }
            progress.setVisibility(View.GONE);
            brandLayout.setVisibility(View.VISIBLE);
            if (ProBrandSelectDialog.this.brand == null || TextUtils.isEmpty(ProBrandSelectDialog.this.brand.getBrandName())) {
                brandEdit.setText("");
                nameText.setText("");
                modelText.setText("");
                modelEdit.setText("");
                yearEdit.setText("");
                modelLayout.setVisibility(View.INVISIBLE);
                yearLayout.setVisibility(View.INVISIBLE);
                return;
            }
            modelLayout.setVisibility(View.VISIBLE);
            brandEdit.setText(ProBrandSelectDialog.this.brand.getBrandName());
            nameText.setText(ProBrandSelectDialog.this.brand.getBrandName());

            if (ProBrandSelectDialog.this.brand == null || TextUtils.isEmpty(ProBrandSelectDialog.this.brand.getModel())) {
                modelEdit.setText("");
                modelText.setText("");
                yearEdit.setText("");
                yearLayout.setVisibility(View.INVISIBLE);
                return;
            }
            yearLayout.setVisibility(View.VISIBLE);
            modelEdit.setText(ProBrandSelectDialog.this.brand.getModel());
            modelText.setText(ProBrandSelectDialog.this.brand.getModel());

            if (ProBrandSelectDialog.this.brand == null || TextUtils.isEmpty(ProBrandSelectDialog.this.brand.getYear())) {
                yearEdit.setText("");
                return;
            }
            yearEdit.setText(ProBrandSelectDialog.this.brand.getYear());
            // Once a year is set, the heading combines the brand name and the year, for example
            // "Brand 2015".
            nameText.setText(ProBrandSelectDialog.this.brand.getBrandName() + " " + ProBrandSelectDialog.this.brand.getYear());
        }
    }

    /**
     * The dialog's pages. Where goBack leads is decided by the history in stepStack, not by the
     * order declared here.
     */
    public enum Step {
        INDEX,
        VIN,
        BRAND,
        MODEL,
        YEAR,
        HINT,
        CONFIRM
    }
}
