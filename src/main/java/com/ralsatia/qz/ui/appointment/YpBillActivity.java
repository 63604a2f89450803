/*
 * start passes the certification flag as a string extra. initView lets only "y" through; any other
 * value opens RzActivity and closes this screen. A certified user gets a BillFragment in
 * frag_content. That fragment supplies the row layout, empty text and row binding to
 * BaseListFragment. It fetches each page from "yp/bill" and reports results or failures back to
 * the base class.
 */
package com.ralsatia.qz.ui.appointment;

import android.content.Context;
import android.content.Intent;

import app.net.ApiClient;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.YpBillBean;
import com.ralsatia.qz.databinding.ActivityYpBillBinding;
import com.ralsatia.qz.witdget.list.BaseListFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Appointment bills ("yp/bill") of a certified user; others are sent to the certification screen.
 */
public final class YpBillActivity extends BaseActivity<ActivityYpBillBinding> {

    /**
     * isCert must be exactly "y" to show the bills; any other value, including null, leads to the
     * certification screen.
     */
    public static void start(Context context, String isCert) {
        Intent intent = new Intent(context, YpBillActivity.class);
        intent.putExtra("is_cert", isCert);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Calling equals on the literal keeps a missing extra from throwing.
        if (!"y".equals(getString("is_cert"))) {
            startActivity(new Intent(this, RzActivity.class));
            // Finishing means that backing out of the certification screen does not return here.
            finish();
            return;
        }
        // A recreated activity keeps the list it saved.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frag_content, new BillFragment()).commit();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Public and static, so the fragment manager can recreate it from its class name after the
     * activity is recreated.
     */
    public static final class BillFragment extends BaseListFragment<YpBillBean> {

        @Override
        public int getItemLayoutId() {
            return R.layout.item_bill;
        }

        @Override
        public String getEmptyTips() {
            return "还没有账单哦";
        }

        @Override
        public void bindItem(BaseViewHolder holder, YpBillBean item) {
            // Each field is put into its view as is, with no formatting.
            holder.setText(R.id.tvType, item.name);
            holder.setText(R.id.tvRemark, item.contact);
            holder.setText(R.id.tvTime, item.created_time);
            holder.setText(R.id.tvNum, item.price);
        }

        @Override
        public Job request() {
            HashMap<String, String> params = new HashMap<>();
            // The page number comes from the base class and is sent as a string.
            params.put("page", String.valueOf(getCurrentPage()));
            // A loaded page goes back to the base list through didRequestComplete.
            Function1<List<YpBillBean>, Unit> success = list -> {
                didRequestComplete(list);
                return Unit.INSTANCE;
            };
            // Any failure is reported through didRequestError; the exception itself is not
            // inspected.
            Function1<Exception, Unit> error = e -> {
                didRequestError();
                return Unit.INSTANCE;
            };
            // The request's Job is returned to the base class.
            return ApiClient.Companion.requestList(ApiClient.companion, "yp/bill", YpBillBean.class, params, success, error, false, false, null, 224);
        }
    }
}
