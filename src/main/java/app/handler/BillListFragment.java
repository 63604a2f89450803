/*
 * Shows a paged list of account log entries. Each call to request posts the current page and
 * billType to "user/accountLogs", and ApiClient's list request parses the reply into BillBean
 * items. The success callback passes the parsed list to didRequestComplete and the error callback
 * calls didRequestError, so the base list fragment handles paging and list state. bindItem copies
 * four BillBean strings into the item_bill row. A map on the fragment caches looked-up views by id
 * and is emptied when the view is destroyed.
 */
package app.handler;

import android.view.View;

import app.net.ApiClient;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.BillBean;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BillListFragment extends BaseListFragment {
    /**
     * Read on every request and sent unchanged as the "type" parameter, so it has to be set before
     * the first page is requested.
     */
    public String billType;
    public HashMap findViewCache;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_bill;
    }

    @Override
    public String getEmptyTips() {
        // Returned to the base list as the text for its empty state.
        return "还没有账单哦";
    }

    @Override
    public void bindItem(final BaseViewHolder baseViewHolder, final Object o) {
        final BillBean billBean = (BillBean)o;
        baseViewHolder.setText(R.id.tvType, billBean.type);
        baseViewHolder.setText(R.id.tvTime, billBean.time_label);
        baseViewHolder.setText(R.id.tvNum, billBean.num);
        baseViewHolder.setText(R.id.tvRemark, billBean.remark);
    }

    @Override
    public Job request() {
        final ApiClient.Companion client = ApiClient.companion;
        // A new map is built on each call, so the page value always matches getCurrentPage at the
        // moment of this request.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The page is sent as a string, so page 3 becomes "3".
        hashMap.put("page", String.valueOf(this.getCurrentPage()));
        final String billType = this.billType;
        hashMap.put("type", billType);
        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List list = (List) result;
                BillListFragment.this.didRequestComplete(list);
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                BillListFragment.this.didRequestError();
                return Unit.INSTANCE;
            }
        }
        // Mask 224: the last three arguments take their default values
        return ApiClient.Companion.requestList(client, "user/accountLogs", BillBean.class, hashMap, new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        final HashMap findViewCache = this.findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(final int id) {
        // The cache is created on the first lookup, and its keys are boxed view ids.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<Object, Object>();
        }
        View view;
        // A miss, or a cached null, falls through to findViewById, and that result is stored.
        if ((view = (View)this.findViewCache.get(id)) == null) {
            final View root = this.getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views after the hierarchy is torn down, so a recreated view never receives
        // stale references.
        this._$_clearFindViewByIdCache();
    }
}
