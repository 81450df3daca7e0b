/*
 * Common base that gives each layer an int succeed value, which is 0 until set.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

//每层一定有的
public class RelationshipLayerData 
{
    public int succeed;
    public int getSucceed(){
        return succeed;
    }
    public void setSucceed(int succeed){
        this.succeed = succeed;
    }
}
