package com.weldanex.medicaldoctorapp.entity;

/**
 * 会议主持人；InformPush 带有其列表，应用中没有读取它的字段。
 */
public class CompereConference {
}
