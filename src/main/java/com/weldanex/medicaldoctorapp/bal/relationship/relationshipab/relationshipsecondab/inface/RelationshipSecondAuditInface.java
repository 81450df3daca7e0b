/*
 * Callback contract with two methods: serveQusetUrl hands over a ServeQusetionnaire with a flag,
 * and relationshipSecondAuditResult reports a type string, an int result and a flag.
 */
package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface;

import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;

public interface RelationshipSecondAuditInface {

    public void serveQusetUrl(ServeQusetionnaire url,boolean state);
    public void relationshipSecondAuditResult(String type, int result, boolean state);

}
