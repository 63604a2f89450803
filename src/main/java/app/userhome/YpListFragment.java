/*
 * Post list on a user's home page, built on YpListBaseFragment and limited to the home_id taken
 * from the "id" argument. Each row has a status badge tvStatus. The badge is visible only on the
 * viewer's own posts and coloured by status. Tapping it opens a DialogX BottomMenu whose entries
 * depend on status: "-1" offers 上架 and delete, "1" offers 下架 and delete, "0" and "2" offer delete
 * only. Every entry calls postAction, which sends the post id and an act of up, down or delete to
 * yp/doAct. Its callback receives the menu listener, which holds the adapter and the post.
 */
package app.userhome;

import android.os.Bundle;
import android.view.View;

import app.net.ApiClient;
import app.client.main.ui.base.YpListBaseFragment;

import kotlin.LazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.orhanobut.logger.Logger;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.request.YpRequest;
import com.ralsatia.qz.bean.response.LoveResponse;
import com.ralsatia.qz.bean.response.YpBean;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.RefreshOrRemoveCallback;

public final class YpListFragment extends YpListBaseFragment {
    /**
     * Lazily read "id" argument, null when there are no arguments or no such key. The first read
     * fixes the value, null included, so arguments must be set before buildRequest or initView
     * runs.
     */
    public final kotlin.Lazy argId$delegate;
    public HashMap _$_findViewCache;

    public YpListFragment() {
        // Initializer run by the lazy on first getValue, reading the arguments as they are at that
        // moment.
        final class ArgIdInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            public ArgIdInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                Bundle arguments = YpListFragment.this.getArguments();
                return arguments != null ? arguments.getString("id") : null;
            }
        }
        this.argId$delegate = LazyKt.lazy(new ArgIdInitializer());
    }

    /**
     * Static helper used by every menu entry: puts id and act into a fresh map for yp/doAct with
     * LoveResponse as the response class, and hands callback to ApiClient. The fragment argument
     * is only null-checked. null, the false flags and 496 are passed through as given.
     */
    public static final void postAction(YpListFragment ypListFragment, String str, String str2, Function1 callback) {
        Objects.requireNonNull(ypListFragment);
        HashMap params = new HashMap();
        params.put("id", str);
        params.put("act", str2);
        ApiClient.Companion.request(ApiClient.INSTANCE, "yp/doAct", LoveResponse.class, params, callback, null, false, false, null, false, 496);
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, YpBean ypBean) {
        YpBean ypBean2 = ypBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(ypBean2, "item");
        super.bindItem(baseViewHolder, ypBean2);
        String str = ypBean2.is_my;
        // Badge visible only when is_my is exactly "y"; null or empty counts as not the viewer's
        // post. Its text is set either way.
        baseViewHolder.setVisible(R.id.tvStatus, !(str == null || str.length() == 0) && Intrinsics.areEqual(str, "y"));
        baseViewHolder.setText(R.id.tvStatus, ypBean2.status_str);
        String str2 = ypBean2.status;
        if (str2 != null) {
            // Switch on status by hashCode, then equals: 48 is "0", 49 is "1", and 1444 is "-1"
            // (45 × 31 + 49). Each match sets its colour and returns; null, "2" and any other
            // value fall through to the final colour.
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
        // Fallback badge colour for null, "2" and any status not matched above.
        baseViewHolder.setBackgroundColor(R.id.tvStatus, (int) 4294901760L);
    }

    @Override
    public YpRequest buildRequest() {
        YpRequest ypRequest = new YpRequest();
        // Without an id argument the request keeps YpRequest's default home_id.
        String str = (String) this.argId$delegate.getValue();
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
        // When present, the id itself is logged at error level as the message, with no format
        // arguments.
        String str = (String) this.argId$delegate.getValue();
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(str, "it");
            Intrinsics.checkNotNullParameter(str, "msg");
            Object[] objArr = new Object[0];
            Logger.e(str, objArr);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // Unchecked cast: the adapter is assumed to hold YpBean rows, as bindItem's signature
        // implies.
        BaseQuickAdapter<YpBean, BaseViewHolder> adapter = (BaseQuickAdapter<YpBean, BaseViewHolder>) baseAdapter;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        super.onItemChildClick(adapter, view, position);
        YpBean item = adapter.getItem(position);
        // Only badge taps open a menu; other child clicks get nothing here beyond the base
        // handling.
        if (view.getId() == R.id.tvStatus) {
            String str = item.status;
            if (str != null) {
                // Same hashCode dispatch as bindItem, with 50 added for "2". A null or unmatched
                // status opens no menu.
                int hashCode = str.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 49) {
                        if (hashCode != 50) {
                            if (hashCode == 1444) {
                                if (str.equals("-1")) {
                                    // Entry 0 is 上架 and entry 1 is 删除; the listener below tells
                                    // them apart by index alone.
                                    BottomMenu menu = BottomMenu.show(new String[]{"上架", "删除"});
                                    menu.setCancelButton("取消");
                                    TextInfo textInfo = new TextInfo();
                                    textInfo.setFontSize(14);
                                    textInfo.setFontColor(-1);
                                    menu.setMenuTextInfo(textInfo);
                                    // All four menus are styled alike: cancel label 取消, size-14
                                    // text with font colour -1, this background colour and the
                                    // message 基本操作.
                                    menu.setBackgroundColor((int) 4279176978L);
                                    menu.setMessage("基本操作");
                                    Intrinsics.checkNotNullExpressionValue(menu, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                                    // Anonymous ListItemHolder capturing adapter and item; passing
                                    // this to the callback lets the response reach them.
                                    menu.setOnMenuItemClickListener(new ListItemHolder(adapter, item) {
                                        @Override
                                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                            // Index 0 posts "up"; any other index posts "delete".
                                            if (index == 0) {
                                                YpListFragment fragment = YpListFragment.this;
                                                String id = item.id;
                                                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                                                // RefreshOrRemoveCallback gets 0 for the status
                                                // change and 1 for delete, plus this listener.
                                                postAction(fragment, id, "up", new RefreshOrRemoveCallback(0, this));
                                            } else {
                                                YpListFragment fragment = YpListFragment.this;
                                                String id = item.id;
                                                Intrinsics.checkNotNullExpressionValue(id, "item.id");
                                                postAction(fragment, id, "delete", new RefreshOrRemoveCallback(1, this));
                                            }
                                            return false;
                                        }
                                    });
                                }
                            }
                        } else if (str.equals("2")) {
                            BottomMenu menu2 = BottomMenu.show(new String[]{"删除"});
                            menu2.setCancelButton("取消");
                            TextInfo textInfo2 = new TextInfo();
                            textInfo2.setFontSize(14);
                            textInfo2.setFontColor(-1);
                            menu2.setMenuTextInfo(textInfo2);
                            menu2.setBackgroundColor((int) 4279176978L);
                            menu2.setMessage("基本操作");
                            Intrinsics.checkNotNullExpressionValue(menu2, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                            menu2.setOnMenuItemClickListener(new ListItemHolder(adapter, item) {
                                @Override
                                public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                                    // The index is ignored, since the one entry here is delete;
                                    // RemoveFromListAction is built on this holder.
                                    postAction(fragment, id, "delete", new RemoveFromListAction(this));
                                    return false;
                                }
                            });
                        }
                    } else if (str.equals("1")) {
                        BottomMenu menu3 = BottomMenu.show(new String[]{"下架", "删除"});
                        menu3.setCancelButton("取消");
                        TextInfo textInfo3 = new TextInfo();
                        textInfo3.setFontSize(14);
                        textInfo3.setFontColor(-1);
                        menu3.setMenuTextInfo(textInfo3);
                        menu3.setBackgroundColor((int) 4279176978L);
                        menu3.setMessage("基本操作");
                        Intrinsics.checkNotNullExpressionValue(menu3, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                        menu3.setOnMenuItemClickListener(new ListItemHolder(adapter, item) {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                // Index 0 posts "down" for 下架; any other index posts "delete".
                                if (index == 0) {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                                    postAction(fragment, id, "down", new RefreshOrRemoveCallback(0, this));
                                } else {
                                    YpListFragment fragment = YpListFragment.this;
                                    String id = item.id;
                                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                                    postAction(fragment, id, "delete", new RefreshOrRemoveCallback(1, this));
                                }
                                return false;
                            }
                        });
                    }
                } else if (str.equals("0")) {
                    // Status "0": a single delete entry.
                    BottomMenu menu4 = BottomMenu.show(new String[]{"删除"});
                    menu4.setCancelButton("取消");
                    TextInfo textInfo4 = new TextInfo();
                    textInfo4.setFontSize(14);
                    textInfo4.setFontColor(-1);
                    menu4.setMenuTextInfo(textInfo4);
                    menu4.setBackgroundColor((int) 4279176978L);
                    menu4.setMessage("基本操作");
                    Intrinsics.checkNotNullExpressionValue(menu4, "BottomMenu.show(arrayOf(\u2026      .setMessage(\"基本操作\")");
                    // Status "0" uses the named DeleteMenuListener, which also keeps the tapped
                    // position for RemoveItemAction.
                    menu4.setOnMenuItemClickListener(new DeleteMenuListener(adapter, position, item));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view just destroyed, so they are cleared once the base class
        // has torn down.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void registerItemChildEvent() {
        super.registerItemChildEvent();
        // tvStatus is registered in addition to the base class's ids, so badge taps reach
        // onItemChildClick.
        registerItemChildClick(R.id.tvStatus);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Same lazily created view cache as in the topic list: misses search the root view, and
        // with no root view null is returned without caching.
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

    /** Menu of one post: the list it is shown in and the post. */
    public abstract class ListItemHolder implements OnMenuItemClickListener<BottomMenu> {
        /**
         * Enclosing fragment captured when the holder is constructed, reachable by its subclasses.
         */
        public final YpListFragment owner = YpListFragment.this;
        public final BaseQuickAdapter<YpBean, BaseViewHolder> list;
        public final YpBean item;

        ListItemHolder(BaseQuickAdapter<YpBean, BaseViewHolder> list, YpBean item) {
            this.list = list;
            this.item = item;
        }
    }

    /** Menu for a status "0" post: its only entry deletes the post; the row is then removed from the adapter. */
    public final class DeleteMenuListener implements OnMenuItemClickListener<BottomMenu> {
        public final BaseQuickAdapter<YpBean, BaseViewHolder> adapter;
        /**
         * Row index as it was when the menu opened. RemoveItemAction removes exactly this index
         * once the delete response arrives.
         */
        public final int position;
        private final YpBean item;

        DeleteMenuListener(BaseQuickAdapter<YpBean, BaseViewHolder> adapter, int position, YpBean item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }

        @Override
        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
            YpListFragment fragment = YpListFragment.this;
            String id = item.id;
            Intrinsics.checkNotNullExpressionValue(id, "item.id");
            // With a single entry, any index posts delete, and RemoveItemAction gets this listener
            // for its adapter and position.
            postAction(fragment, id, "delete", new RemoveItemAction(this));
            return false;
        }
    }
}
