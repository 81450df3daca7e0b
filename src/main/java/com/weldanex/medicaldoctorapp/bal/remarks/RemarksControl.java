/*
 * Shared cache and entry point for remarks. A lazily created singleton keeps a map of remarks
 * keyed by doctor, user and remark id, plus the list that the paging request fills. It forwards
 * list, add and edit calls to one RemarksHttp. RemarksHttp writes its results back through
 * getRemarksControls(), so parsed remarks land in the singleton's collections and never in any
 * other instance.
 */
package com.weldanex.medicaldoctorapp.bal.remarks;

import com.weldanex.medicaldoctorapp.dal.remarks.Remarks;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksAddInface;
import com.weldanex.medicaldoctorapp.dal.remarks.inface.RemarksListInface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemarksControl {

    public HashMap<String,Remarks>mRemarksMap;
    private static RemarksControl mRemarksControl;
    public RemarksHttp mRemarksHttp;

    public List<Remarks>mRemarksList;


    /**
     * The first call creates the instance and runs init, so the map and list are never null when
     * reached through here. A RemarksControl built with new has both null until init is called.
     */
    public static RemarksControl getRemarksControls(){
        if(mRemarksControl==null){
            mRemarksControl=new RemarksControl();
            mRemarksControl.init();
        }
        return mRemarksControl;

    }
    public void init(){
        mRemarksMap=new HashMap<String, Remarks>();

        mRemarksList=new ArrayList<Remarks>();
    }
    /**
     * Key example: doctorid "d1", userid "u2" and remarksid "r3" give "d1_u2_r3". setRemarks
     * builds the same key, so a repeated key replaces the earlier entry.
     */
    public Remarks getRemarks(String doctorid,String userid,String remarksid){
        return mRemarksMap.get(doctorid + "_" + userid + "_" + remarksid);
    }
    public void setRemarks(String doctorid,String userid,String remarksid,Remarks remarks){
        mRemarksMap.put(doctorid + "_" + userid + "_" + remarksid,remarks);
    }
    public void getRemarksList(String begin,String pagesize,String doctorid,String userid,RemarksListInface remarksListInface){
        // The first list, add or edit call creates the RemarksHttp, and later calls reuse it.
        if(mRemarksHttp==null){
            mRemarksHttp=new RemarksHttp();
        }
        mRemarksHttp.httpRequestData(begin,pagesize,doctorid,userid,remarksListInface);
    }
    public void addNewRemarkS(String doctorid,String userid,String title ,String message ,RemarksAddInface remarksAddInface){
        if(mRemarksHttp==null){
            mRemarksHttp=new RemarksHttp();
        }
        mRemarksHttp.httpAddNewRemarks(doctorid,userid,title,message,remarksAddInface);
    }
    public void editRemarkS(String remarkid ,String title ,String messag ,RemarksAddInface remarksAddInface){
        if(mRemarksHttp==null){
            mRemarksHttp=new RemarksHttp();
        }
        mRemarksHttp.httpEditRemarks(remarkid,title,messag,remarksAddInface);
    }
}
