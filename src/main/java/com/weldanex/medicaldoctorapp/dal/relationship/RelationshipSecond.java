/*
 * Second relationship layer, holding one entry per serve id, each with its own ids, application,
 * audit and flag, alongside the inherited succeed value.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

import com.weldanex.medicaldoctorapp.dal.apply.ApplyServe;
import com.weldanex.medicaldoctorapp.dal.audit.AuditServe;

import java.util.HashMap;

public class RelationshipSecond extends RelationshipLayerData
{
 /**
  * Null until assigned from outside, so set, get and remove throw a NullPointerException before
  * that; a put with an existing serve id replaces that entry.
  */
 public  HashMap<String  , RelationshipSecond_serve> relationshipSecondMap;
 
 public class RelationshipSecond_serve
 {
     public String Secondid;
     public String Serverid;
     public ApplyServe mApplyServe;
     public AuditServe mAuditServe;
     public boolean mIsRelationshipSecond;
 }
 
 /**
  * The entry class is non-static, so each entry must be created through an instance of this layer.
  */
 public RelationshipSecond_serve NewRelationshipSecond_serve()
 {
     return new RelationshipSecond_serve();
 }
 
 public void setRelationshipSecondServeMap(String serveid,RelationshipSecond_serve relationshipSecond_serve) 
 {
     relationshipSecondMap.put(serveid, relationshipSecond_serve);
 }
 
 public RelationshipSecond_serve getRelationshipSecondServeMap(String serveid) 
 {
     return relationshipSecondMap.get(serveid);
 }
 
 public  void  setRemoveRelationshipSecond_serve(String serveid)
 {
     
     relationshipSecondMap.remove(serveid);
 }
}
