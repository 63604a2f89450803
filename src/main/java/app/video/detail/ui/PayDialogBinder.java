/*
 * Fills in the purchase dialog's view once it is bound. The root is clipped to rounded corners,
 * the price and balance text come from the video detail bean, and three buttons get click
 * listeners. The close button dismisses the dialog. The pay and coupon buttons both use
 * BuyClickListener, told apart by a first argument of 0 or 1. Each step is skipped when the view
 * is null or findViewById finds no view with that id.
 */
package app.video.detail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import base.view.RoundOutlineProvider;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.widget.view.CommonButton;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import kotlin.jvm.internal.Ref;

import unnamed.BuyClickListener;

public final class PayDialogBinder extends OnBindView {
    public final VideoDetailBean bean;
    public final VideoDetailActivity activity;

    public PayDialogBinder(VideoDetailBean bean, int layoutId, VideoDetailActivity activity) {
        super(layoutId);
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public void onBind(Object dialog, View view) {
        // The dialog is passed on to the click listeners, which act on this same dialog.
        CustomDialog callback = (CustomDialog)dialog;
        if (view != null) {
            // The radius 10.0 is passed unchanged to RoundOutlineProvider. Clipping has to be
            // enabled for the outline to cut the content.
            view.setOutlineProvider(new RoundOutlineProvider(10.0));
            view.setClipToOutline(true);
        }

        if (view != null) {
            TextView tvPrice = (TextView)view.findViewById(R.id.tvPrice);
            if (tvPrice != null) {
                tvPrice.setText(this.bean.money);
            }
        }

        if (view != null) {
            TextView tvBalance = (TextView)view.findViewById(R.id.tvBalance);
            if (tvBalance != null) {
                tvBalance.setText(new StringBuilder("当前余额：").append(this.bean.balance).toString());
            }
        }

        if (view != null) {
            ImageView ivClose = (ImageView)view.findViewById(R.id.ivClose);
            if (ivClose != null) {
                // Each listener gets its own LongRef starting at 0, so taps on one button never
                // throttle another. The first tap on close always passes the 1500 ms check.
                Ref.LongRef lastClickTime = new Ref.LongRef();
                lastClickTime.element = 0L;
                ivClose.setOnClickListener(new DebouncedClickListener(lastClickTime, callback));
            }
        }

        if (view != null) {
            CommonButton btnPay = (CommonButton)view.findViewById(R.id.btnPay);
            if (btnPay != null) {
                Ref.LongRef lastClickTime = new Ref.LongRef();
                lastClickTime.element = 0L;
                btnPay.setOnClickListener(new BuyClickListener(0, lastClickTime, this, callback));
            }
        }

        if (view != null) {
            TextView btnCoupon = (TextView)view.findViewById(R.id.btnCoupon);
            if (btnCoupon != null) {
                Ref.LongRef lastClickTime = new Ref.LongRef();
                lastClickTime.element = 0L;
                btnCoupon.setOnClickListener(new BuyClickListener(1, lastClickTime, this, callback));
            }
        }
    }
}
