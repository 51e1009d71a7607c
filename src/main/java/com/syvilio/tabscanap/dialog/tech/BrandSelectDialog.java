/*
 * Drives a three-step picker inside one dialog: choose a model, then a year, and for one model
 * value a year hint page. pushStep and goBack keep the history in stepStack and set step.
 * onStepShow then reads the shared BrandData.instance, refreshes the header and swaps the matching
 * page into contentContainer. The three inner page classes are built on first use, reused on later
 * visits, and write the user's choices back into the brand field and BrandData.instance. A
 * confirmed year goes through YearPickDialog and YearPickListener and ends at GoodsActivity.
 */
package com.syvilio.tabscanap.dialog.tech;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.tech.GoodsActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProYearHintAdapter;
import com.syvilio.tabscanap.adapter.tech.ModelSelectAdapter;
import com.syvilio.tabscanap.adapter.tech.YearSelectAdapter;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.dialog.BaseNormalDialog;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.simplecustom.MeasureRecyclerView;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollGridManager;
import com.syvilio.tabscanobdpro.R;

import app.click.ClickDispatcher;
import app.listener.SortComparator;
import brand.BrandData;
import comparator.ModelOrderComparator;
import observer.DiagnosticObserver;

import java.util.Collections;
import java.util.Stack;

/* Module: model + year + hint */
public class BrandSelectDialog extends BaseNormalDialog implements LifecycleOwner {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Supplied by the caller and returned from getLifecycle, so the LiveData observer in the
     * constructor and the ON_RESUME callback follow this lifecycle, not one owned by the dialog.
     */
    public final Lifecycle lifecycle;
    //显示的界面
    public DialogStep step = DialogStep.MODEL;
    //堆栈管理
    public final Stack<DialogStep> stepStack = new Stack<>();
    public LinearLayout contentContainer;
    public ImageView headerLeft;
    public TextView headerTitle;
    /**
     * Reloaded from BrandData.instance.brand at every onStepShow; the year page writes the picked
     * year into whatever object this holds.
     */
    public ProBrand brand;

    // delegating views
    public ModelSelectPage modelPage;
    public YearSelectPage yearPage;
    public YearHintHolder hintPage;

    public BrandSelectDialog(@NonNull AppCompatActivity ac, Lifecycle lifecycle) {
        super(ac);
        this.lifecycle = lifecycle;
        View content = View.inflate(getContext(), R.layout.dialog_obdgo_pro_select_brand, null);
        setContentView(content);

        headerLeft = content.findViewById(R.id.header_left);
        headerTitle = content.findViewById(R.id.tv_header_title);
        contentContainer = content.findViewById(R.id.stub);
        headerLeft.setOnClickListener(new ClickActionDispatcher(16, this));

        // pushStep seeds the stack with MODEL and already renders that page; the following
        // onStepShow renders it a second time.
        pushStep(DialogStep.MODEL);
        onStepShow();

        DiagnosticViewModel.getInstance().getCdispLiveData().observe(this, new DiagnosticObserver(this));
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    public enum DialogStep {
        MODEL,
        YEAR,
        HINT
    }

    /**
     * Pops the current step and shows the one below; popping the last entry dismisses the dialog.
     * Example: MODEL, YEAR, HINT becomes MODEL, YEAR and the year page shows. The next call leaves
     * MODEL alone and the model page shows. One more call empties the stack and dismisses.
     */
    public final void goBack() {
        if (!stepStack.empty()) {
            stepStack.pop();
        }
        if (stepStack.empty()) {
            dismiss();
        } else {
            step = stepStack.peek();
            if (DialogStep.MODEL.equals(step)) { // go back to select model, so reset steps
                stepStack.clear();
                stepStack.add(DialogStep.MODEL);
            }
            onStepShow();
        }
    }

    /**
     * Makes newStep current and renders it. MODEL first clears the history so earlier year or hint
     * steps can't be returned to. The peek check then stops a repeat push, so calling
     * pushStep(YEAR) while YEAR is on top leaves the stack unchanged.
     */
    public final void pushStep(DialogStep newStep) {
        step = newStep;
        if (DialogStep.MODEL.equals(newStep)) { // if select model step, reset previous selections
            stepStack.clear();
            stepStack.add(DialogStep.MODEL);
        }
        if (stepStack.empty() || !newStep.equals(stepStack.peek())) {
            stepStack.add(newStep);
        }
        onStepShow();
    }

    @Override
    public final void onBackPressed() {
        goBack();
    }

    /**
     * Runs on every explicit call and, through the annotation, on each ON_RESUME of the supplied
     * lifecycle, so the current step is redrawn with whatever BrandData holds then.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onStepShow() {
        BrandData data = BrandData.instance;
        // Must be non-null before MODEL or YEAR is shown, since those headers call getBrandName
        // and getModel on it.
        brand = data.brand;
        switch (step) { // header display
            case MODEL: // select model
                headerLeft.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(brand.getBrandName());

                // Pages are built once and kept, so their inflated views and adapters survive
                // moves between steps.
                if (null == modelPage) {
                    modelPage = new ModelSelectPage();
                }
                modelPage.setInUse();
                break;
            case YEAR: // select year
                headerLeft.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(brand.getModel());

                if (null == yearPage) {
                    yearPage = new YearSelectPage();
                }
                yearPage.setInUse();
                break;
            case HINT: // select year hint
                headerLeft.setImageResource(R.drawable.ic_obdgo_top_back);
                headerTitle.setText(ResUtils.getString(R.string.select_year));

                if (null == hintPage) {
                    hintPage = new YearHintHolder();
                }
                hintPage.setInUse();
                break;
            default:
                break;
        }
    }

    // select model
    public final class ModelSelectPage {

        public final View root;
        public final RecyclerView modelRecycler;
        public ModelSelectAdapter modelAdapter;
        /**
         * Turns the tapped ProBrandFun into a fresh ProBrand with package id "0" from
         * DEFAULT_VALUE. It publishes that brand to BrandData.instance before pushStep, because
         * onStepShow reloads brand from there and the YEAR header then shows this model.
         */
        public final ModelSelectAdapter.ModelSelectListener adapterListener = new ModelSelectAdapter.ModelSelectListener() {
            @Override
            public void onModelSelected(ProBrandFun fun) {
                brand = new ProBrand();
                brand.setBrandId(fun.getBrandId());
                brand.setBrandName(fun.getBrandName());
                brand.setModel(fun.getModel());
                brand.setCompress(fun.getCompress());
                brand.setPackageId(String.valueOf(DEFAULT_VALUE));
                BrandData.instance.brand = brand;
                pushStep(DialogStep.YEAR);
            }
        };

        public ModelSelectPage() {
            root = View.inflate(getContext(), R.layout.layout_garage_model, null);
            modelRecycler = root.findViewById(R.id.select_model);
        }

        /**
         * Puts this page's root into the shared container. The first call only wires the adapter.
         * Later calls assign BrandData.instance.models to the adapter and sort it in place, which
         * reorders the shared list itself, since both names refer to the same list.
         */
        public void setInUse() {
            contentContainer.removeAllViews();
            contentContainer.addView(root);

            if (modelAdapter == null) {
                modelAdapter = new ModelSelectAdapter(adapterListener);
                modelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                modelRecycler.setAdapter(modelAdapter);
            } else {
                Collections.sort(modelAdapter.models = BrandData.instance.models, new ModelOrderComparator());
                modelAdapter.notifyDataSetChanged();
            }
        }
    }

    // select year
    public final class YearSelectPage {
        public final BrandSelectDialog owner = BrandSelectDialog.this;

        public final View root;
        public final RecyclerView yearRecycler;
        public YearSelectAdapter yearSelectAdapter;
        public final YearSelectAdapter.YearSelectListener adapterListener = new YearSelectAdapter.YearSelectListener() {
            @Override
            public void onYearSelected(ProBrandFun fun) {
                // Models equal to BrandData.SFT go to the hint step instead of the year picker.
                // Any other model opens YearPickDialog with its model and year, and only that
                // dialog's confirm callback moves on.
                if (BrandData.SFT.equals(fun.getModel())) { // show hint page
                    pushStep(DialogStep.HINT);
                } else {
                    YearPickDialog yearPickDialog = new YearPickDialog(getContext());
                    yearPickDialog.setCallback(new YearPickListener(YearSelectPage.this, fun));
                    yearPickDialog.show(fun.getModel(), fun.getYear());
                }
            }
        };

        public YearSelectPage() {
            root = View.inflate(getContext(), R.layout.layout_garage_year, null);
            yearRecycler = root.findViewById(R.id.select_year);
            root.findViewById(R.id.to_year_hint).setOnClickListener(new ClickDispatcher(13, this));
        }

        /**
         * Writes year and year id into the current brand, the object BrandData.instance.brand held
         * at the last onStepShow, then opens GoodsActivity without dismissing this dialog.
         */
        public final void onYearConfirmed(ProBrandFun fun) {
            brand.setYear(fun.getYear());
            brand.setYearId(fun.getYearId());
            ResUtils.startActivity(GoodsActivity.class); // open goods page
        }

        public void setInUse() {
            contentContainer.removeAllViews();
            contentContainer.addView(root);

            if (yearSelectAdapter == null) {
                yearSelectAdapter = new YearSelectAdapter(adapterListener);
                yearRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                yearRecycler.setAdapter(yearSelectAdapter);
            } else {
                // Same in-place sort as the model page, here over the shared years list with
                // SortComparator(2).
                Collections.sort(yearSelectAdapter.years = BrandData.instance.years, new SortComparator(2));
                yearSelectAdapter.notifyDataSetChanged();
            }
        }
    }

    // year hint
    public final class YearHintHolder {

        public final View root;
        public final TextView hintText;
        public final MeasureRecyclerView yearList;
        public final TextView subHintText;
        public ProYearHintAdapter yearAdapter;

        public YearHintHolder() {
            root = View.inflate(getContext(), R.layout.layout_garage_hint, null);
            hintText = root.findViewById(R.id.vin_hint1);
            yearList = root.findViewById(R.id.year_hint);
            subHintText = root.findViewById(R.id.vin_hint2);
        }

        /**
         * Rebuilds both hint texts on every visit, so they follow the current string resources.
         */
        public void setInUse() {
            contentContainer.removeAllViews();
            contentContainer.addView(root);

            String word = ResUtils.getString(R.string.year_hint0);
            String hint1 = String.format(ResUtils.getString(R.string.year_hint), word);
            SpanUtils builder = new SpanUtils();
            // The formatted text must contain word, because index splits it into three runs: the
            // text before word in white, word in red, the rest in white. If word were absent,
            // indexOf would give -1 and substring(0, -1) would throw.
            int index = hint1.indexOf(word);
            builder.append(hint1.substring(0, index))
                    .setForegroundColor(ResUtils.getColor(R.color.white));
            builder.append(hint1.substring(index, index + word.length()))
                    .setForegroundColor(ResUtils.getColor(R.color.a1_red));
            builder.append(hint1.substring(index + word.length()))
                    .setForegroundColor(ResUtils.getColor(R.color.white));
            hintText.setText(builder.create());
            String hint2 = ResUtils.getString(R.string.year_hint1);
            // Every "M" in the second hint is drawn red between grey pieces. For example, "aMbMc"
            // splits into a, b, c and is rebuilt as a, red M, b, red M, c; the i check adds no M
            // after the last piece.
            String[] split = hint2.split("M");
            SpanUtils builder2 = new SpanUtils();
            for (int i = 0; i < split.length; i++) {
                builder2.append(split[i]).setForegroundColor(ResUtils.getColor(R.color.color_grey6));
                if (split.length - 1 > i) {
                    builder2.append("M").setForegroundColor(ResUtils.getColor(R.color.a1_red));
                }
            }
            subHintText.setText(builder2.create());

            if (yearAdapter == null) {
                yearAdapter = new ProYearHintAdapter();
            }
            // A new layout manager is set on every visit while the adapter is reused. Nested
            // scrolling is turned off so the list does not take part in its parent's nested
            // scrolling.
            NoScrollGridManager lmer = new NoScrollGridManager(getContext());
            yearList.setLayoutManager(lmer);
            yearList.setAdapter(yearAdapter);
            yearList.setNestedScrollingEnabled(false);
        }
    }
}
