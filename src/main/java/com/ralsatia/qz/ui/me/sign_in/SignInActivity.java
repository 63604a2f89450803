/*
 * Shows the daily sign-in screen. initView wires up three lazily built adapters, the debounced
 * sign button and the rounded progress bar, then calls loadSignInfo, whose handler fills every
 * view from the "user/sign" response. Taps on the sign button go through SignClickListener, which
 * writes signJob on this activity. The sign-info and notice-rotation jobs are kept in fields so
 * that later loads can replace them. Every view lookup goes through a per-activity cache keyed by
 * view id.
 */
package com.ralsatia.qz.ui.me.sign_in;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.signin.CountDownCoroutine;
import app.handler.signin.GoodsLogAdapter;
import app.handler.signin.PointGoodsAdapter;
import app.handler.signin.RedeemClickListener;
import app.handler.signin.SignInCalendarAdapter;
import app.handler.signin.TextSwitcherFactory;
import app.net.ApiClient;
import app.core.base.action.KeyboardActions;
import base.view.RoundOutlineProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.R;
import com.ralsatia.qz.bean.SignInfoBean;
import com.ralsatia.qz.bean.UserInfoBean;
import com.ralsatia.qz.databinding.ActivitySignInBinding;
import com.ralsatia.qz.witdget.SignProgress;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;

public final class SignInActivity extends BaseActivity<ActivitySignInBinding> {
    public Job signInfoJob;
    public Job signJob;
    public Job pendingJob;
    /**
     * noticeJob is handed to cancelJob before a new notice rotation is stored, so this field only
     * ever tracks the newest rotation.
     */
    public Job noticeJob;
    public HashMap _$_findViewCache;
    /**
     * The jp and calendar adapters come from singleton factories that hold no state; each
     * activity's Lazy still builds its own adapter the first time getValue is called.
     */
    public final Lazy jpAdapter$delegate = LazyKt.lazy(JpAdapterFactory.INSTANCE);
    public final Lazy calendarAdapter$delegate = LazyKt.lazy(CalendarAdapterFactory.INSTANCE);
    /**
     * This adapter is built in the constructor rather than from a singleton, because its factory
     * must capture this activity for the redeem click listener.
     */
    public final Lazy goodsAdapter$delegate;

    public SignInActivity()
    {
        super();
        final class GoodsAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PointGoodsAdapter adapter = new PointGoodsAdapter(com.ralsatia.daxiang.saohuo.R.layout.item_sign_goods);
                // Registering tv_exchange as a child click id is what routes taps on that view to
                // the RedeemClickListener set on the next line.
                adapter.addChildClickViewIds(com.ralsatia.daxiang.saohuo.R.id.tv_exchange);
                adapter.setOnItemChildClickListener(new RedeemClickListener(SignInActivity.this));
                return adapter;
            }

            public GoodsAdapterFactory() {
                super(0);
            }
        }
        goodsAdapter$delegate = LazyKt.lazy(new GoodsAdapterFactory());
    }

    /**
     * Finds a view by id once and keeps it in a HashMap that is created on first use; nothing here
     * clears the map, so its entries live as long as the activity.
     */
    public View _$_findCachedViewById(int viewId)
    {
        if (_$_findViewCache == null)
        {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        // An id that findViewById cannot resolve is stored as null, which get returns again, so
        // that id is looked up with findViewById on every call.
        if (view == null)
        {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public ImmersionBar createStatusBarConfig()
    {
        // Lets content draw behind the status bar, with no window-inset fitting and light status
        // bar text; initView pads the root by the action bar height so the content starts below
        // it.
        ImmersionBar immersionBar = ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false);
        return immersionBar;
    }

    @Override
    public void hideKeyboard(View paramView) {
        KeyboardActions.hideKeyboard(this, paramView);
    }

    /**
     * Left empty; all loading starts from initView through loadSignInfo.
     */
    @Override
    public void initData() {}

    @Override
    public void initView() {
        LinearLayout linearLayout = (LinearLayout)_$_findCachedViewById(R.id.root);
        linearLayout.setPadding(0, ImmersionBar.getActionBarHeight(this), 0, 0);
        RecyclerView recyclerView = (RecyclerView)_$_findCachedViewById(R.id.rv_goods);
        recyclerView.setAdapter((PointGoodsAdapter)goodsAdapter$delegate.getValue());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView)_$_findCachedViewById(R.id.rv_jp);
        recyclerView.setAdapter((GoodsLogAdapter)jpAdapter$delegate.getValue());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView = (RecyclerView)_$_findCachedViewById(R.id.rv_calendar);
        // Seven columns, one per weekday, which the blank-day padding in loadSignInfo relies on to
        // place the first day.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setAdapter((SignInCalendarAdapter)calendarAdapter$delegate.getValue());
        View signButton = (FrameLayout)_$_findCachedViewById(R.id.btn_sign);
        // Each initView call creates a fresh holder starting at 0, so the debounce state belongs
        // to this one listener.
        Ref.LongRef clickTime = new Ref.LongRef();
        clickTime.element = 0L;
        signButton.setOnClickListener(new SignClickListener(clickTime, this));
        View signProgress = (SignProgress)_$_findCachedViewById(R.id.signprogress);
        signProgress.setOutlineProvider(new RoundOutlineProvider(10.0));
        // Without clipToOutline the outline provider would only shape the shadow; with it, the
        // drawn content is also clipped to the rounded outline.
        signProgress.setClipToOutline(true);
        // Called last, so every adapter and listener above is in place before the response handler
        // uses them.
        loadSignInfo();
    }

    public final void loadSignInfo() {
        // Receives the parsed SignInfoBean on success. A null bean leaves every view untouched,
        // and each list section is skipped when its list is null, so data from an earlier load
        // stays on screen.
        final class SignInfoHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object result) {
                SignInfoBean bean = (SignInfoBean) result;
                if (bean != null) {
                    String todayHasSign = bean.today_has_sign;
                    // Only the exact value "y" counts as signed today: it hides ll_sign, disables
                    // btn_sign and shows tv_has_sign. Null, empty or any other value takes the
                    // else branch, which restores the unsigned state, so a reload can switch the
                    // screen either way.
                    if (todayHasSign != null && todayHasSign.length() != 0 && "y".equals(todayHasSign)) {
                        LinearLayout signLayout = (LinearLayout) SignInActivity.this._$_findCachedViewById(R.id.ll_sign);
                        signLayout.setVisibility(View.GONE);
                        FrameLayout signButton = (FrameLayout) SignInActivity.this._$_findCachedViewById(R.id.btn_sign);
                        signButton.setEnabled(false);
                        TextView hasSignView = (TextView) SignInActivity.this._$_findCachedViewById(R.id.tv_has_sign);
                        hasSignView.setVisibility(View.VISIBLE);
                    } else {
                        TextView hasSignView = (TextView) SignInActivity.this._$_findCachedViewById(R.id.tv_has_sign);
                        hasSignView.setVisibility(View.GONE);
                        LinearLayout signLayout = (LinearLayout) SignInActivity.this._$_findCachedViewById(R.id.ll_sign);
                        signLayout.setVisibility(View.VISIBLE);
                        FrameLayout signButton = (FrameLayout) SignInActivity.this._$_findCachedViewById(R.id.btn_sign);
                        signButton.setEnabled(true);
                    }
                    UserInfoBean user = bean.user;
                    SignInActivity activity = SignInActivity.this;
                    // Glide loads the avatar with a circular crop into iv_avatar, with the request
                    // tied to this activity.
                    Glide.with(activity).load(user.img).circleCrop().into((ImageView) activity._$_findCachedViewById(R.id.iv_avatar));
                    TextView nameView = (TextView) activity._$_findCachedViewById(R.id.tv_name);
                    nameView.setText(user.nickname);
                    TextView integralView = (TextView) activity._$_findCachedViewById(R.id.tv_integral);
                    integralView.setText(user.points);
                    TextView tipsView = (TextView) activity._$_findCachedViewById(R.id.tv_tips);
                    // The tips line is built as HTML: the fixed text wraps user.sign_num in a font
                    // tag with colour #f729b3, and Html.fromHtml turns it into styled text.
                    tipsView.setText(Html.fromHtml(new StringBuilder(
                            "\u7d2f\u8ba1\u7b7e\u5230<font color='#f729b3'>").append(user.sign_num)
                            .append("</font>\u5929\uff0c\u52a0\u6cb9\u54e6\uff01").toString()));
                    List<SignInfoBean.PointGoodsBean> pointsGoods = bean.points_goods;
                    if (pointsGoods != null) {
                        ((PointGoodsAdapter) activity.goodsAdapter$delegate.getValue()).setNewData(pointsGoods);
                    }
                    List<SignInfoBean.GoodsLogBean> goodsLog = bean.goods_log;
                    if (goodsLog != null) {
                        ((GoodsLogAdapter) activity.jpAdapter$delegate.getValue()).setNewData(goodsLog);
                    }
                    List<SignInfoBean.SignRewardBean> signReward = bean.sign_reward;
                    if (signReward != null) {
                        SignProgress progress = (SignProgress) activity._$_findCachedViewById(R.id.signprogress);
                        // sign_num must be a decimal integer string, otherwise Integer.parseInt
                        // throws NumberFormatException; for example "12" passes 12 as the step
                        // count together with the reward list.
                        String signNum = bean.user.sign_num;
                        progress.setStepNum(signReward, Integer.parseInt(signNum));
                    }
                    List<SignInfoBean.MonthSignBean> monthSign = bean.month_sign;
                    if (monthSign != null) {
                        // first throws NoSuchElementException on an empty list, so a non-null
                        // month_sign is expected to hold at least one day, whose week field is
                        // parsed as the weekday of the month's first day.
                        String week = CollectionsKt.first(monthSign).week;
                        int weekDay = Integer.parseInt(week);
                        // Pad the calendar with blank days so the first day sits in its weekday column
                        if (weekDay != 7 && 1 <= weekDay) {
                            int i = 1;
                            while (true) {
                                SignInfoBean.MonthSignBean blankDay = new SignInfoBean.MonthSignBean();
                                blankDay.day = "";
                                monthSign.add(0, blankDay);
                                if (i == weekDay) {
                                    break;
                                }
                                i++;
                            }
                        }
                        ((SignInCalendarAdapter) activity.calendarAdapter$delegate.getValue()).setNewData(null);
                        ((SignInCalendarAdapter) activity.calendarAdapter$delegate.getValue()).setNewData(monthSign);
                    }
                    List<String> notice = bean.notice;
                    if (notice != null && notice.size() > 0) {
                        TextSwitcher switcher = (TextSwitcher) activity._$_findCachedViewById(R.id.tsTips);
                        // A ViewSwitcher holds at most two children and setFactory adds two, so
                        // the factory is set only on the first load; later loads reuse the
                        // existing views.
                        if (switcher.getChildCount() < 2) {
                            switcher.setFactory(new TextSwitcherFactory(notice, activity));
                        }
                        switcher.setInAnimation(activity, com.ralsatia.daxiang.saohuo.R.anim.slide_in_bottom);
                        switcher.setOutAnimation(activity, com.ralsatia.daxiang.saohuo.R.anim.slide_out_up);
                        // The previous rotation job is passed to cancelJob before a
                        // CountDownCoroutine is launched for this notice list, so reloads replace
                        // the tracked rotation instead of keeping the old one in noticeJob.
                        activity.cancelJob(activity.noticeJob);
                        activity.noticeJob = new CountDownCoroutine(activity, notice).launch();
                    }
                    TextView signPointsView = (TextView) activity._$_findCachedViewById(R.id.sign_points);
                    signPointsView.setText(bean.sign_points);
                }
                return Unit.INSTANCE;
            }

            public SignInfoHandler() {
                super(1);
            }
        }
        // The request job is kept in signInfoJob; failures go to IgnoreErrorHandler, so a failed
        // load leaves the views as they were.
        signInfoJob = ApiClient.Companion.request(ApiClient.companion, "user/sign", SignInfoBean.class, null, new SignInfoHandler(), IgnoreErrorHandler.INSTANCE, false,
                false, null, false, 484);
    }

    @Override
    public void onRightClick(View paramView) {}

    @Override
    public void onTitleClick(View paramView) {}

    @Override
    public void showKeyboard(View paramView) {
        KeyboardActions.showKeyboard(this, paramView);
    }

    @Override
    public void toggleSoftInput(View paramView) {
        KeyboardActions.toggleSoftInput(this, paramView);
    }
}
