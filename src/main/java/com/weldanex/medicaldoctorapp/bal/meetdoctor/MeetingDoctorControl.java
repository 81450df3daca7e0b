/*
 * Process-wide holder for meeting screens: a lazily made singleton that forwards list, apply,
 * sign-in and cancel requests to one MeetingHttp, passing the caller's callback through. It keeps
 * the currently selected meeting and registration in public fields, so one screen can set them and
 * another can read them.
 */
package com.weldanex.medicaldoctorapp.bal.meetdoctor;

import com.weldanex.medicaldoctorapp.bal.inface.HttpUiState;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.http.MeetingHttp;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingDataInface;
import com.weldanex.medicaldoctorapp.bal.meetdoctor.infaceui.MeetingTakeDataInface;
import com.weldanex.medicaldoctorapp.entity.ConferenceDoctor;
import com.weldanex.medicaldoctorapp.entity.InformPush;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.system.util.page.PageOracle;

import java.util.ArrayList;
import java.util.List;

public class MeetingDoctorControl implements MeetingDoctorInface {

    /**
     * Single shared instance, created by getMeetingDoctorControl, which also runs init.
     */
    private static MeetingDoctorControl mMeetingDoctorControl;

    public SpecialistConference mSpecialistConference;

    public InformPush mInformPush;

    public ConferenceDoctor mConferenceDoctor;

    /**
     * Both lists start empty from init.
     */
    public List<InformPush> mInformPushList;

    public List<ConferenceDoctor> mConferenceDoctorList;

    /**
     * Created on the first network call and reused by every later one.
     */
    public MeetingHttp mMeetingHttp;

    /**
     * The first call builds the instance and runs init; later calls return the same object,
     * keeping its selected meeting and lists.
     */
    public static MeetingDoctorControl getMeetingDoctorControl() {
        if (mMeetingDoctorControl == null) {
            mMeetingDoctorControl = new MeetingDoctorControl();
            mMeetingDoctorControl.init();
        }
        return mMeetingDoctorControl;
    }

    public void init() {
        mInformPushList = new ArrayList<>();
        mConferenceDoctorList = new ArrayList<>();
    }

    @Override
    public void getMeetingData(PageOracle po, MeetingDataInface meetingDataInface) {
        // Each request method repeats this lazy creation, so whichever is called first creates the
        // MeetingHttp.
        if (mMeetingHttp == null) {
            mMeetingHttp = new MeetingHttp();
        }
        // Results reach the screen only through meetingDataInface; this method returns nothing.
        mMeetingHttp.httpGetMeetingData(po, meetingDataInface);
    }

    @Override
    public void getMeetingTakeData(PageOracle po, MeetingTakeDataInface meetingTakeDataInface) {
        if (mMeetingHttp == null) {
            mMeetingHttp = new MeetingHttp();
        }
        mMeetingHttp.httpGetMeetingTakeData(po, meetingTakeDataInface);
    }

    @Override
    public void setApply(PageOracle po, HttpUiState httpUiState) {
        if (mMeetingHttp == null) {
            mMeetingHttp = new MeetingHttp();
        }
        mMeetingHttp.httpTakeMeeting(po, httpUiState);
    }

    /**
     * Returns whatever setInformPush stored last, or null if nothing has been set.
     */
    @Override
    public InformPush getInformPush() {
        return mInformPush;
    }

    @Override
    public void setInformPush(InformPush informPush) {
        this.mInformPush = informPush;
    }

    @Override
    public ConferenceDoctor getConferenceDoctor() {
        return mConferenceDoctor;
    }

    @Override
    public void setConferenceDoctor(ConferenceDoctor conferenceDoctor) {
        this.mConferenceDoctor = conferenceDoctor;
    }

    /**
     * Accessor pair outside the MeetingDoctorInface contract, reachable only through the concrete
     * class.
     */
    public SpecialistConference getmSpecialistConference() {
        return mSpecialistConference;
    }

    public void setmSpecialistConference(SpecialistConference mSpecialistConference) {
        this.mSpecialistConference = mSpecialistConference;
    }

    @Override
    public void SignConference(PageOracle po, HttpUiState httpUiState) {
        if (mMeetingHttp == null) {
            mMeetingHttp = new MeetingHttp();
        }
        mMeetingHttp.httpSign(po, httpUiState);
    }

    @Override
    public void setDelete(PageOracle po, MeetingTakeDataInface meetingTakeDataInface) {
        if (mMeetingHttp == null) {
            mMeetingHttp = new MeetingHttp();
        }
        // Cancellation reports through the registered-list callback rather than HttpUiState.
        mMeetingHttp.httpDelete(po, meetingTakeDataInface);
    }
}
