package app.userhome;

import android.os.Bundle;
import android.view.View;

import app.client.main.data.net.ApiCalls;
import app.client.main.data.net.ApiClient;
import app.client.main.ui.base.YpListBaseFragment;

import b.k.a.a.p1.c0;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.request.YpRequest;
import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.bean.response.YpBean;

import java.util.HashMap;
import java.util.Objects;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

import unnamed.OfflineItemActionCallback;
import unnamed.OnlineItemActionCallback;

/**
 * List of yp posts. Rows the user owns show a status badge, and tapping it opens an action menu
 * that matches the post's status.
 */
public final class YpListFragment extends YpListBaseFragment {
    /**
     * Read lazily from the "id" argument. It is null when there are no arguments or no such key.
     */
    public final o.c argId$delegate;
    public HashMap _$_findViewCache;

    public YpListFragment() {
        final class ArgIdInitializer extends k_2 implements o.s.b.a {
            public ArgIdInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Bundle arguments = YpListFragment.this.getArguments();
                return arguments != null ? arguments.getString("id") : null;
            }
        }
        this.argId$delegate = c0.n0(new ArgIdInitializer());
    }

    /**
     * Sends the post id and the action ("up", "down" or "delete" as used here) to "yp/doAct". The
     * callback receives the result.
     */
    public static final void postAction(YpListFragment ypListFragment, String str, String str2, l_2 callback) {
        // Fails with NullPointerException for a null fragment.
        Objects.requireNonNull(ypListFragment);
        HashMap params = new HashMap();
        params.put("id", str);
        params.put("act", str2);
        ApiCalls.request(ApiClient.INSTANCE, "yp/doAct", LoveResponse.class, params, callback, null, false, false, null, false, 496);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, YpBean ypBean) {
        YpBean ypBean2 = ypBean;
        j.e(baseViewHolder, "holder");
        j.e(ypBean2, "item");
        super.bindItem(baseViewHolder, ypBean2);
        String str = ypBean2.is_my;
        // The badge shows only when is_my is exactly "y". Its text is set even when it is hidden.
        baseViewHolder.setVisible(R.id.tvStatus, !(str == null || str.length() == 0) && j.a(str, "y"));
        baseViewHolder.setText((int) R.id.tvStatus, ypBean2.status_str);
        String str2 = ypBean2.status;
        if (str2 != null) {
            // The case values are the String hash codes of "0" (48), "1" (49) and "-1" (45*31+49 =
            // 1444). The equals check confirms each match.
            int hashCode = str2.hashCode();
            if (hashCode != 48) {
                if (hashCode != 49) {
                    if (hashCode == 1444 && str2.equals("-1")) {
                        baseViewHolder.setBackgroundColor(R.id.tvStatus, (int) 4287203723L);
                        return;
                    }
                } else if (str2.equals("1")) {
                    baseViewHolder.setBackgroundColor(R.id.tvStatus, (int) 4280007843L);
                    return;
                }
            } else if (str2.equals("0")) {
                baseViewHolder.setBackgroundColor(R.id.tvStatus, (int) 4294931968L);
                return;
            }
        }
        // A null or unknown status ends up here. Each match above returns, so this never
        // overwrites its colour.
        baseViewHolder.setBackgroundColor(R.id.tvStatus, (int) 4294901760L);
    }

    @Override
    public YpRequest buildRequest() {
        YpRequest ypRequest = new YpRequest();
        String str = (String) this.argId$delegate.getValue();
        // Without an id argument, home_id keeps YpRequest's default.
        if (str != null) {
            ypRequest.home_id = str;
        }
        return ypRequest;
    }

    @Override
    public boolean autoRefresh() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        String str = (String) this.argId$delegate.getValue();
        if (str != null) {
            j.d(str, "it");
            j.e(str, "msg");
            Object[] objArr = new Object[0];
            b.r.a.e.a.c(6, null, str, objArr);
        }
    }

    @Override
    public void onItemChildClick(b.a.a.a.a.a<YpBean, BaseViewHolder> adapter, View view, int position) {
        j.e(adapter, "adapter");
        j.e(view, "view");
        super.onItemChildClick(adapter, view, position);
        YpBean item = adapter.getItem(position);
        // Only tvStatus clicks are handled. They arrive because registerItemChildEvent registers
        // that view.
        if (view.getId() == R.id.tvStatus) {
            String str = item.status;
            if (str != null) {
                int hashCode = str.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 49) {
                        if (hashCode != 50) {
                            // Status "-1": entry 0 sends "up" and the other entry sends "delete".
                            // Any status other than "-1", "0", "1" or "2", or null, shows no menu.
                            if (hashCode == 1444) {
                                if (str.equals("-1")) {
                                    b.o.a.b.k_2 menu = b.o.a.b.k_2.w(new String[]{"上架", "删除"});
                                    menu.m = "取消";
                                    menu.u();
                                    b.o.a.f.c textInfo = new b.o.a.f.c();
                                    textInfo.a_4 = 14;
                                    textInfo.b_4 = -1;
                                    menu.n = textInfo;
                                    menu.u();
                                    menu.i = (int) 4279176978L;
                                    menu.u();
                                    menu.l = "基本操作";
                                    menu.u();
                                    j.d(menu, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                                    menu.x = new b.o.a.d.j() {
                                        @Override
                                        public boolean a(Object dialog, CharSequence text, int index) {
                                            if (index == 0) {
                                                YpListFragment fragment = YpListFragment.this;
                                                String id = item.id;
                                                j.d(id, "item.id");
                                                postAction(fragment, id, "up", new OfflineItemActionCallback(0, this));
                                            } else {
                                                YpListFragment fragment = YpListFragment.this;
                                                String id = item.id;
                                                j.d(id, "item.id");
                                                postAction(fragment, id, "delete", new OfflineItemActionCallback(1, this));
                                            }
                                            return false;
                                        }
                                    };
                                }
                            }
                        } else if (str.equals("2")) {
                            // Status "2": the menu has a single entry, so any choice sends
                            // "delete".
                            b.o.a.b.k_2 menu2 = b.o.a.b.k_2.w(new String[]{"删除"});
                            menu2.m = "取消";
                            menu2.u();
                            b.o.a.f.c textInfo2 = new b.o.a.f.c();
                            textInfo2.a_4 = 14;
                            textInfo2.b_4 = -1;
                            menu2.n = textInfo2;
                            menu2.u();
                            menu2.i = (int) 4279176978L;
                            menu2.u();
                            menu2.l = "基本操作";
                            menu2.u();
                            j.d(menu2, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                            menu2.x = new b.o.a.d.j() {
                                @Override
                                public boolean a(Object dialog, CharSequence text, int index) {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    j.d(id, "item.id");
                                    postAction(fragment, id, "delete", new DeleteResultAction(this));
                                    return false;
                                }
                            };
                        }
                    } else if (str.equals("1")) {
                        // Status "1": entry 0 sends "down" and the other entry sends "delete".
                        b.o.a.b.k_2 menu3 = b.o.a.b.k_2.w(new String[]{"下架", "删除"});
                        menu3.m = "取消";
                        menu3.u();
                        b.o.a.f.c textInfo3 = new b.o.a.f.c();
                        textInfo3.a_4 = 14;
                        textInfo3.b_4 = -1;
                        menu3.n = textInfo3;
                        menu3.u();
                        menu3.i = (int) 4279176978L;
                        menu3.u();
                        menu3.l = "基本操作";
                        menu3.u();
                        j.d(menu3, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                        menu3.x = new b.o.a.d.j() {
                            @Override
                            public boolean a(Object dialog, CharSequence text, int index) {
                                if (index == 0) {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    j.d(id, "item.id");
                                    postAction(fragment, id, "down", new OnlineItemActionCallback(0, this));
                                } else {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    j.d(id, "item.id");
                                    postAction(fragment, id, "delete", new OnlineItemActionCallback(1, this));
                                }
                                return false;
                            }
                        };
                    }
                } else if (str.equals("0")) {
                    // Status "0": a single delete entry. Only this path passes a callback that
                    // removes the row from the adapter.
                    b.o.a.b.k_2 menu4 = b.o.a.b.k_2.w(new String[]{"删除"});
                    menu4.m = "取消";
                    menu4.u();
                    b.o.a.f.c textInfo4 = new b.o.a.f.c();
                    textInfo4.a_4 = 14;
                    textInfo4.b_4 = -1;
                    menu4.n = textInfo4;
                    menu4.u();
                    menu4.i = (int) 4279176978L;
                    menu4.u();
                    menu4.l = "基本操作";
                    menu4.u();
                    j.d(menu4, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                    menu4.x = new DeleteMenuListener(adapter, position, item);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views tied to the destroyed layout.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void registerItemChildEvent() {
        super.registerItemChildEvent();
        // Without this, taps on tvStatus never reach onItemChildClick.
        registerItemChildClick(R.id.tvStatus);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same caching rules as the lookup in TopicListFragment: no view means null is returned and
     * nothing is cached.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /** Menu for a status "0" post: its only entry deletes the post; the row is then removed from the adapter. */
    public final class DeleteMenuListener implements b.o.a.d.j {
        /**
         * The adapter and position are captured when the menu opens, and are used later to remove
         * that row.
         */
        public final b.a.a.a.a.a<YpBean, BaseViewHolder> adapter;
        public final int position;
        private final YpBean item;

        DeleteMenuListener(b.a.a.a.a.a<YpBean, BaseViewHolder> adapter, int position, YpBean item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }

        @Override
        public boolean a(Object dialog, CharSequence text, int index) {
            YpListFragment fragment = YpListFragment.this;
            String id = item.id;
            j.d(id, "item.id");
            // The menu has a single entry, so index is not checked.
            postAction(fragment, id, "delete", new RemoveItemAction(this));
            return false;
        }
    }
}
