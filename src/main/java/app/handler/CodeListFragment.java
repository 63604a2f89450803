/*
 * Shows a paged list of code log entries from "user/codeLogs" as item_exchange rows. request
 * writes the current page into one lazily created parameter map and passes that same map to
 * ApiClient's list request. The parsed CodeBean list goes to didRequestComplete, and a failure
 * goes to didRequestError. CodeParamsFactory supplies the map once, on the first access of
 * paramsLazy. bindItem fills in the code, day count and time, and a view-id cache is cleared in
 * onDestroyView.
 */
package app.handler;

import android.view.View;

import app.net.ApiClient;
import kotlin.LazyKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.CodeBean;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CodeListFragment extends BaseListFragment {
    /**
     * Created once per fragment and reused by every request. Only "page" is ever written, so each
     * call overwrites the previous page value.
     */
    public final Lazy paramsLazy = LazyKt.lazy(CodeParamsFactory.INSTANCE);
    public HashMap findViewCache;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_exchange;
    }

    @Override
    public void bindItem(final BaseViewHolder baseViewHolder, final Object o) {
        final CodeBean codeBean = (CodeBean)o;
        baseViewHolder.setText(R.id.tvCode, codeBean.code);
        baseViewHolder.setText(R.id.tvNum, codeBean.day_num);
        baseViewHolder.setText(R.id.tvTime, codeBean.time_label);
    }

    @Override
    public Job request() {
        ((HashMap)this.paramsLazy.getValue()).put("page", this.getCurrentPage());
        final class SuccessCallback extends Lambda implements Function1 {
            SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object result) {
                List list = (List) result;
                CodeListFragment.this.didRequestComplete(list);
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                CodeListFragment.this.didRequestError();
                return Unit.INSTANCE;
            }
        }
        // Mask 224: the last three arguments take their default values
        return ApiClient.Companion.requestList(ApiClient.companion, "user/codeLogs", CodeBean.class, (HashMap)this.paramsLazy.getValue(), new SuccessCallback(), new ErrorCallback(), false, false, null, 224);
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
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<Object, Object>();
        }
        View view;
        // A miss, or a cached null, triggers findViewById, and its result is cached.
        if ((view = (View)this.findViewCache.get(id)) == null) {
            final View root = this.getView();
            // With no root view there is nothing to look up, so null is returned and nothing is
            // cached.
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
        // Drops cached views that belong to the destroyed hierarchy.
        this._$_clearFindViewByIdCache();
    }

    public static final class CodeParamsFactory extends Lambda implements Function0 {
        public static final CodeParamsFactory INSTANCE;

        /**
         * Returns a new empty map on each call. Lazy calls it only once, so the fragment's map is
         * created a single time.
         */
        public Object invoke() {
            return new HashMap<Object, Object>();
        }

        static {
            INSTANCE = new CodeParamsFactory();
        }

        public CodeParamsFactory() {
            super(0);
        }
    }
}
