/*
 * Shows one video's detail page. It reads the video id from the launching intent, wires every
 * button to its listener, and registers observers that redraw the page, the related list, the
 * blocked-playback mask and the player as the view model's LiveData change. initData relies on
 * initView having set videoId; it reloads the detail and re-registers the observers. onNewIntent
 * with a different id resets the page and runs initData again. Listeners and observers read the
 * lazily created view model, adapters and header map directly, along with videoId and
 * relatedLinks, and the player follows the activity lifecycle through GSYVideoManager.
 */
package com.ralsatia.qz.ui.video_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DetailTagAdapter;
import app.ui.adapter.TagAdapter;
import app.video.detail.ui.FullscreenClickListener;
import app.video.detail.ui.PayDialogBinder;
import app.video.detail.ui.PlayEndListener;
import app.video.detail.ui.ProgressListener;

import app.core.base.action.KeyboardActions;
import base.action.PageStateHelper;
import base.action.PageStateView;
import app.util.GlideUtils;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseViewModel;
import com.ralsatia.library_base.base.BaseViewModelActivity;
import com.ralsatia.library_base.widget.layout.status.StatusLayout;
import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.witdget.itemdecoration.GridItemDecoration;
import com.ralsatia.qz.witdget.itemdecoration.ItemDecorationV;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

public final class VideoDetailActivity extends BaseViewModelActivity<ActivityVideoDetailBinding> implements PageStateView {

    /**
     * Puts the video id under the "id" extra, the key that initView and onNewIntent read back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts empty so that a missing id is caught in initView; listeners and observers read it
     * directly.
     */
    public String videoId = "";

    /**
     * The view model is kept in this activity's ViewModelStore and built by its default factory.
     * It is created on the first getViewModel call and reused after that.
     */
    public final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    public final VideoViewModel getViewModel() {
        return (VideoViewModel) viewModelLazy.getValue();
    }

    /**
     * Each lazy is created on its first getValue and then shared. The observers fill the adapters,
     * and LinkChangeObserver reads the header map.
     */
    public final Lazy tagAdapter = LazyKt.lazy(TagAdapterFactory.INSTANCE);
    public final Lazy relatedAdapter = LazyKt.lazy(RelatedAdapterFactory.INSTANCE);
    /**
     * VideoDetailObserver replaces this with each detail's line list, and LineSelectClickListener
     * reads it by menu index.
     */
    public List<? extends LinkBean> relatedLinks = new ArrayList<>();
    public final Lazy requestHeaders = LazyKt.lazy(HeaderMapFactory.INSTANCE);

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public StatusLayout getStatusLayout() {
        StatusLayout statusLayout = ((ActivityVideoDetailBinding) getBinding()).statusLayout;
        return statusLayout;
    }

    @Override
    public void initView() {
        ImageView imageView = ((ActivityVideoDetailBinding) getBinding()).ivBack;
        // The back button is wired before the id check, so it works even when the screen closes at
        // once.
        imageView.setOnClickListener(new ActionClickListener(2, new Ref.LongRef(), this));
        String id = getString("id");
        videoId = id;
        // An empty id shows a toast and finishes the screen; initData then sees isFinishing and
        // loads nothing.
        if (videoId.length() == 0) {
            PopTip.show("该影片有异常");
            finish();
            return;
        }
        // The id is copied into the view model before any load starts.
        getViewModel().videoId = videoId;

        ((ActivityVideoDetailBinding) getBinding()).tvDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((ActivityVideoDetailBinding) getBinding()).tvDes.toggle();
            }
        });


        RecyclerView recyclerView = ((ActivityVideoDetailBinding) getBinding()).rvTag;
        // Tags flow in rows and wrap onto a new line when the width is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(recyclerView.getContext());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        RecyclerView recyclerView2 = ((ActivityVideoDetailBinding) getBinding()).rvTag;
        // The decoration is added only when none exists, so running this again does not stack
        // spacing. It uses horSize 10 dp and verSize 5 dp.
        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new GridItemDecoration.Builder(recyclerView2.getContext()).color(R.color.transparent).horSize(GlideUtils.dpToPx(recyclerView2.getContext(), 10.0d)).verSize(GlideUtils.dpToPx(recyclerView2.getContext(), 5.0d)).showHeadDivider(true).showLastDivider(true).isExistHead(false).build());
        }
        recyclerView2.setAdapter((TagAdapter) tagAdapter.getValue());

        // recommend films(more film..)
        RecyclerView recyclerView3 = ((ActivityVideoDetailBinding) getBinding()).rvMore;
        recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext()));
        RecyclerView recyclerView4 = ((ActivityVideoDetailBinding) getBinding()).rvMore;
        if (recyclerView4.getItemDecorationCount() == 0) {
            // Same guard as for the tags; ItemDecorationV(30) spaces the related rows.
            recyclerView4.addItemDecoration(new ItemDecorationV(30));
        }
        recyclerView4.setAdapter((DetailTagAdapter) relatedAdapter.getValue());

        //线路
        View view = ((ActivityVideoDetailBinding) getBinding()).tvLine;
        view.setOnClickListener(new LineSelectClickListener(new Ref.LongRef(), this));

        //VIP
        View countView = ((ActivityVideoDetailBinding) getBinding()).tvCount;
        // Each button gets its own LongRef, so one button's 1500 ms debounce never blocks another.
        countView.setOnClickListener(new ActionClickListener(3, new Ref.LongRef(), this));

        //分享
        ImageView imageView2 = ((ActivityVideoDetailBinding) getBinding()).btnShare;
        imageView2.setOnClickListener(new ActionClickListener(4, new Ref.LongRef(), this));

        //收藏
        ImageView imageView3 = ((ActivityVideoDetailBinding) getBinding()).btnCollect;
        imageView3.setOnClickListener(new FavoriteClickListener(new Ref.LongRef(), this));

        //顶
        TextView textView = ((ActivityVideoDetailBinding) getBinding()).btnUp;
        textView.setOnClickListener(new UpVoteClickListener(new Ref.LongRef(), this));

        //踩
        TextView textView2 = ((ActivityVideoDetailBinding) getBinding()).btnDown;
        textView2.setOnClickListener(new DownVoteClickListener(new Ref.LongRef(), this));
        TextView textView3 = ((ActivityVideoDetailBinding) getBinding()).btnReplay;
        // Codes 5, 6 and 7 cover replay, the btn2 bar and the btn button; ActionClickListener
        // holds their behaviour.
        textView3.setOnClickListener(new ActionClickListener(5, new Ref.LongRef(), this));
        View view2 = ((ActivityVideoDetailBinding) getBinding()).btn2;
        view2.setOnClickListener(new ActionClickListener(6, new Ref.LongRef(), this));
        View view3 = ((ActivityVideoDetailBinding) getBinding()).btn;
        view3.setOnClickListener(new ActionClickListener(7, new Ref.LongRef(), this));

        TextView textView6 = ((ActivityVideoDetailBinding) getBinding()).btnCoupon;
        // Code 0 spends a ticket, and code 1 below requests a download for this video.
        textView6.setOnClickListener(new ActionClickListener(0, new Ref.LongRef(), this));


        ImageView imageView4 = ((ActivityVideoDetailBinding) getBinding()).btnDownload;
        imageView4.setOnClickListener(new ActionClickListener(1, new Ref.LongRef(), this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // History is saved each time the screen stops, not only when it closes.
        getViewModel().addHistory(videoId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The same id leaves the page as it is; only a different id resets it.
            if (!Intrinsics.areEqual(videoId, extras != null ? extras.getString("id") : null)) {
                Bundle newExtras = intent.getExtras();
                String newId = null;
                if (newExtras != null) {
                    newId = newExtras.getString("id");
                }
                // A new intent without an id throws here.
                Intrinsics.checkNotNull(newId);
                videoId = newId;
                // The view model must hold the new id before initData calls reloadDetail.
                getViewModel().videoId = videoId;
                ((ActivityVideoDetailBinding) getBinding()).tvDes.setText("");
                ((ActivityVideoDetailBinding) getBinding()).tvDes.setVisibility(View.GONE);
                ((ActivityVideoDetailBinding) getBinding()).btn2.setVisibility(View.GONE);
                ((ActivityVideoDetailBinding) getBinding()).tvCount.setVisibility(View.GONE);
                ((ActivityVideoDetailBinding) getBinding()).ivTopAd.setVisibility(View.GONE);
                ((ActivityVideoDetailBinding) getBinding()).ratio.setVisibility(View.GONE);
                // Runs the whole load and observer registration again for the new id. Views hidden
                // above come back only if the new detail asks for them; for example, ivTopAd stays
                // hidden when top_ad is null.
                initData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // GSYVideoManager's shared player is resumed here and paused in onPause, following the
        // activity.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void initData() {
        // A screen closed for an empty id loads nothing.
        if (isFinishing()) return;
        LinearLayout linearLayout = ((ActivityVideoDetailBinding) getBinding()).tvCount;
        // The countdown bar starts hidden; VideoDetailObserver shows it only when end_time is
        // positive.
        linearLayout.setVisibility(View.GONE);
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setSeekRatio(2f);
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setHideTopLayoutWhenSmall(true);
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setShowFullAnimation(false);
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setNeedLockFull(true);
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setAutoFullWithSize(true);
        //覆盖全屏
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(((ActivityVideoDetailBinding) getBinding()).fullPlayer, this));

        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setGSYVideoProgressListener(new ProgressListener(this));
        ((ActivityVideoDetailBinding) getBinding()).fullPlayer.setCallBack(new PlayEndListener(this));
        NestedScrollView nestedScrollView = ((ActivityVideoDetailBinding) getBinding()).scroll;
        // fling(0) stops any ongoing fling, then the view scrolls back to the top over 250 ms. At
        // scrollY 800 this is smoothScrollBy(0, -800, 250).
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY(), 250);
        // The reload is requested before the observers are registered. LiveData hands its latest
        // value to an observer once its owner is active, so a result that arrives first is still
        // delivered.
        getViewModel().reloadDetail();
        final ActivityVideoDetailBinding binding = (ActivityVideoDetailBinding) getBinding();
        final VideoViewModel viewModel = getViewModel();
        // Each observer is a fresh object tied to this activity as lifecycle owner.
        VideoDetailObserver<Object> detailObserver = new VideoDetailObserver<>(binding, this);
        // A new intent runs this again, so the observers of the previous video are removed first.
        viewModel.getInfo().removeObservers(this);
        viewModel.getInfo().observe(this, detailObserver);
        RelatedListObserver<Object> relatedObserver = new RelatedListObserver<>(binding, this);
        ((MutableLiveData) viewModel.extraLiveData.getValue()).removeObservers(this);
        ((MutableLiveData) viewModel.extraLiveData.getValue()).observe(this, relatedObserver);
        PlayErrorObserver<Object> playErrorObserver = new PlayErrorObserver<>(binding, this);
        viewModel.getCannotPlayLiveData().removeObservers(this);
        viewModel.getCannotPlayLiveData().observe(this, playErrorObserver);
        LinkChangeObserver<Object> linkObserver = new LinkChangeObserver<>(binding, this);
        viewModel.getLinkLiveData().removeObservers(this);
        viewModel.getLinkLiveData().observe(this, linkObserver);
    }

    /**
     * Opens a centered, non-cancelable pay dialog for the loaded detail, and does nothing when no
     * detail is loaded. The mask 0xB3000000 is black at alpha 0xB3, about 70 percent.
     */
    public static void showPayDialog(VideoDetailActivity activity) {
        final VideoDetailBean data = activity.getViewModel().getInfo().getValue();
        if (data != null) {
            CustomDialog dialog = CustomDialog.build();
            dialog.setCustomView(new PayDialogBinder(data, R.layout.dialog_pay_video, activity));
            dialog.setAlign(CustomDialog.ALIGN.CENTER);
            dialog.setMaskColor(0xB3000000);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // These PageStateView methods pass this activity to PageStateHelper, and the keyboard ones
        // to KeyboardActions.
        PageStateHelper.hideLoading(this);
    }

    @Override
    public void showLayoutRes(int first, int second, View.OnClickListener onClickListener) {
        PageStateHelper.showLayoutRes(this, first, second, onClickListener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence charSequence, View.OnClickListener onClickListener) {
        PageStateHelper.showLayout(this, drawable, charSequence, onClickListener);
    }

    @Override
    public void showError(View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, onClickListener);
    }

    @Override
    public void setStatusBarColor(int color) {
        PageStateHelper.setStatusBarColor(this, color);
    }

    /**
     * Title and right-button clicks do nothing on this screen.
     */
    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }

    @Override
    public void onBackPressed() {
        // When the player is in fullscreen, back leaves fullscreen instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            //横屏了
            return;
        }
        super.onBackPressed();
    }

    @Override
    public BaseViewModel viewModelInstance() {
        // Gives the base class the same lazily created view model.
        return getViewModel();
    }
}
