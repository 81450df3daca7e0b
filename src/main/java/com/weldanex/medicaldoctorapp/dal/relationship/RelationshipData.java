/*
 * Holds one doctor–patient relationship with up to three layer objects, each null until set, plus
 * an int layer value that only its own setter changes.
 */
package com.weldanex.medicaldoctorapp.dal.relationship;

public class RelationshipData 
{
    public int layer;
    /**
     * Together with patientId this forms the key in RelatinshipDataAll's map. Changing either id
     * after storing does not move the entry, so the old key still finds it.
     */
    public String doctorId;
    public String patientId;
    public RelationshipFirst mRelationshipFirst;
    public RelationshipSecond mRelationshipSecond;
    public RelationshipThird mRelationshipThird;

    public int getLayer(){
        return layer;
    }
    public void setLayer(int layer){
        this.layer = layer;
    }
    public RelationshipFirst getmRelationshipFirst() {
        return mRelationshipFirst;
    }
    public void setmRelationshipFirst(RelationshipFirst mRelationshipFirst) {
        this.mRelationshipFirst = mRelationshipFirst;
    }
    public RelationshipSecond getmRelationshipSecond() {
        return mRelationshipSecond;
    }
    public void setmRelationshipSecond(RelationshipSecond mRelationshipSecond) {
        this.mRelationshipSecond = mRelationshipSecond;
    }
    public RelationshipThird getmRelationshipThird() {
        return mRelationshipThird;
    }
    public void setmRelationshipThird(RelationshipThird mRelationshipThird) {
        this.mRelationshipThird = mRelationshipThird;
    }       
}
