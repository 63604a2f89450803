package com.ralsatia.qz.ui.video_detail;

import app.common.base.net.ApiClient;
import app.video.detail.ui.ListLoadedAction;
import b.k.a.a.p1.c0;
import b.o.a.b.d0;
import b.r.a.e;

import com.ralsatia.library_base.base.BaseViewModel;
import com.ralsatia.qz.bean.response.LinkBean;
import com.ralsatia.qz.bean.response.TagBean;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.bean.response.VideoDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k.a.d1;

import m.q.n_2;

import o.c;
import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * 视频详情 ViewModel
 */
public final class VideoViewModel extends BaseViewModel {

    /**
     * mark 视频详情数据
     */
    public final c videoDetailLiveData = c0.n0(VideoDetailLiveDataSupplier.INSTANCE);
    /**
     * mark 视频观看时长（毫秒）
     */
    public final c watchDurationLiveData = c0.n0(ZeroLongLiveDataSupplier.INSTANCE);
    /**
     * mark 视频链接
     */
    public final c linkLiveData = c0.n0(LinkLiveDataSupplier.INSTANCE);

    /**
     * mark 详情加载结果标记：加载成功时为 false，失败时为 true
     */
    public final c loadingLiveData = c0.n0(FlagLiveDataSupplier.ONE);
    /**
     * mark 视频是否无法播放
     */
    public final c cannotPlayLiveData = c0.n0(FlagLiveDataSupplier.ZERO);
    /**
     * mark 字符串数据，重新加载时清空
     */
    public final c tipLiveData = c0.n0(EmptyStringLiveDataSupplier.INSTANCE);
    /**
     * Created with no argument, so this holder starts with no value, unlike tipLiveData, which
     * starts at "".
     */
    public final c extraLiveData = c0.n0(EmptyLiveDataSupplier.INSTANCE);

    /**
     * mark 视频 id
     */
    public String videoId;
    /**
     * mark 视频详情相关 job
     */
    public d1 detailJob;
    /**
     * mark 视频推荐相关 job
     */
    public d1 relatedJob;

    /**
     * mark 添加历史记录，观看不足 30 秒时不添加
     *
     * @param id 视频 id
     */
    public final void addHistory(String id) {
        j.e(id, "id");
        VideoDetailBean videoDetailBean = getVideoDetailLiveData().d();
        // Nothing is recorded until a detail response has been stored; reloadDetail clears it
        // again.
        if (videoDetailBean == null) return;
        Long watchDuration = getWatchDurationLiveData().d();
        j.c(watchDuration);
        // The duration is held in milliseconds, so 30 * 1000 is 30 seconds: 29999 ms records
        // nothing, 30000 ms does.
        if (watchDuration < 30 * 1000) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        String isMoney = videoDetailBean.is_money;
        // A null or empty is_money always sends type "1"; "2" is possible only for a non-empty
        // value.
        params.put("type", (isMoney != null && isMoney.length() != 0 && j.a(isMoney, "y")) ? "2" : "1");
        Long watchDurationV = getWatchDurationLiveData().d();
        j.c(watchDurationV);
        // The time is sent in whole seconds and the remainder is dropped: 95500 ms becomes "95".
        params.put("time", String.valueOf(watchDurationV / 1000));

        // A failed request goes to HistoryErrorIgnorer, so the caller never learns whether the
        // record was saved.
        ApiClient.Companion.request(
                ApiClient.INSTANCE,
                "movie/addHistory",
                String.class,
                params,
                result -> {
                    // This logs the duration read when the response arrives, which can differ from
                    // the value already sent.
                    e.a("添加历史成功:" + getWatchDurationLiveData().d());
                    return o.l_2.a;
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
    public final void doScore(String id, String type, l_2<Object, o.l_2> success) {
        j.e(id, "id");
        j.e(type, "type");
        j.e(success, "success");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        // The caller's callback is passed straight through as the success handler, and the error
        // slot is left null.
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
        j.e(id, "id");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        ApiClient.Companion.request(
                ApiClient.INSTANCE,
                "movie/doTicket",
                String.class,
                params,
                result -> {
                    // The reload clears the detail, duration and link before the new detail
                    // request starts.
                    reloadDetail();
                    d0.s("使用观影券成功");
                    return o.l_2.a;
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
        // Clearing first keeps the previous video's detail and link from showing while the request
        // runs. The duration resets to 0, so no earlier time is carried over.
        getVideoDetailLiveData().i(null);
        getWatchDurationLiveData().i(0L);
        getLinkLiveData().i(null);
        ((n_2<String>) tipLiveData.getValue()).i(null);
        // The earlier detail request is cancelled before detailJob is replaced.
        cancelJob(detailJob);
        cancelJob(new d1[]{null});
        ApiClient.Companion apiClient = ApiClient.INSTANCE;
        HashMap<String, String> params = new HashMap<>();
        // The id comes from the videoId field, which must be set before this call.
        params.put("id", videoId);

        final class DetailLoadedCallback extends k_2 implements l_2 {
            DetailLoadedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                VideoDetailBean videoDetailBean = (VideoDetailBean) obj;
                // A null body changes nothing: the flag, detail and link keep their reset state.
                if (videoDetailBean != null) {
                    ((n_2<Boolean>) loadingLiveData.getValue()).i(false);
                    getVideoDetailLiveData().i(videoDetailBean);

                    // mark 加载与视频相关的视频列表：有标签时按前 3 个标签查询，否则按视频 id 查询
                    HashMap<String, String> relatedParams = new HashMap<>();
                    List<TagBean> tags = videoDetailBean.tags;
                    // An empty but non-null tag list still takes this branch, so movie_id is not
                    // sent.
                    if (tags != null) {
                        String tagIds;
                        // At most three tag ids go into tag_id. A list of three or fewer is used
                        // whole, while tags 4, 9, 12, 20 use only 4, 9, 12.
                        if (tags.size() > 3) {
                            List<TagBean> firstTags = videoDetailBean.tags.subList(0, 3);
                            ArrayList<Object> ids = new ArrayList<>(c0.s(firstTags, 10));
                            for (TagBean tag : firstTags) {
                                ids.add(tag.getId());
                            }
                            tagIds = o.n.e.i(ids, ",", null, null, 0, null, null, 62);
                        } else {
                            List<TagBean> allTags = videoDetailBean.tags;
                            ArrayList<Object> ids = new ArrayList<>(c0.s(allTags, 10));
                            for (TagBean tag : allTags) {
                                ids.add(tag.getId());
                            }
                            tagIds = o.n.e.i(ids, ",", null, null, 0, null, null, 62);
                        }
                        relatedParams.put("tag_id", tagIds);
                    } else {
                        // movie_id is sent only when tags is null.
                        relatedParams.put("movie_id", videoDetailBean.id);
                    }
                    relatedParams.put("page", "1");
                    relatedParams.put("show_ad", "1");
                    relatedParams.put("page_size", "10");
                    // The previous related-list request is cancelled before relatedJob is
                    // replaced.
                    cancelJob(relatedJob);
                    relatedJob = ApiClient.Companion.requestList(ApiClient.INSTANCE, "movie/search", VideoBean.class,
                            relatedParams, new ListLoadedAction(VideoViewModel.this), null, false, false, null, 240);

                    // watch_duration arrives in seconds and is stored in ms, so "45" becomes
                    // 45000. A null or non-numeric value makes parseLong throw
                    // NumberFormatException.
                    getWatchDurationLiveData().i(Long.parseLong(videoDetailBean.watch_duration) * 1000);
                    // When playback is blocked, the link keeps the null set at the top of
                    // reloadDetail.
                    if (j.a(videoDetailBean.can_play, "no")) {
                        getCannotPlayLiveData().i(true);
                    } else {
                        getCannotPlayLiveData().i(false);
                        String isUserVip = videoDetailBean.is_user_vip;
                        // mark 这里注意 if-else 的组合，保证有且只有一种视频链接会被获取到
                        if ((isUserVip == null || isUserVip.length() == 0 ? 1 : 0) != 0 || !j.a(isUserVip, "y")) {
                            // mark 非 VIP 用户获取非 VIP 链接
                            n_2 nLiveData = getLinkLiveData();
                            Iterable link = videoDetailBean.link;
                            j.d(link, "it.link");
                            ArrayList arrayList = new ArrayList();
                            for (Object item : link) {
                                if (j.a(((LinkBean) item).is_vip, "n")) {
                                    arrayList.add(item);
                                }
                            }
                            nLiveData.i(o.n.e.g(arrayList));
                        } else {
                            // mark VIP 用户获取 VIP 链接
                            n_2 nLiveData2 = getLinkLiveData();
                            Iterable link2 = videoDetailBean.link;
                            j.d(link2, "it.link");
                            ArrayList arrayList2 = new ArrayList();
                            for (Object it : link2) {
                                if (j.a(((LinkBean) it).is_vip, "y")) {
                                    arrayList2.add(it);
                                }
                            }
                            nLiveData2.i(o.n.e.g(arrayList2));
                        }
                    }
                }
                return o.l_2.a;
            }
        }

        final class DetailFailedCallback extends k_2 implements l_2 {
            DetailFailedCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // On failure the flag becomes true, while detail and link stay null from the
                // reset.
                j.e((Exception) obj, "it");
                ((n_2<Boolean>) loadingLiveData.getValue()).i(true);
                return o.l_2.a;
            }
        }

        // detailJob is kept so that a later reload or onDestroy can cancel it.
        detailJob = ApiClient.Companion.request(apiClient, "movie/detail", VideoDetailBean.class, params,
                new DetailLoadedCallback(), new DetailFailedCallback(), false, false, null, false, 480);

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both requests tied to this ViewModel are cancelled on destroy.
        cancelJob(detailJob, relatedJob, null);
    }

    /**
     * mark 获取视频是否无法播放数据容器
     *
     * @return LiveData<Boolean> 对象
     */
    public final n_2<Boolean> getCannotPlayLiveData() {
        return (n_2<Boolean>) cannotPlayLiveData.getValue();
    }

    /**
     * mark 获取视频观看时长数据容器
     *
     * @return LiveData<Long> 对象
     */
    public final n_2<Long> getWatchDurationLiveData() {
        return (n_2<Long>) watchDurationLiveData.getValue();
    }

    /**
     * mark 获取视频详情数据容器
     *
     * @return LiveData<VideoDetailBean> 对象
     */
    public final n_2<VideoDetailBean> getVideoDetailLiveData() {
        return (n_2<VideoDetailBean>) videoDetailLiveData.getValue();
    }

    /**
     * mark 获取视频链接数据容器
     *
     * @return LiveData<LinkBean> 对象
     */
    public final n_2<LinkBean> getLinkLiveData() {
        return (n_2<LinkBean>) linkLiveData.getValue();
    }
}
