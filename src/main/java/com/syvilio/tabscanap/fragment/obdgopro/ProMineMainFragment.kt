/*
 * Account tab fragment that shows login state, avatar, name, points and coupon entry, and routes
 * menu taps to other screens. The binding is built lazily with the menu and header callbacks
 * attached, and headerBinding points into it. updateUserInfo is the one refresh path, run on the
 * first view, on view recreation and on every resume. It switches between the logged-in and
 * logged-out layouts and, when logged in, starts a points load. After the first layout pass the
 * top area's height is stored in headerHeight before the scroll listener is attached.
 */
package com.syvilio.tabscanap.fragment.obdgopro

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.inputmethod.SharedCallbackDispatcher
import com.bumptech.glide.Glide
import com.syvilio.tabscanap.activity.obdgo.A1ContactUsActivity
import com.syvilio.tabscanap.activity.obdgo.A1ExplainActivity
import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity
import com.syvilio.tabscanap.activity.obdgo.A1SuggestionsActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateBluetoothActivity
import com.syvilio.tabscanap.activity.obdgopro.FunctionObserver
import com.syvilio.tabscanap.activity.obdgopro.ProMyOrdersActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsActivity
import com.syvilio.tabscanap.activity.obdgopro.ProToolsActivity
import com.syvilio.tabscanap.activity.tech.HeaderCallback
import com.syvilio.tabscanap.bean.net.ExplainVideoBean
import com.syvilio.tabscanap.bean.net.User
import com.syvilio.tabscanap.databinding.FragmentObdgoProMineMianBinding
import com.syvilio.tabscanap.fragment.BaseBindingFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanobdpro.R
import com.xiaomi.push.BackendApi
import menu.MineMenuListener
import com.gyf.immersionbar.ImmersionBar
import app.shop.IntegralsRepository
import java.util.Locale

class ProMineMainFragment : BaseBindingFragment() {
    /**
     * Updated only when logged in with a non-null UserUtils.getUser(); logging out does not clear
     * it, so the coupon click may still read the last user.
     */
    var user: User? = null

    /**
     * menuClickListener is declared below, but it is initialized at construction, so it is set by
     * the time this lazy block first runs from createContentView.
     */
    val binding by lazy {
        FragmentObdgoProMineMianBinding.inflate(layoutInflater).apply {
            setMenuClick(menuClickListener)
            headerMine.setPersonalClick(PersonalClickListener(this@ProMineMainFragment))
            headerMine.setHeaderCallback(HeaderCallback(1, this@ProMineMainFragment))
        }
    }
    val headerBinding by lazy { binding.headerMine }

    val headerBackground = ColorDrawable(ResUtils.getColor(R.color.a1_header))
    /**
     * Stays 0 until topLayout's first global layout, then holds its measured height in pixels.
     */
    var headerHeight = 0

    val menuClickListener = object : MineMenuListener {
        override fun onCouponClick(view: View) {
            //优惠券
            if (TextUtils.isEmpty(user?.couponUrl)) {
                val sn = UserUtils.getSerialNumber()
                val lan = UserUtils.getNetLanguage().lowercase(Locale.getDefault())

                val request = BackendApi.get("api/getStoreWebManage", mapOf("lanuage" to lan, "serialNumber" to sn), ExplainVideoBean::class.java, StoreWebCallback(this@ProMineMainFragment))
                // The loading dialog is attached to the request before execute is called.
                request.loadingDialog = ResUtils.showLoadingDialog(ResUtils.getString(R.string.loading))
                request.execute();
            } else {
                openWebPage(null, user?.couponUrl)
            }
        }

        // Personal and orders go through startLoginOr; the other entries open directly with
        // startActivityInNewTask.
        override fun onPersonalClick(view: View) {
            //个人中心
            startLoginOr(A1PersonalActivity::class.java)
        }

        override fun onToolsClick(view: View) {
            //工具箱
            startActivityInNewTask(ProToolsActivity::class.java, false);
        }

        override fun onPointsClick(view: View) {
            //我的积分
            startActivityInNewTask(ProPointsActivity::class.java, false);
        }

        override fun onVciUpdateClick(view: View) {
            //VCI 更新
            if (JNIConstant.VciStatus == 1) {
                startActivityInNewTask(A1VciUpdateActivity::class.java, false)
            } else {
                startActivityInNewTask(A1VciUpdateBluetoothActivity::class.java, false)
            }
        }

        override fun onExplainClick(view: View) {
            //使用说明
            startActivityInNewTask(A1ExplainActivity::class.java, false)
        }

        override fun onContactUsClick(view: View) {
            //联系我们
            startActivityInNewTask(A1ContactUsActivity::class.java, false)
        }

        override fun onOrdersClick(view: View) {
            //我的订单
            startLoginOr(ProMyOrdersActivity::class.java)
        }

        override fun onSuggestionsClick(view: View) {
            //意见反馈
            startActivityInNewTask(A1SuggestionsActivity::class.java, false)
        }
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun onFirstCreateView() {
        updateUserInfo()
        //监听布局完成
        binding.topLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the height is read and the scroll
                        // listener attached once, not on every later layout pass.
                        binding.topLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        headerHeight = binding.topLayout.height

                        //添加滑动监听
                        binding.scrollView.setOnObservableScrollViewListener(SharedCallbackDispatcher(16,this@ProMineMainFragment))
                    }
                })

        binding.scrollView.smoothScrollBy(0, 0)
    }

    override fun onViewRecreated() {
        updateUserInfo()
    }

    override fun prepareView() {
        ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .init()
    }

    fun updateUserInfo() {
        if (UserUtils.isLogin()) {
            //登陆后
            binding.loginText.visibility = View.GONE
            binding.userLayout.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
            // When logged in but getUser() returns null, the name, avatar and coupon views keep
            // what they last showed; only the points load still runs.
            if (UserUtils.getUser() != null) {
                user = UserUtils.getUser();

                // Nickname wins and login is the fallback. For example, nickName "" and login
                // "abc" shows "abc". If both are empty, both name views show the no-data string.
                val showName = if (TextUtils.isEmpty(user?.nickName)) user?.login else user?.nickName
                if (!TextUtils.isEmpty(showName)) {
                    headerBinding.userName.text = showName
                    binding.nameText.text = showName
                } else {
                    headerBinding.userName.text = getString(R.string.no_server_data)
                    binding.nameText.text = getString(R.string.no_server_data)
                }
                headerBinding.userName.setTextColor(ResUtils.getColor(R.color.white))
                // FIT_XY suits the default placeholder used when there is no image URL;
                // CENTER_CROP is for a real picture.
                if (TextUtils.isEmpty(user?.imageUrl)) {
                    headerBinding.avatar.scaleType = ImageView.ScaleType.FIT_XY
                    binding.avatar.scaleType = ImageView.ScaleType.FIT_XY
                } else {
                    headerBinding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.avatar.scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // createContentView returns the same lazily built root each time, so Glide is tied
                // to the fragment's view, not a new one.
                Glide.with(createContentView())
                        .load(user?.imageUrl)
                        .placeholder(R.drawable.ic_al_personal_profile_default)
                        .into(headerBinding.avatar);
                Glide.with(createContentView())
                        .load(user?.imageUrl)
                        .placeholder(R.drawable.ic_al_personal_profile_default)
                        .into(binding.avatar);
                // The coupon row is only ever made visible in this branch; it is hidden only in
                // the logged-out branch.
                if (!TextUtils.isEmpty(user?.couponCode))
                    binding.couponLayout.visibility = View.VISIBLE
            }
            // Observers from this fragment are removed first, so repeated resumes do not stack
            // observers on the same LiveData.
            IntegralsRepository.getSumIntegral().removeObservers(this)
            IntegralsRepository.getSumIntegral().observe(this, FunctionObserver(0, {
                // The callback ignores its argument and formats integralSum.value with the
                // repository's numberFormat.
                binding.pointsText.text = IntegralsRepository.numberFormat.format(IntegralsRepository.integralSum.value)
            }))
            // The load starts after observing, so its result reaches the observer just registered.
            IntegralsRepository.loadSumIntegral()
        } else {
            //登陆前
            binding.loginText.visibility = View.VISIBLE
            binding.userLayout.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.couponLayout.visibility = View.GONE
            // Every user-derived view is reset here, including the coupon row and points text, so
            // nothing from the previous account stays on screen.
            headerBinding.userName.setText(R.string.login_register)
            binding.loginText.setText(R.string.login_register)
            headerBinding.userName.setTextColor(ResUtils.getColor(R.color.a1_blue))
            headerBinding.avatar.setImageResource(R.drawable.ic_al_personal_profile_default)
            binding.avatar.setImageResource(R.drawable.ic_al_personal_profile_default)
            headerBinding.avatar.scaleType = ImageView.ScaleType.FIT_XY
            binding.avatar.scaleType = ImageView.ScaleType.FIT_XY
            binding.pointsText.text = ResUtils.getString(R.string.no_server_data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a login or logout done in another screen shows on return.
        updateUserInfo()
    }
}
