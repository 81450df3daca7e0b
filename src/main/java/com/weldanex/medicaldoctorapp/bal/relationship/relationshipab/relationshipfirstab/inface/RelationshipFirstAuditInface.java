package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.inface;

import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;

/**
 * 用于后台返回的审核结果反馈到对应选项
 * */

public interface RelationshipFirstAuditInface 
{
	//调用后台返回审核结果
	public void relationshipFirstAuditResult(String type,int rusult,boolean resultType);
	//返回问卷的地址信息
	public void qusetUinrl(QusetionnaireBase qusetionnaireBase,boolean resultType);
}
