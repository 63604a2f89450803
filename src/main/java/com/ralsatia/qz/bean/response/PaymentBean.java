/*
 * One payment option with its id, name, icon and usable amount as strings.
 */
package com.ralsatia.qz.bean.response;

public class PaymentBean {

    public String type;
    public String payment_id;
    public String payment_name;
    public String can_use_amount;
    public String payment_ico;

}
