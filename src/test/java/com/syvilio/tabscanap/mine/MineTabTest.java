/*
 * Drives the mine tab's screens under Robolectric against one local HTTP backend started for the
 * whole class, whose address is written into GlobalSettings.baseUrl before any test runs. Each
 * test builds an activity or hosts a fragment, presses its views, and then either waits for state
 * that arrives asynchronously or reads the next started activity's intent from a shadow. The
 * network-driven tests rely on await, which alternates short sleeps with draining the main looper
 * so that callbacks posted by background requests get delivered. Several tests write into static
 * holders such as UserUtils, AccountStateManager and UnitManager.
 */
package com.syvilio.tabscanap.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.normal.CarLampActivity;
import com.syvilio.tabscanap.activity.normal.PCBUActivity;
import com.syvilio.tabscanap.activity.obdgo.A1ContactUsActivity;
import com.syvilio.tabscanap.activity.obdgo.A1ExplainActivity;
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity;
import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity;
import com.syvilio.tabscanap.activity.obdgo.A1SettingActivity;
import com.syvilio.tabscanap.activity.normal.VideoPlayActivity;
import com.syvilio.tabscanap.activity.obdgo.A1ExplainVideoActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProQuestionActivity;
import com.syvilio.tabscanap.adapter.obdgo.A1ExplainVideoAdapter;
import com.syvilio.tabscanap.fragment.obdgopro.ProMineMainFragment;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.activity.obdgo.A1SuggestionsActivity;
import com.syvilio.tabscanap.adapter.obdgo.A1MainMineAdapter;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.enumeration.UnitType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.net.FeedBack;
import com.syvilio.tabscanap.bean.net.FeedBackBean;
import com.syvilio.tabscanap.fragment.obdgo.MineMainFragment;
import com.syvilio.tabscanap.util.AccountStateManager;
import com.syvilio.tabscanap.util.UnitManager;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import units.SpeedConverter;

/** The mine tab's FAQ, how-to videos, coupon row, feedback and unit setting, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineTabTest {
    /**
     * Shared by every test in the class; it is created and started in startBackend and stopped in
     * stopBackend.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls done at most 1000 times, sleeping 10 ms and then draining the main looper each round,
     * so callbacks posted to the main thread actually run; that is roughly 10 s of sleep in total.
     * If done is still false after the loop, the final assertion fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap, then the queue, so the debounced buttons take the next tap. */
    private static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void faqListsTheQuestionsUnderTheirTypes() throws Exception {
        // setup() drives the activity through create, start and resume; the question groups arrive
        // later, which is why the test awaits them.
        ProQuestionActivity activity = Robolectric.buildActivity(ProQuestionActivity.class).setup().get();
        await(() -> activity.viewModel.questionGroups.getValue() != null);
        // Comparing sets ignores the map's key order, and it also requires exactly these two
        // types, CONNECT and CODING, with no others.
        assertEquals(new HashSet<>(Arrays.asList("CONNECT", "CODING")), activity.viewModel.questionGroups.getValue().keySet());
        assertEquals("The adapter does not connect", activity.viewModel.questionGroups.getValue().get("CONNECT").get(0).question);
        // the hot questions get their own tab and page, ahead of all questions
        assertEquals("Which cars does the adapter support?", activity.viewModel.hotQuestions.getValue().get(0).question);
        assertEquals(android.view.View.VISIBLE, activity.binding.hotTab.getVisibility());
        assertEquals(2, activity.binding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void howToVideosAreListedAndOneOpensInThePlayerFromTheBackend() throws Exception {
        // The list only gets its adapter after the video request returns, so the test waits for an
        // adapter to be attached.
        A1ExplainVideoActivity screen = Robolectric.buildActivity(A1ExplainVideoActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        await(() -> list.getAdapter() != null);
        A1ExplainVideoAdapter adapter = (A1ExplainVideoAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount()); // the English ones
        RecyclerView.Adapter rows = adapter; // its holder type is the adapter's own
        // Calling create and bind on the adapter directly yields a bound row for position 0
        // without any layout pass.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
        rows.bindViewHolder(row, 0);
        // The cast shows that the row's root view is itself the TextView holding the video title.
        assertEquals("Connecting the adapter", ((android.widget.TextView) row.itemView).getText().toString());
        // Clicking the row starts VideoPlayActivity, with the video address in the LINK_VIDEO
        // extra.
        row.itemView.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The link is really fetched from the local backend and its first 8 bytes are read; bytes
        // 4 to 7 must spell ftyp, the file-type marker of ISO media files, so the link serves
        // video data.
        try (java.io.InputStream video = new java.net.URL(play.getStringExtra("LINK_VIDEO")).openStream()) {
            assertEquals("ftyp", new String(video.readNBytes(8), 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void theCouponRowOpensTheStorePageTheBackendNames() throws Exception {
        // the tab as the main screen hosts it (whose Hilt needs the app's own Application)
        androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The fragment is added to a plain FragmentActivity's content view with commitNow, so its
        // binding exists before the click.
        ProMineMainFragment mine = new ProMineMainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getBinding().couponLayout.performClick();
        Intent[] web = new Intent[1];
        // The lambda keeps the first intent it finds in web[0], because getNextStartedActivity
        // consumes the intent; later polls then stop at the stored value instead of reading an
        // empty queue.
        await(() -> web[0] != null || (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The store address comes from the backend's response and arrives in the url extra.
        assertEquals("https://www.shop.example/en/coupons", web[0].getStringExtra("url"));
    }

    @Test
    public void feedbackIsSentListedAndItsConversationRead() throws Exception {
        // A one-slot array lets the anonymous callback hand the token back to the test.
        String[] token = new String[1];
        java.util.HashMap<String, Object> body = new java.util.HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        // Logs in with the demo account; execute() sends the request, and onSuccess takes the id
        // token from the Token result.
        com.xiaomi.push.BackendApi.authenticate(body, new callback.RequestCallback<com.syvilio.tabscanap.bean.net.Token>() {
            @Override
            public void onSuccess(com.syvilio.tabscanap.bean.net.Token data, String json) {
                token[0] = data.getId_token();
            }
        }).execute();
        await(() -> token[0] != null);
        // The token is stored with a "Bearer " prefix before any feedback screen is built, so
        // "abc" is stored as "Bearer abc".
        UserUtils.setToken("Bearer " + token[0]);

        A1FeedbackListActivity start = Robolectric.buildActivity(A1FeedbackListActivity.class).setup().get();
        start.headerR.performClick(); // "+": the kind of the new ticket is asked
        ((android.widget.ListView) shadowOf(start.loadingDialog).getView()).performItemClick(null, 0, 0);
        // Tapping the first kind in the dialog's list starts A1FeedbackActivity; that recorded
        // intent is replayed to build the ticket screen, whose kind later reads back as
        // SUGGESTION.
        A1FeedbackActivity ticket = Robolectric.buildActivity(A1FeedbackActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // Sending while the content box is still empty must not queue any message.
        tap(ticket.findViewById(R.id.send));
        assertTrue("an empty message is not sent", AccountStateManager.getInstance().feedbacks.isEmpty());
        ((android.widget.EditText) ticket.findViewById(R.id.content)).setText("The lamp guide is great");
        tap(ticket.findViewById(R.id.send));
        // The sent message becomes the first entry of AccountStateManager.feedbacks, and the test
        // waits for its sendState to reach 0.
        await(() -> AccountStateManager.getInstance().feedbacks.get(0).sendState == 0);

        // A fresh list screen loads the tickets from the backend, which must now hold exactly the
        // one just sent.
        A1FeedbackListActivity list = Robolectric.buildActivity(A1FeedbackListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView tickets = list.findViewById(R.id.feedback_list);
        await(() -> tickets.getAdapter() != null && tickets.getAdapter().getItemCount() == 1);
        // items is read directly off the adapter, to get the FeedBack object as the list received
        // it.
        FeedBack sent = ((com.syvilio.tabscanap.adapter.obdgo.FeedbackListAdapter) tickets.getAdapter()).items.get(0);
        assertEquals("The lamp guide is great", sent.getQuestion());
        assertEquals(FeedBackType.SUGGESTION.name(), sent.getQuestionType());

        // An existing ticket is opened by wrapping it in a FeedBackIntent under the extra named
        // FeedBackIntent.
        FeedBackIntent open = new FeedBackIntent();
        open.setFeedBack(sent);
        A1FeedbackActivity thread = Robolectric.buildActivity(A1FeedbackActivity.class,
                new Intent().putExtra("FeedBackIntent", open)).setup().get();
        await(() -> thread.adapter != null); // its replies came
        ((android.widget.EditText) thread.findViewById(R.id.content)).setText("And the videos too");
        tap(thread.findViewById(R.id.send));
        // The reply becomes the second entry, at index 1, of the same feedbacks list.
        await(() -> AccountStateManager.getInstance().feedbacks.get(1).sendState == 0);
        // A second screen on the same ticket reloads the conversation; the await then waits until
        // the list holds both messages and the second has a currTime above zero.
        Robolectric.buildActivity(A1FeedbackActivity.class, new Intent().putExtra("FeedBackIntent", open)).setup();
        await(() -> AccountStateManager.getInstance().feedbacks.size() == 2 && AccountStateManager.getInstance().feedbacks.get(1).currTime > 0);
        List<FeedBackBean> conversation = AccountStateManager.getInstance().feedbacks;
        // The order follows the sending order: the opening message first, then the reply.
        assertEquals("The lamp guide is great", conversation.get(0).msg);
        assertEquals("And the videos too", conversation.get(1).msg);
    }

    @Test
    public void thePersonalPageShowsItsOwnHeaderWhoseSettingsIconOpensTheSettings() {
        // Both the token and the logged-in flag are set before the page is built, so it opens in
        // the logged-in state.
        UserUtils.setToken("t");
        UserUtils.setLoggedIn(true);
        A1PersonalActivity personal = Robolectric.buildActivity(A1PersonalActivity.class).setup().get();
        // The page draws its own header, so the activity must have no support action bar.
        assertNull("no window action bar over the screen's header", personal.getSupportActionBar());
        android.view.View settings = personal.findViewById(R.id.header_right);
        assertEquals(android.view.View.VISIBLE, settings.getVisibility());
        // tap also drains the looper before the started activity is read.
        tap(settings);
        assertEquals(A1SettingActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCameraCancelledAfterThePersonalPageWasRecreatedLeavesThePageOpen() {
        UserUtils.setToken("t");
        UserUtils.setLoggedIn(true);
        // Mounted external storage and an already granted camera permission are set up before the
        // page exists.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<A1PersonalActivity> page = Robolectric.buildActivity(A1PersonalActivity.class).setup();
        // The avatar's camera row opens the camera; the system ends the page meanwhile.
        page.get().requestPermissionsThen(R.string.scan_permission, 0, Manifest.permission.CAMERA);
        // recreate() destroys the page and builds a new instance, so the result below reaches an
        // activity that never sent the request itself.
        page.recreate();
        // The user cancels the camera.
        page.get().onActivityResult(991, Activity.RESULT_CANCELED, null);
        // The result carries request code 991, RESULT_CANCELED and no data; the rebuilt page must
        // stay open rather than finish.
        assertFalse(page.get().isFinishing());
    }

    @Test
    public void eachTileOfTheA1MineGridOpensItsScreen() {
        // The grid fragment is hosted in a bare AppCompatActivity and committed with commitNow, so
        // its rootView and adapter exist at once.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        MineMainFragment grid = new MineMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        androidx.recyclerview.widget.RecyclerView tiles = grid.rootView.findViewById(R.id.main_gv);
        // The expected target for each tile position, 0 through 8; null marks the shop tile, which
        // opens a web address instead of a screen, and positions 0 and 7 both lead to
        // A1OBDConnectActivity.
        Class<?>[] opens = {A1OBDConnectActivity.class, CarLampActivity.class, PCBUActivity.class, null, A1ContactUsActivity.class,
                A1SuggestionsActivity.class, A1ExplainActivity.class, A1OBDConnectActivity.class, A1PersonalActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // Each tile gets a fresh holder bound to position i, so clicking it runs that
            // position's handler without any layout pass.
            A1MainMineAdapter.Holder tile = grid.adapter.createViewHolder(tiles, 0);
            grid.adapter.bindViewHolder(tile, i);
            tile.itemView.performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            // The shop tile opens the shop's page.
            assertEquals(opens[i] == null ? "https://www.shop.example" : opens[i].getName(),
                    opens[i] == null ? next.getDataString() : next.getComponent().getClassName());
        }
    }

    @Test
    public void theUnitSettingTurnsSpeedsIntoMiles() {
        // Starting from metric gives the single click on the unit row a known outcome, TYPE_ME
        // turning into TYPE_EN.
        UnitManager.unitType = UnitType.TYPE_ME;
        A1SettingActivity settings = Robolectric.buildActivity(A1SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_unit).performClick();
        assertEquals(UnitType.TYPE_EN, UnitManager.getUnitType());
        // Built after the switch, the converter yields miles: 100 × 0.621371 is about 62.14,
        // checked to within 0.01.
        SpeedConverter speed = new SpeedConverter();
        assertEquals(62.14, speed.convert(100.0), 0.01);
        assertEquals("mph", speed.getFormatUnit());
        // Restores the metric setting that this test started from.
        UnitManager.unitType = UnitType.TYPE_ME;
    }
}
