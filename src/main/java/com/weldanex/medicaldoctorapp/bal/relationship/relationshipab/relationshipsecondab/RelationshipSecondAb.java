package com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab;

import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipSecondInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.RelationshipAb;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondAuditInface;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondPassInface;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;

/** 医生端用于查询首页下属界面-第二类申请-第一种获取类型的业务逻辑抽象类*/
public abstract class RelationshipSecondAb 
{
	//获取类型审核通过数据请求框
	public abstract void FindRelationshipSecondPassData(String begin,String pagesize,String doctorid,String patientid,String type);
	//获取类型审核中数据请求框
	public abstract void FidnRelationshipSecondStayData(String begin,String pagesize,String doctorid,String patientid,String type);	
	//定义回调事件
	public RelationshipAb mRelationshipAb;
	
	/**直接获取缓存中的数据*/
	public abstract void FindRelationshipSecondServeQuest(String doctorid,String patientid,String serveid);
	/**设置问卷回调界面接口*/
	public abstract void setRelationshipSecondResult(String type,String patientid,String doctorid,String serveid);
	
	/**申请后台审核返回状态*/
	public RelationshipSecondAuditInface mRelationshipSecondAuditInface;
	
	/**
	 * 返回更新请求状态
	 * @param resultType 接口返回请求成功的标识，true为后台数据返回正常，false为后台请求不正常
	 * */
	public abstract void backAuditrusltToUi(String type,int rusult,boolean resultType);
	
	/**第二种获取类型的数据接口*/
	public RelationshipSecondInface mRelationshipSecondInface;
	
	//获取类型审核通过数据缓存界面
	public RelationshipSecondPassInface mRelationshipSecondPassInface;
	
	/**审核中的数据集合*/
	public List<ServeBase> mServeBases;
	
	/**审核通过的数据集合*/
	public List<ServeBase> mServePassBases;
}
