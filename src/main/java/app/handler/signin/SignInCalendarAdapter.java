/*
 * Binds one calendar cell per MonthSignBean. It writes the day text and resets the styling, then
 * marks today with one background and signed-in days with white text on another, but only for
 * cells whose day is non-empty.
 */
package app.handler.signin;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.SignInfoBean;

import kotlin.jvm.internal.Intrinsics;

public final class SignInCalendarAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

    public SignInCalendarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SignInfoBean.MonthSignBean i = (SignInfoBean.MonthSignBean) item;
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(i, "item");
        helper.setText(R.id.tv, i.day);
        // Reset to transparent and the layout's text colour first because recycled views may carry
        // a previous day's styling.
        helper.setBackgroundResource(R.id.tv, R.color.transparent);
        helper.setTextColorRes(R.id.tv, R.color.text_title_color);

        String day = i.day;
        // Cells with a null or empty day keep the reset styling and get no markers.
        if ((day == null || day.length() == 0) == false) {
            String today = i.is_today;
            if (((today == null || today.length() == 0) == false)
                    && Intrinsics.areEqual(today, "y")) {
                helper.setBackgroundResource(R.id.tv, R.drawable.calendar_istoday);
            }
            String signedIn = i.has_sign;
            // This check runs after the today check, so a day that is both today and signed in
            // ends up with the signed-in background in place of the today one.
            if (((signedIn == null || signedIn.length() == 0) == false)
                    && Intrinsics.areEqual(signedIn, "y")) {
                helper.setTextColorRes(R.id.tv, R.color.white);
                helper.setBackgroundResource(R.id.tv, R.drawable.calendar_seleced);
            }
        }
    }

}
