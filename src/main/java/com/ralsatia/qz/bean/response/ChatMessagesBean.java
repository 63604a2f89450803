/*
 * Bundles a chat's message list with its FAQ entries and two header strings.
 */
package com.ralsatia.qz.bean.response;

import java.util.List;

public class ChatMessagesBean {
    public String game_message;
    public String system_head_img;
    public List<ChatMsgBean> message;
    public List<FaqBean> faq;
}
