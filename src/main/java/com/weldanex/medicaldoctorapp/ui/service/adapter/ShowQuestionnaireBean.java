/*
 * Adds no members of its own and reuses the inherited title property unchanged.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

public class ShowQuestionnaireBean extends CreatQuestionnaireBean {

}
