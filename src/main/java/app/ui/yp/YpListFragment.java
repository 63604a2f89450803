/*
 * A yp result list that returns its own YpRequest instance from buildRequest, so any change to
 * that object's fields changes what the next refresh asks for. It refreshes automatically and uses
 * no top padding. It keeps the same per-view id cache as the other list fragments, cleared in
 * onDestroyView.
 */
package app.ui.yp;

import android.view.View;

import app.client.main.ui.base.YpListBaseFragment;
import com.ralsatia.qz.bean.request.YpRequest;

import java.util.HashMap;

public final class YpListFragment extends YpListBaseFragment {
    public HashMap _$_findViewCache;
    /**
     * Created with the fragment and never replaced. YpResultFragment.show updates it through clone
     * before refreshing.
     */
    public final YpRequest request = new YpRequest();

    public YpRequest buildRequest() {
        return request;
    }

    public boolean autoRefresh() {
        return true;
    }

    public double getTopPadding() {
        return 0.0d;
    }

    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}
