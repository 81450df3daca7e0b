/*
 * Lazily created singleton holding a Context, a phone string TEL and four sub-logic objects, each
 * built on first request. start looks up the last stored record for TEL and runs the create logic
 * in mode "1" when there is none, or in mode "2" otherwise. Mode "2" also receives the previous
 * last_json and a map built from the previous answers. getMap builds that map by taking the
 * earlier visit's prescribed glucose-lowering drug list and filing it as previously used drugs.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.logic;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.count.CountLogic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.creat.CreatLogic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.LookLogic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.StoreLogic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data.RecordStoreModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Logic {
    public static Logic mLogic = null;
    public Context mContext;
    public String TEL;

    public CreatLogic mCreatLogic;
    public LookLogic mLookLogic;
    public StoreLogic mStoreLogic;
    public CountLogic mCountLogic;

    public String First = "1";
    public String Second = "2";

    public static Logic sharedManager()	{
        if(mLogic == null)	{
            mLogic = new Logic();
        }
        return mLogic;
    }

    public CreatLogic getCreatLogic() {
        if(mCreatLogic == null) {
            mCreatLogic = new CreatLogic();
        }
        return mCreatLogic;
    }

    public LookLogic getLookLogic() {
        if(mLookLogic == null) {
            mLookLogic = new LookLogic();
        }
        return mLookLogic;
    }

    public StoreLogic getStoreLogic() {
        if(mStoreLogic == null) {
            mStoreLogic = new StoreLogic();
        }
        return mStoreLogic;
    }

    public CountLogic getCountLogic() {
        if(mCountLogic == null) {
            mCountLogic = new CountLogic();
        }
        return mCountLogic;
    }


    /**
     * TEL must be set before calling this, because it is both the lookup key and the value passed
     * on. The returned "1" or "2" tells the caller which mode was started.
     */
    public String start(){
        //查询记录表
        RecordStoreModel recordStoreModel = Logic.sharedManager().getStoreLogic().getLastRecordFromRecordStore(TEL);
        String TheFirstOfTwo;
        if(recordStoreModel == null){
            TheFirstOfTwo = First;
            getCreatLogic().start(TEL,TheFirstOfTwo,null,null);
        }
        else{
            TheFirstOfTwo = Second;
            getCreatLogic().start(TEL,TheFirstOfTwo,recordStoreModel.last_json,getMap(recordStoreModel.answer_json));
        }

        return TheFirstOfTwo;
    }

    /**
     * Parses answerJson as a JSON object and copies the value under this visit's prescribed-drug
     * key into a new map under the previously-used-drug key. If the key is absent, that value is
     * an empty list.
     */
    public Map<String, Object> getMap(String answerJson){
        List<Map<String, Object>> alwaysList = new ArrayList<Map<String, Object>>();

        Map<String, Object> answerMap = JSON.parseObject(answerJson);
        for(String key : answerMap.keySet()){
            if(key.equals("本次处方降糖药物")){
                // Assumes the value is a JSON array of objects.
                alwaysList = (List<Map<String, Object>>) answerMap.get(key);
            }
        }

        Map<String, Object> alwaysanswerMap = new HashMap<String,Object>();
        alwaysanswerMap.put("既往使用降糖药物", alwaysList);
        return alwaysanswerMap;
    }
}
