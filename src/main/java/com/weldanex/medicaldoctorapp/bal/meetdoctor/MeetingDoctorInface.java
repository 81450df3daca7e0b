/*
 * Contract that MeetingDoctorControl implements: network operations take a PageOracle and a
 * callback and report through that callback rather than a return value, while the getter and
 * setter pairs carry the chosen meeting and registration between screens.
 */
package com.weldanex.medicaldoctorapp.bal.meetdoctor;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingDataInface;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingTakeDataInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

/**
 * List calls and cancellation use their own callback interfaces, while apply and sign-in use
 * HttpUiState.
 */
public interface MeetingDoctorInface {

    // 获取会议列表数据---待参会
    void getMeetingData(PageOracle po, MeetingDataInface meetingDataInface);
    // 获取会议列表---已报名
    void getMeetingTakeData(PageOracle po,MeetingTakeDataInface meetingTakeDataInface);

    // 报名会议
    void setApply(PageOracle po, HttpUiState httpUiState);

    // 获取会议详情
    InformPush getInformPush();

    // 设置会议详情
    void setInformPush(InformPush informPush);

    // 获取会议报名信息
    ConferenceDoctor getConferenceDoctor();

    // 设置会议报名消息
    void setConferenceDoctor(ConferenceDoctor conferenceDoctor);

    //会议签到
    void SignConference(PageOracle po,HttpUiState httpUiState);

    // 取消报名
    void setDelete(PageOracle po,MeetingTakeDataInface meetingTakeDataInface);
}
