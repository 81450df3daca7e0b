/*
 * Keeps every doctor–patient relationship in one shared in-memory map, reached through a lazily
 * created single instance. The first layer stores one questionnaire application and its audit, and
 * the second layer stores one application and audit per serve id inside RelationshipSecond's map.
 * The add methods create any missing relationship, layer or entry on demand, reuse stored ones,
 * and then write the relationship back under its key. The read and result methods expect those
 * objects to exist already, except the two time getters, which turn any gap into null.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.RelationshipFirstAuditAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.RelationshipSecondAb;
import com.weldanex.medicaldoctorapp.dal.apply.ApplyCode;
import com.weldanex.medicaldoctorapp.dal.apply.ApplyServe;
import com.weldanex.medicaldoctorapp.dal.audit.AuditCode;
import com.weldanex.medicaldoctorapp.dal.audit.AuditServe;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

import java.util.HashMap;

public class RelatinshipDataAll 
{
    private static RelatinshipDataAll mRelatinshipDataAll = null ;
    private RelatinshipDataAll()
    {
        
    }
    
    /**
     * The instance is created on the first call and the same one is returned afterwards, so all
     * callers share one map.
     */
    public static RelatinshipDataAll getRelatinshipDataAll()
    {
        if(mRelatinshipDataAll == null)
        {
            mRelatinshipDataAll = new RelatinshipDataAll();
        }
        return mRelatinshipDataAll;
    }

    /**
     * Keyed by doctorId + "_" + patientId; for example, doctor "d1" and patient "p2" give "d1_p2",
     * and the same pair always maps to one entry.
     */
    public HashMap<String , RelationshipData> relationshipDataMap = new HashMap<String , RelationshipData>();
    
    //设置关系
    public void setRelatonshipdata(RelationshipData relationshipData) 
    {
        // The key is built from the ids held by the object at this moment, and putting an object
        // whose pair is already present replaces the earlier one.
        relationshipDataMap.put(relationshipData.doctorId+"_"+relationshipData.patientId, relationshipData);
    }
    
    //获取关系
    public RelationshipData getRelationshipData(String doctorid,String patientid) 
    {
        return relationshipDataMap.get(doctorid+"_"+patientid);
    }
    
    /**
     * Removes the whole entry with all its layers; an absent key leaves the map unchanged.
     */
    public void seRemoveRelationshipData(String doctorid,String patientid) 
    {
        relationshipDataMap.remove(doctorid+"_"+patientid);
    }
    
    public void setRemoveRelationshipSecond_serve()
    {
        
    }
    
    //获取第一层确立关系问卷申请的时间
     public  String getApplyRelationshipFirstTime(String doctorid,String patientid)
    {
         String time = null;
        // A missing relationship, first layer or apply code raises a NullPointerException here,
        // which is printed and turns into a null result.
        try {
            RelationshipData relationshipData =RelatinshipDataAll.getRelatinshipDataAll().getRelationshipData(doctorid, patientid);
            time = relationshipData.getmRelationshipFirst().mApplyCode.getApplyTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
     
     //增加第一性关系问卷
     public void addRelationshipFirstApplyCode(String dcotorid,String patientid,String relationshipid,QusetionnaireBase qusetionnaireBase,String time)
     {
         // Only fills a gap. When the relationship, its first layer and its apply code all exist,
         // the call does nothing, so the stored questionnaire and apply time are kept.
         RelationshipData mRelationshipData = getRelationshipData(dcotorid, patientid);
         if(mRelationshipData == null)
         {
             addNewRelationshipFirstApplyCode(dcotorid,patientid,relationshipid,qusetionnaireBase,time);
         }
         else if(mRelationshipData.getmRelationshipFirst() == null)
         {
             addNewRelationshipFirstApplyCode(dcotorid,patientid,relationshipid,qusetionnaireBase,time); 
         }
         else if(mRelationshipData.getmRelationshipFirst().getmApplyCode() == null)
         {
             addNewRelationshipFirstApplyCode(dcotorid,patientid,relationshipid,qusetionnaireBase,time); 
         }
     }
     
     public void addNewRelationshipFirstApplyCode(String dcotorid,String patientid,String relationshipid,QusetionnaireBase qusetionnaireBase,String time)
     {
         //没有，就新创建一个关系
         RelationshipData mRelationshipData = getRelationshipData(dcotorid, patientid);
         if(mRelationshipData == null)
         {
             mRelationshipData = new RelationshipData();
         }
         mRelationshipData.doctorId = dcotorid;
         mRelationshipData.patientId = patientid;
         
         RelationshipFirst relationshipFirst = new RelationshipFirst();
         // Each new first-layer application resets the layer's succeed value to 0.
         relationshipFirst.setSucceed(0);
         relationshipFirst.applyRelationshipId = relationshipid;
         mRelationshipData.mRelationshipFirst = relationshipFirst;
         
         ApplyCode applyCode = new ApplyCode();
         applyCode.mQusetionnaireBase = qusetionnaireBase;
         applyCode.setApplyTime(time);
         applyCode.setPatientId(patientid);
         
         mRelationshipData.mRelationshipFirst.mApplyCode = applyCode;
         
         // This makes a newly created relationship visible in the map; for an existing one it
         // re-puts the same object.
         setRelatonshipdata(mRelationshipData);
     }
     
   //获取问卷信息
     public QusetionnaireBase getQusetionnaireBase(String dcotorid,String patientid)
     {
         QusetionnaireBase qusetionnaireBase = null;
         // The pair must already be stored, and a present first layer must hold an apply code, or
         // a NullPointerException follows. A missing first layer or questionnaire returns null.
         RelationshipData mRelationshipData = getRelationshipData(dcotorid, patientid);
         RelationshipFirst mRelationshipFirst = mRelationshipData.getmRelationshipFirst();
         if(mRelationshipFirst != null && mRelationshipFirst.getmApplyCode().getmQusetionnaireBase() != null)
         {
             qusetionnaireBase = mRelationshipFirst.getmApplyCode().getmQusetionnaireBase();
         }
         return qusetionnaireBase;
     }
     
     /**
      * 第一性同意
      * @param patientid
      * @param doctorid
      */
     public void setRelationshipFirstResult(String type,String patientid,String doctorid,RelationshipFirstAuditAb relationshipFirstAuditImpl)
     {
         // Expects the relationship and its first layer to exist. When no audit code is stored, a
         // fresh one is filled from the layer's apply relationship id, the pair's ids and the
         // current time in milliseconds, and then the type and callback are passed to
         // setResultToServer.
         RelationshipData relationshipData = getRelationshipData(doctorid, patientid);
         RelationshipFirst relationshipFirst = relationshipData.getmRelationshipFirst();
         
         AuditCode auditCode = relationshipFirst.getmAuditCode();
         if(auditCode == null)
         {
             auditCode = new AuditCode();
             auditCode.applyRelationshipId = relationshipFirst.applyRelationshipId;
             auditCode.doctorId = relationshipData.doctorId;
             auditCode.patientId = relationshipData.patientId;
             auditCode.auditTime = System.currentTimeMillis();
         }
         auditCode.setResultToServer(type,relationshipFirstAuditImpl);
     }
     
     /**
      * 增加第二性问卷申请
      * @param doctorid
      * @param patientid
      * @param relationshipid
      * @param serveQusetionnaire
      * @param time
      * @param serveid
      */
     public void addRelationshipSecondApplyCode(String doctorid,String patientid,String relationshipid,ServeQusetionnaire serveQusetionnaire,String time,String serveid)
     {
         RelationshipData relationshipData = getRelationshipData(doctorid, patientid);
         // Builds through addNewRelationshipSecondApplyCode when the relationship, the second
         // layer or the entry for this serve id is missing, and otherwise updates the existing
         // entry in place. The printed markers show which of the four branches ran.
         if(relationshipData == null)//判断该关系是否存在
         {
             System.out.println("----------------111");
             addNewRelationshipSecondApplyCode(doctorid,patientid,relationshipid,serveQusetionnaire,time,serveid);
         }
         else 
         {
             RelationshipSecond relationshipSecond = relationshipData.getmRelationshipSecond();
             if(relationshipSecond == null)
             {
                 System.out.println("----------------222");
                 addNewRelationshipSecondApplyCode(doctorid,patientid,relationshipid,serveQusetionnaire,time,serveid);
             }
             else 
             {
                 if(relationshipSecond.getRelationshipSecondServeMap(serveid) == null)
                 {
                     System.out.println("----------------333");
                     addNewRelationshipSecondApplyCode(doctorid,patientid,relationshipid,serveQusetionnaire,time,serveid);
                 }
                 else 
                 {
                     System.out.println("----------------444");
                     // The existing entry keeps its audit and flag; only its ids and application
                     // are renewed.
                     setRelationshipSecondServeMap(doctorid, patientid, relationshipid, serveQusetionnaire, time, serveid, relationshipSecond);
                 }
             }
         }
         
     }
     
     public void setRelationshipSecondServeMap(String doctorid,String patientid,String relationshipid,ServeQusetionnaire serveQusetionnaire,String time,String serveid,RelationshipSecond relationshipSecond)
     {
        
         // The serve id must already have an entry. A new ApplyServe always replaces the old one
         // here, so the previous apply time and questionnaire are gone.
         RelationshipSecond.RelationshipSecond_serve relationshipSecond_serve = relationshipSecond.getRelationshipSecondServeMap(serveid);
         relationshipSecond_serve.Secondid = relationshipid;
         relationshipSecond_serve.Serverid = serveid;
         
         ApplyServe applyServe = new ApplyServe();
         applyServe.mServeQusetionnaire = serveQusetionnaire;
         applyServe.setApplyTime(time);
         applyServe.setPatientId(patientid);
         
         relationshipSecond_serve.mApplyServe = applyServe;
         
         // This puts the same entry object back under its serve id.
         relationshipSecond.setRelationshipSecondServeMap(serveid,relationshipSecond_serve);
     }
     
     public void addNewRelationshipSecondApplyCode(String doctorid,String patientid,String relationshipid,ServeQusetionnaire serveQusetionnaire,String time,String serveid)
     {
         System.out.println("---------------serveid="+serveid);
         System.out.println("----------------------------------------------------------------------");
         
         // Reuses the stored relationship so the first layer survives, as
         // addNewRelationshipFirstApplyCode does for the second layer.
         RelationshipData relationshipData = getRelationshipData(doctorid, patientid);
         if(relationshipData == null)
         {
             relationshipData = new RelationshipData();
         }
         relationshipData.doctorId = doctorid;
         relationshipData.patientId = patientid;
         
         relationshipData.mRelationshipSecond = relationshipData.getmRelationshipSecond();
         if(relationshipData.mRelationshipSecond == null)
         {
             relationshipData.mRelationshipSecond = new RelationshipSecond();
         }
         // Every new serve application resets the whole second layer's succeed value to 0,
         // whatever other serve ids the layer already holds.
         relationshipData.mRelationshipSecond.setSucceed(0);
         // RelationshipSecond leaves its map null until it is assigned, and its put and get calls
         // would throw without this step.
         if(relationshipData.mRelationshipSecond.relationshipSecondMap == null)
         {
             relationshipData.mRelationshipSecond.relationshipSecondMap = new HashMap<String,RelationshipSecond.RelationshipSecond_serve>();
         }
         
         RelationshipSecond.RelationshipSecond_serve relationshipSecond_serve = relationshipData.mRelationshipSecond.relationshipSecondMap.get(serveid);
         if(relationshipSecond_serve == null)
         {
             // The entry type is an inner class of RelationshipSecond, so it is created through
             // the layer it will belong to.
             relationshipSecond_serve = relationshipData.mRelationshipSecond.NewRelationshipSecond_serve();
         }
      
         relationshipSecond_serve.Secondid = relationshipid;
         relationshipSecond_serve.Serverid = serveid;
         
         // An existing ApplyServe object is reused and its questionnaire, time and patient are
         // overwritten, so references held elsewhere see the new values.
         ApplyServe applyServe = relationshipSecond_serve.mApplyServe;
         if(applyServe == null)
         {
             applyServe = new ApplyServe();
         }
         applyServe.mServeQusetionnaire = serveQusetionnaire;
         applyServe.setApplyTime(time);
         applyServe.setPatientId(patientid);
         
         relationshipSecond_serve.mApplyServe = applyServe;
         
         relationshipData.mRelationshipSecond.setRelationshipSecondServeMap(serveid,relationshipSecond_serve);
         
         // This is needed for a relationship created in this call; for a stored one it re-puts the
         // same object.
         setRelatonshipdata(relationshipData);
     }
     
     //获取第二性关系问卷申请的时间
      public  String getApplyRelationshipSecondTime(String doctorid,String patientid,String serveid)
     {
          String time = null;
         // A missing relationship, second layer, serve entry or application ends in a caught
         // exception and a null time.
         try {
             RelationshipData relationshipData =RelatinshipDataAll.getRelatinshipDataAll().getRelationshipData(doctorid, patientid);
             RelationshipSecond.RelationshipSecond_serve relationshipSecond_serve = relationshipData.getmRelationshipSecond().getRelationshipSecondServeMap(serveid);
             time = relationshipSecond_serve.mApplyServe.getApplyTime();
         } catch (Exception e) {
             e.printStackTrace();
         }
         return time;
     }
          
          //获取问卷信息
          public ServeQusetionnaire  getQusetionnaireServe(String dcotorid,String patientid,String serveid)
          {
              ServeQusetionnaire qusetionnaireServe = null;
              // The pair must be stored. A missing second layer or serve entry yields null, but an
              // entry without an application throws.
              RelationshipData mRelationshipData = getRelationshipData(dcotorid, patientid);
              RelationshipSecond mRelationshipSecond = mRelationshipData.getmRelationshipSecond();
              if(mRelationshipSecond != null)
              {
                  RelationshipSecond.RelationshipSecond_serve relationshipSecond_serve = mRelationshipSecond.getRelationshipSecondServeMap(serveid);
                  if(relationshipSecond_serve != null)
                  {
                      qusetionnaireServe = relationshipSecond_serve.mApplyServe.mServeQusetionnaire;
                  }
              }
              return qusetionnaireServe;
          }
          
          //第二性审批
          public void setRelationshipSecondResult(String type,String patientid,String doctorid,String serveid,RelationshipSecondAb RelationshipSecondImpl)
          {
              // Expects the relationship, its second layer and the serve entry to exist. A missing
              // AuditServe is built from the entry's Secondid, the pair's ids and the current
              // milliseconds. The second layer itself is also handed to setResultToServer,
              // together with the serve id.
              RelationshipData relationshipData = getRelationshipData(doctorid, patientid);
              RelationshipSecond relationshipSecond = relationshipData.getmRelationshipSecond();
              RelationshipSecond.RelationshipSecond_serve relationshipSecond_serve = relationshipSecond.getRelationshipSecondServeMap(serveid);
              AuditServe auditServe = relationshipSecond_serve.mAuditServe;
              if(auditServe == null)
              {
                  auditServe = new AuditServe();
                  auditServe.Secondid = relationshipSecond_serve.Secondid;
                  auditServe.doctorId = relationshipData.doctorId;
                  auditServe.patientId = relationshipData.patientId;
                  auditServe.auditTime = System.currentTimeMillis();
              }
              auditServe.setResultToServer(type,serveid,RelationshipSecondImpl,relationshipSecond);
          }
}
