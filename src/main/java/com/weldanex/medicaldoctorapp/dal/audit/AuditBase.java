/*
 * Empty common supertype that AuditCode and AuditServe both extend.
 */
package com.weldanex.medicaldoctorapp.dal.audit;

public class AuditBase {


}
