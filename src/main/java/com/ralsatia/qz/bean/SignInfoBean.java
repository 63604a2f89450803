/*
 * Plain holder for the sign-in screen's data: the user, the month calendar, notices, gift
 * redemption log, point goods and sign rewards. Flags and numbers such as today_has_sign and
 * sign_points are kept as strings, so callers must parse or compare them as text.
 */
package com.ralsatia.qz.bean;

import java.util.List;

public class SignInfoBean {
    public UserInfoBean user;//用户信息
    public List<MonthSignBean> month_sign;//日历签到数据
    public List<String> notice;
    public List<GoodsLogBean> goods_log;//礼品兑换记录
    public List<PointGoodsBean> points_goods;//积分商品
    public String sign_points;//今天签到所获积分
    public String today_has_sign;//今天是否已经签到
    public List<SignRewardBean> sign_reward;//签到奖励

    public static class PointGoodsBean {
        public String price;//所需积分
        public String id;
        public String name;//商品名
        public String num;//库存
        public String can_redeem;//是否可兑换
    }

    public static class GoodsLogBean {
        public String unit;
        public String name;
        public String num;
    }

    public static class SignRewardBean {
        public String value;
        public String reword_name;
        public String name;
    }

    /**
     * One calendar cell in month_sign.
     */
    public static class MonthSignBean {
        public String week;//星期几
        public String date;//日期
        public String is_today;//今天
        public String has_sign;//是否签到
        public String day;//几号
    }
}
