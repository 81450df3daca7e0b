/*
 * Callback contract through which chat logic reports back to its caller: add-contact state,
 * stop-refresh, a delivered message batch with refresh flag and size, and load-more state.
 */
package com.weldanex.medicaldoctorapp.bal.chat.inface;

import com.weldanex.medicaldoctorapp.dal.chat.ChatData;

import java.util.List;

public abstract interface ChatInface {
    /*
    * 返回添加医友状态
    * */
    void getAddChatState(boolean state);
    /*
    * 消息停止刷新
    * */
    void getChatListStop(boolean state);

    /*
    * 添加消息
    * */
   void getChatList(List<ChatData> list, boolean refresh, int size);

    void getChatListMore(boolean state);
}
