/*
 * Holds the state of one video's detail screen in lazily created LiveData containers and fills
 * them from requests made through ApiClient. reloadDetail is the central path: it clears the
 * current detail, duration, link and tip, then requests movie/detail with videoId. Its success
 * callback publishes the detail, starts a related-video search, converts the watch duration to
 * milliseconds and picks one playable link, while its failure callback sets the load flag.
 * addHistory reads the published detail and duration, so it reports only after a detail has
 * loaded. detailJob and relatedJob keep the in-flight requests so later reloads and onDestroy can
 * cancel them.
 */
package com.ralsatia.qz.ui.video_detail;

import app.net.ApiClient;
import app.video.detail.ui.ListLoadedAction;
import com.kongzue.dialogx.dialogs.PopTip;
import com.orhanobut.logger.Logger;

import com.ralsatia.library_base.base.BaseViewModel;
import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.TagBean;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 视频详情 ViewModel
 */
public final class VideoViewModel extends BaseViewModel {

    /**
     * mark 视频详情数据
     */
    public final Lazy videoDetailLiveData = LazyKt.lazy(VideoDetailLiveDataSupplier.INSTANCE);
    /**
     * mark 视频观看时长（毫秒）
     */
    public final Lazy watchDurationLiveData = LazyKt.lazy(ZeroLongLiveDataSupplier.INSTANCE);
    /**
     * mark 视频链接
     */
    public final Lazy linkLiveData = LazyKt.lazy(LinkLiveDataSupplier.INSTANCE);

    /**
     * mark 详情加载结果标记：加载成功时为 false，失败时为 true
     */
    public final Lazy loadingLiveData = LazyKt.lazy(FlagLiveDataSupplier.ONE);
    /**
     * mark 视频是否无法播放
     */
    public final Lazy cannotPlayLiveData = LazyKt.lazy(FlagLiveDataSupplier.ZERO);
    /**
     * mark 字符串数据，重新加载时清空
     */
    public final Lazy tipLiveData = LazyKt.lazy(EmptyStringLiveDataSupplier.INSTANCE);
    /**
     * Built on first access like the other containers, with no initial value.
     */
    public final Lazy extraLiveData = LazyKt.lazy(EmptyLiveDataSupplier.INSTANCE);

    /**
     * mark 视频 id
     */
    public String videoId;
    /**
     * mark 视频详情相关 job
     */
    public Job detailJob;
    /**
     * mark 视频推荐相关 job
     */
    public Job relatedJob;

    /**
     * mark 添加历史记录，观看不足 30 秒时不添加
     *
     * @param id 视频 id
     */
    public final void addHistory(String id) {
        // Throws at once on a null id, before any state is read.
        Intrinsics.checkNotNullParameter(id, "id");
        VideoDetailBean videoDetailBean = getInfo().getValue();
        // No history is sent until a detail has been published; once the null posted by
        // reloadDetail is applied, calls return here until the new detail arrives.
        if (videoDetailBean == null) return;
        Long watchDuration = getWatchDurationLiveData().getValue();
        // Throws if the duration container holds null; in this class it only receives 0L or a
        // computed Long.
        Intrinsics.checkNotNull(watchDuration);
        // The duration is in milliseconds, so views under 30 seconds are skipped: 29999 is dropped
        // and 30000 is sent.
        if (watchDuration < 30 * 1000) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        String isMoney = videoDetailBean.is_money;
        // type is "2" only when is_money is exactly "y"; null, empty or any other value gives "1".
        params.put("type", (isMoney != null && isMoney.length() != 0 && Intrinsics.areEqual(isMoney, "y")) ? "2" : "1");
        Long watchDurationV = getWatchDurationLiveData().getValue();
        Intrinsics.checkNotNull(watchDurationV);
        // The duration is sent in whole seconds, and long division truncates, so 95500 ms becomes
        // time "95".
        params.put("time", String.valueOf(watchDurationV / 1000));

        // Success only logs the current duration; failure goes to HistoryErrorIgnorer, so a failed
        // report is neither retried nor shown.
        ApiClient.Companion.request(
                ApiClient.INSTANCE,
                "movie/addHistory",
                String.class,
                params,
                result -> {
                    Logger.d("添加历史成功:" + getWatchDurationLiveData().getValue());
                    return Unit.INSTANCE;
                },
                HistoryErrorIgnorer.INSTANCE,
                false,
                false,
                null,
                false,
                480
        );
    }

    /**
     * mark 点赞或点踩
     *
     * @param id      视频 id
     * @param type    操作类型
     * @param success 操作成功回调
     */
    public final void vote(String id, String type, Function1<Object, Unit> success) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        // All three arguments are checked for null before the request is built.
        Intrinsics.checkNotNullParameter(success, "success");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        // The caller's callback receives the result directly, and no error callback is passed, so
        // this method does nothing itself on failure.
        ApiClient.Companion.request(
                ApiClient.INSTANCE,
                "movie/doScore",
                String.class,
                params,
                success,
                null,
                false,
                false,
                null,
                false,
                496
        );
    }

    /**
     * mark 使用观影券，成功后重新加载详情
     *
     * @param id 请求参数 id
     */
    public final void useTicket(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // On success the whole detail is reloaded so the updated play state and link are fetched;
        // errors go to TicketErrorIgnorer.
        ApiClient.Companion.request(
                ApiClient.INSTANCE,
                "movie/doTicket",
                String.class,
                params,
                result -> {
                    reloadDetail();
                    PopTip.show("使用观影券成功");
                    return Unit.INSTANCE;
                },
                TicketErrorIgnorer.INSTANCE,
                false,
                false,
                null,
                false,
                480
        );
    }

    /**
     * mark 重新加载页面
     */
    public final void reloadDetail() {
        // Clearing detail, duration, link and tip first lets observers show an empty screen while
        // the request runs, and it makes addHistory return early until new data arrives. postValue
        // delivers on the main thread, and several posts before delivery collapse to the last one.
        getInfo().postValue(null);
        getWatchDurationLiveData().postValue(0L);
        getLinkLiveData().postValue(null);
        ((MutableLiveData<String>) tipLiveData.getValue()).postValue(null);
        // The earlier detail job is handed to cancelJob before detailJob is reassigned below;
        // otherwise this class would lose its reference to that request.
        cancelJob(detailJob);
        ApiClient.Companion apiClient = ApiClient.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        // videoId must be set before this call because it is sent as the id parameter.
        params.put("id", videoId);

        // Success callback for movie/detail; a null detail is ignored, which leaves the cleared
        // state and the load flag unchanged.
        final class DetailLoadedCallback extends Lambda implements Function1 {
            DetailLoadedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                VideoDetailBean videoDetailBean = (VideoDetailBean) obj;
                if (videoDetailBean != null) {
                    ((MutableLiveData<Boolean>) loadingLiveData.getValue()).postValue(false);
                    getInfo().postValue(videoDetailBean);

                    // mark 加载与视频相关的视频列表：有标签时按前 3 个标签查询，否则按视频 id 查询
                    HashMap<String, String> relatedParams = new HashMap<>();
                    List<TagBean> tags = videoDetailBean.tags;
                    if (tags != null) {
                        String tagIds;
                        // At most three tag ids are sent: tags with ids 5, 8, 9 and 12 give tag_id
                        // "5,8,9", while three or fewer tags are all joined. A limit of -1 means
                        // joinToString never truncates.
                        if (tags.size() > 3) {
                            List<TagBean> firstTags = videoDetailBean.tags.subList(0, 3);
                            ArrayList<Object> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstTags, 10));
                            for (TagBean tag : firstTags) {
                                ids.add(tag.getId());
                            }
                            tagIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                        } else {
                            List<TagBean> allTags = videoDetailBean.tags;
                            ArrayList<Object> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
                            for (TagBean tag : allTags) {
                                ids.add(tag.getId());
                            }
                            tagIds = CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null);
                        }
                        relatedParams.put("tag_id", tagIds);
                    } else {
                        // Without a tag list, the related search uses this video's id instead.
                        relatedParams.put("movie_id", videoDetailBean.id);
                    }
                    relatedParams.put("page", "1");
                    relatedParams.put("show_ad", "1");
                    relatedParams.put("page_size", "10");
                    // Any earlier related search goes to cancelJob before relatedJob is replaced,
                    // and the results are handed to ListLoadedAction for this view model.
                    cancelJob(relatedJob);
                    relatedJob = ApiClient.Companion.requestList(ApiClient.INSTANCE, "movie/search", VideoBean.class,
                            relatedParams, new ListLoadedAction(VideoViewModel.this), null, false, false, null, 240);

                    // The server value is in seconds and is stored in milliseconds, so "45"
                    // becomes 45000. Long.parseLong throws NumberFormatException if the value is
                    // not a plain integer, and then the play-state and link steps below do not
                    // run.
                    getWatchDurationLiveData().postValue(Long.parseLong(videoDetailBean.watch_duration) * 1000);
                    // Only the exact value "no" blocks playback; in that case no link is posted,
                    // so linkLiveData keeps the null that reloadDetail posted.
                    if (Intrinsics.areEqual(videoDetailBean.can_play, "no")) {
                        getCannotPlayLiveData().postValue(true);
                    } else {
                        getCannotPlayLiveData().postValue(false);
                        String isUserVip = videoDetailBean.is_user_vip;
                        // mark 这里注意 if-else 的组合，保证有且只有一种视频链接会被获取到
                        if (isUserVip == null || isUserVip.length() == 0 || !Intrinsics.areEqual(isUserVip, "y")) {
                            // mark 非 VIP 用户获取非 VIP 链接
                            MutableLiveData nLiveData = getLinkLiveData();
                            Iterable link = videoDetailBean.link;
                            // Non-VIP users get the first link whose is_vip is "n"; this check
                            // throws if the detail has a null link list.
                            Intrinsics.checkNotNullExpressionValue(link, "it.link");
                            ArrayList arrayList = new ArrayList();
                            for (Object item : link) {
                                if (Intrinsics.areEqual(((LinkBean) item).is_vip, "n")) {
                                    arrayList.add(item);
                                }
                            }
                            // first throws NoSuchElementException when no link matches, so the
                            // detail must contain at least one non-VIP link.
                            nLiveData.postValue(CollectionsKt.first(arrayList));
                        } else {
                            // mark VIP 用户获取 VIP 链接
                            MutableLiveData nLiveData2 = getLinkLiveData();
                            Iterable link2 = videoDetailBean.link;
                            // VIP users get the first link whose is_vip is "y", and the same null
                            // check applies.
                            Intrinsics.checkNotNullExpressionValue(link2, "it.link");
                            ArrayList arrayList2 = new ArrayList();
                            for (Object it : link2) {
                                if (Intrinsics.areEqual(((LinkBean) it).is_vip, "y")) {
                                    arrayList2.add(it);
                                }
                            }
                            // first throws if no VIP link is present.
                            nLiveData2.postValue(CollectionsKt.first(arrayList2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }

        final class DetailFailedCallback extends Lambda implements Function1 {
            DetailFailedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Failure callback: it posts true to mark the load as failed, while the cleared
                // detail, duration and link stay empty.
                Intrinsics.checkNotNullParameter((Exception) obj, "it");
                ((MutableLiveData<Boolean>) loadingLiveData.getValue()).postValue(true);
                return Unit.INSTANCE;
            }
        }

        // The new job replaces detailJob so that the next reload or onDestroy can cancel it.
        detailJob = ApiClient.Companion.request(apiClient, "movie/detail", VideoDetailBean.class, params,
                new DetailLoadedCallback(), new DetailFailedCallback(), false, false, null, false, 480);

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both outstanding request jobs are handed to cancelJob when the view model is destroyed.
        cancelJob(detailJob, relatedJob, null);
    }

    /**
     * mark 获取视频是否无法播放数据容器
     *
     * @return LiveData<Boolean> 对象
     */
    public final MutableLiveData<Boolean> getCannotPlayLiveData() {
        // Each getter forces its Lazy, which creates the container on the first call and returns
        // the same instance after that; the cast is unchecked.
        return (MutableLiveData<Boolean>) cannotPlayLiveData.getValue();
    }

    /**
     * mark 获取视频观看时长数据容器
     *
     * @return LiveData<Long> 对象
     */
    public final MutableLiveData<Long> getWatchDurationLiveData() {
        // Holds milliseconds: it is reset to 0 on reload and set to watch_duration × 1000 after a
        // successful load.
        return (MutableLiveData<Long>) watchDurationLiveData.getValue();
    }

    /**
     * mark 获取视频详情数据容器
     *
     * @return LiveData<VideoDetailBean> 对象
     */
    public final MutableLiveData<VideoDetailBean> getInfo() {
        // Null while loading or after a failed load, and addHistory depends on it being set.
        return (MutableLiveData<VideoDetailBean>) videoDetailLiveData.getValue();
    }

    /**
     * mark 获取视频链接数据容器
     *
     * @return LiveData<LinkBean> 对象
     */
    public final MutableLiveData<LinkBean> getLinkLiveData() {
        // Null until a link is chosen, and it stays null when can_play is "no".
        return (MutableLiveData<LinkBean>) linkLiveData.getValue();
    }
}
