/*
 * When playback completes, shows the mask over the player and sets its content from the current
 * video detail. If the video can be played, only a replay tip is shown and the button row, coupon
 * and tvNum are hidden. Otherwise the bean's error tip and the button row are shown. Price, coupon
 * and tvNum are visible only for a pay-per-view video, and a VIP purchase prompt is shown in all
 * other cases.
 */
package app.video.detail.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatia.library_player.FullPlayerView;
import com.ralsatia.qz.bean.response.VideoDetailBean;
import com.ralsatia.qz.databinding.ActivityVideoDetailBinding;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

final public class PlayEndListener implements FullPlayerView.OnPlayCompleteListener {
    public final VideoDetailActivity activity;
    public PlayEndListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updatePayState() {
        ActivityVideoDetailBinding mBinding = this.activity.getBinding();
        ViewGroup clMask = mBinding.clMask;
        // The mask is shown before the bean check, so when no detail is loaded it appears with
        // whatever content it already had.
        clMask.setVisibility(View.VISIBLE);
        VideoDetailBean bean = this.activity.getViewModel().getInfo().getValue();
        if (bean != null) {
            // Only the exact string yes counts as playable; null or any other value falls through
            // to the locked case.
            if ("yes".equals(bean.can_play)) {
                TextView tvTips = mBinding.tvTips;
                tvTips.setText("这么精彩，再回味一次");
                LinearLayout btn = mBinding.btn;
                btn.setVisibility(View.GONE);
                TextView btnCoupon = mBinding.btnCoupon;
                btnCoupon.setVisibility(View.GONE);
                TextView tvNum = mBinding.tvNum;
                tvNum.setVisibility(View.GONE);
                return;
            }
            // The button row is made visible in both locked cases; only the price, coupon and
            // tvNum views differ between them.
            TextView tvTips = mBinding.tvTips;
            tvTips.setText(bean.play_error_tips);
            LinearLayout btn = mBinding.btn;
            btn.setVisibility(View.VISIBLE);
            CharSequence is_money = bean.is_money;
            // Pay-per-view video: is_money is set and equals "y"
            boolean payPerView = !(is_money == null || is_money.length() == 0) && is_money.equals("y");
            if (payPerView) {
                TextView tvPrice = mBinding.tvPrice;
                tvPrice.setVisibility(View.VISIBLE);
                TextView btnCoupon = mBinding.btnCoupon;
                btnCoupon.setVisibility(View.VISIBLE);
                TextView tvNum = mBinding.tvNum;
                tvNum.setVisibility(View.VISIBLE);
                TextView tvPrice2 = mBinding.tvPrice;
                tvPrice2.setText(bean.money);
                TextView tvPriceTip = mBinding.tvPriceTip;
                tvPriceTip.setText("解锁看完整版");
            } else {
                // tvPriceTip is set in both locked branches, so its text never carries over from
                // an earlier completion.
                TextView btnCoupon = mBinding.btnCoupon;
                btnCoupon.setVisibility(View.GONE);
                TextView tvNum = mBinding.tvNum;
                tvNum.setVisibility(View.GONE);
                TextView tvPrice = mBinding.tvPrice;
                tvPrice.setVisibility(View.GONE);
                TextView tvPriceTip = mBinding.tvPriceTip;
                tvPriceTip.setText("购买VIP 观看完整版");
            }
        }
    }
}
