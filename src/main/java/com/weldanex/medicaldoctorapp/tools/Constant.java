/*
 * Collects the server's base address and its numeric endpoint codes, then joins each code to the
 * base to form the full request URLs. All fields are static and non-final and are set once, in
 * declaration order, when the class is first initialized; the base comes from the doctorport.url
 * system property, falling back to a default. Reassigning Url_TITLE or a code at runtime does not
 * change any Url_ field already built.
 */
package com.weldanex.medicaldoctorapp.tools;

/**
 * Each Url_ field is plain concatenation: with a base ending in a slash and code 20504,
 * Url_User_Login is that base followed by 20504, so the base needs its trailing slash.
 */
public class Constant {
	/**
	 * Static and mutable like the rest, so any class can reassign this message for every later
	 * reader.
	 */
	public static String httpError = "当前网络未连接,请检查网络.";
	// 请求头
	public static String Url_TITLE = System.getProperty("doctorport.url", "https://doctorport.example/");
	

	// 接口编号
	public static String User_Registered_Code = "20501";// 用户注册
	/**
	 * Codes are strings, not ints, so concatenation keeps their digits exactly and no number
	 * formatting is involved.
	 */
	public static String User_Login_Code = "20504";// 用户登录
	/**
	 * Each Url_ field must stay below the code it uses; a static initializer reading a
	 * later-declared static field by its simple name does not compile.
	 */
	public static String PersonalData_Code = "20502";// 完善个人资料
	public static String Feedback_Add_Code = "20201";// 添加意见反馈
	public static String Version_Code = "20301";// 最新版本
	public static String RetrievePassword_Code = "20503";// 查询用户是否存在(找回密码)
	/**
	 * Every code in this list is distinct; two fields sharing one would point at the same
	 * endpoint.
	 */
	public static String RelationshipFirst_Code = "20101";// 关系构建第一步
	/**
	 * Feeds Url_MyService_Code; the URL name drops the _list part.
	 */
	public static String MyService_list_Code = "20701";// 我的服务列表
	public static String RelationshipFirst_Quest_Code = "20102";// 获取问卷列表（号为2）
	public static String RelationshipFirst_Result_Code = "20103";// 问卷结果
	/**
	 * This code is 20119, outside the 20101 to 20108 run of its neighbouring relationship codes,
	 * so a code can't be inferred from its position.
	 */
	public static String RelationshipSecond_Quest_Code = "20119";// 医生申请和患者相关联
	/**
	 * Url_RelationshipSecond_Serve and Url_RelationshipSecond_Quest are built from this and the
	 * previous code, without the _Code suffix.
	 */
	public static String RelationshipSecond_Serve_Code = "20107";// 申请签约服务信息
	public static String RelationshipSecond_Audit_Serve = "20108";// 审核签约服务信息
	public static String Remarks_List_Code = "20106";// 获取备注列表
	/**
	 * Feeds Url_CreatQuestionnaire_Code, while MyQuestionnaire_List_Code feeds
	 * Url_MyQuestionnaireList_Code and IsViewQuestionnaire_Code feeds
	 * Url_IsViewMyQuestionnaire_Code, so search by code field, not by URL name.
	 */
	public static String CreatQuestionnaire_Code = "20601";// 获取问卷包列表创建问卷
	public static String MyQuestionnaire_List_Code = "20603";// 获取问卷包列表
	public static String IsViewQuestionnaire_Code = "20602";// 问卷是否可见
	public static String ServiceModel_Code = "20704";// 获取服务模块
	public static String CreatService_Code = "20702";// 创建服务信息
	public static String ChangeServiceState_Code = "20703";// 修改服务状态
	public static String PainterNum_Code = "20505";// 调用绘图
	public static String Remarks_Add_Code = "20105";// 添加备注
	public static String Remarks_Eidt_Code = "20118";// 修改备注
	public static String Chat_List_Code = "20115";// 获取聊天记录
	/**
	 * Feeds url_Chat_Add_Code, which starts with a lowercase url like
	 * url_RelationshipFirst_Result; a search for Url_ alone misses both.
	 */
	public static String Chat_Add_Code = "20116";// 聊天
	public static String Pic_List_Code = "20104";// 图片列表
	public static String Patient_Msg_Code = "20117";// 患者信息
	public static String Press_Mon_Code = "20110";// 血压监测
	public static String Trace_Mon_Code = "20112";// 足迹监测
	public static String Server_Pass_Code = "20121";// 服务信息是否通过
	public static String Patient_Quest_Code = "20120";// 获取问卷列表
	public static String Doctor_Quest_Code = "20113";// 获取问卷包列表
	public static String Send_Quest_Code = "20114";// 发送问卷
	public static String Delete_Other_Code = "20122";// 删除解除关系
	/**
	 * Feeds Url_ServiceIsView_Code, and Chart_Data below feeds Url_Chart_Code; these two sources
	 * lack the _Code suffix.
	 */
	public static String Service_Is_View = "20705";// 服务是否可见
	/**
	 * The only code starting with 224; the others here start with 201, 202, 203, 205, 206, 207,
	 * 220 or 221.
	 */
	public static String Chart_Data = "22404";// 图表数据
	/**
	 * The codes from here down feed the Url_ fields at the top of the URL block, which are
	 * declared in roughly reverse order of these codes.
	 */
	public static String Meeting_Data_Code = "22014";// 会议数据
	public static String MeetingTake_Data_Code = "22024";// 主会议数据
	/**
	 * MeetingTake_Code and MeetingTake_Data_Code differ only in the last digit, 1 versus 4, so a
	 * mistyped digit still yields a valid-looking URL.
	 */
	public static String MeetingTake_Code = "22021";// 签到
	public static String TalkList_Code = "22044";// 交流简介
	public static String TalkContentList_Code = "22054";// 交流列表
	public static String TalkAdd_Code = "22051";// 添加交流
	public static String AnswerList_Code = "22064";// 答疑内容数据
	public static String AnswerContent_Code = "22065";// 添加答疑
	public static String MaterialList_Code = "22084";// 会议资料信息内容
	public static String VotoPustList_Code = "22075";// 会议投票问题列表
	public static String Integral_Code = "22104";// 获取积分
	public static String IntegralClear_Code = "22111";// 清空积分
	public static String CollectList_Code = "22144";// 查询资料收藏记录
	/**
	 * CollectDelete_Code (22142) and InformationCollection_Code (22141) are adjacent numbers but
	 * separate endpoints, each with its own Url_ field.
	 */
	public static String CollectDelete_Code = "22142";// 删除资料
	public static String InformationDetail_Code = "22134";// 查询资料详情信息
	public static String InformationCollection_Code = "22141";// 收藏资料
	public static String InformationList_Code = "22124";// 获取资料列表
	public static String MeetingSign_Code = "22023";// 查询会议签到人
	public static String VotoResult_Code = "22071";// 查询会议投票详情
	/**
	 * Declared last, yet its URL, Url_MeetingDelete_Code, comes first in the block below; a new
	 * code also needs its own Url_ line there, since nothing builds URLs automatically.
	 */
	public static String MeetingDelete_Code = "22022";// 删除
	/**
	 * 删除
	 */
	public static String Url_MeetingDelete_Code = Url_TITLE + MeetingDelete_Code;
	/**
	 * 查询会议投票详情
	 */
	public static String Url_VotoResult_Code = Url_TITLE + VotoResult_Code;
	/**
	 * 获取资料列表
	 */
	public static String Url_InformationList_Code = Url_TITLE + InformationList_Code;
	/**
	 * 收藏资料
	 */
	public static String Url_InformationCollection_Code = Url_TITLE + InformationCollection_Code;
	/**
	 * 查询会议签到人
	 */
	public static String Url_MeetingSign_Code = Url_TITLE + MeetingSign_Code;
	/**
	 * 查询资料详情信息
	 */
	public static String Url_InformationDetail_Code = Url_TITLE + InformationDetail_Code;
	/**
	 * 删除资料
	 */
	public static String Url_CollectDelete_Code = Url_TITLE + CollectDelete_Code;
	/**
	 * 查询资料收藏记录
	 */
	public static String Url_CollectList_Code = Url_TITLE + CollectList_Code;
	/**
	 * 清空积分
	 */
	public static String Url_IntegralClear_Code = Url_TITLE + IntegralClear_Code;
	/**
	 * 获取积分
	 */
	public static String Url_Integral_Code = Url_TITLE + Integral_Code;
	/**
	 * 投票链接
	 */
	public static String Url_VotoPustList_Code = Url_TITLE + VotoPustList_Code;
	/**
	 * 会议资料信息内容
	 */
	public static String Url_MaterialList_Code = Url_TITLE + MaterialList_Code;
	/**
	 * 答疑内容数据
	 */
	public static String Url_AnswerList_Code = Url_TITLE + AnswerList_Code;
	/**
	 * 添加答疑问题
	 */
	public static String Url_AnswerContent_Code = Url_TITLE + AnswerContent_Code;
	/**
	 * 添加交流
	 */
	public static String Url_TalkAdd_Code = Url_TITLE + TalkAdd_Code;
	/**
	 * 交流列表
	 */
	public static String Url_TalkContentList_Code = Url_TITLE + TalkContentList_Code;
	/**
	 * 交流简介
	 */
	public static String Url_TalkList_Code = Url_TITLE + TalkList_Code;
	/**
	 * 会议签到
	 */
	public static String Url_MeetingTake_Code = Url_TITLE + MeetingTake_Code;
	/**
	 * 会议主会议接口
	 */
	public static String Url_MeetingTake_Data_Code = Url_TITLE + MeetingTake_Data_Code;
	/**
	 * 会议接口
	 */
	public static String Url_Meeting_Data_Code = Url_TITLE + Meeting_Data_Code;
	/**
	 * 解除关系
	 */
	public static String Url_Delete_Other_Code = Url_TITLE + Delete_Other_Code;
	/**
	 * 获取问卷列表
	 */
	public static String Url_Patient_Quest_Code = Url_TITLE + Patient_Quest_Code;
	/**
	 * 获取问卷包列表
	 */
	public static String Url_Doctor_Quest_Code = Url_TITLE + Doctor_Quest_Code;
	/**
	 * 发送问卷
	 */
	public static String Url_Send_Quest_Code = Url_TITLE + Send_Quest_Code;
	/**
	 * 服务信息是否通过
	 */
	public static String Url_Server_Pass_Code = Url_TITLE + Server_Pass_Code;
	/**
	 * 足迹监控
	 */
	public static String Url_Trace_Mon_Code = Url_TITLE + Trace_Mon_Code;
	/**
	 * 血压监控
	 */
	public static String Url_Press_Mon_Code = Url_TITLE + Press_Mon_Code;
	/**
	 * 患者信息
	 */
	public static String Url_Patient_Msg_Code = Url_TITLE + Patient_Msg_Code;
	/**
	 * 图片列表
	 */
	public static String Url_Pic_List_Code = Url_TITLE + Pic_List_Code;
	/**
	 * 聊天添加
	 */
	public static String url_Chat_Add_Code = Url_TITLE + Chat_Add_Code;
	/**
	 * 聊天列表
	 */
	public static String Url_Chat_List_Code = Url_TITLE + Chat_List_Code;
	/**
	 * 修改备注
	 */
	public static String Url_Remarks_Eidt_Code = Url_TITLE + Remarks_Eidt_Code;
	/**
	 * 添加备注
	 */
	public static String Url_Remarks_Add_Code = Url_TITLE + Remarks_Add_Code;
	/**
	 * 获取备注列表
	 */
	public static String Url_Remarks_List_Code = Url_TITLE + Remarks_List_Code;
	/**
	 * 关系构建第二步（审核签约服务信息）
	 */
	public static String Url_RelationshipSecond_Audit_Serve = Url_TITLE + RelationshipSecond_Audit_Serve;
	/**
	 * 关系构建第二步（申请签约服务信息）
	 */
	public static String Url_RelationshipSecond_Serve = Url_TITLE + RelationshipSecond_Serve_Code;
	/**
	 * 关系构建第二步（获取问卷列表）
	 */
	public static String Url_RelationshipSecond_Quest = Url_TITLE + RelationshipSecond_Quest_Code;
	// 关系构建 查询创建结果
	public static String url_RelationshipFirst_Result = Url_TITLE + RelationshipFirst_Result_Code;
	// 关系构建 查找病人
	public static String Url_RelationshipFirst_Quest = Url_TITLE + RelationshipFirst_Quest_Code;
	// 用户注册
	public static String Url_User_Registered = Url_TITLE + User_Registered_Code;
	// 用户登录
	public static String Url_User_Login = Url_TITLE + User_Login_Code;
	// 添加意见反馈
	public static String Url_Feedback_Add = Url_TITLE + Feedback_Add_Code;
	// 最新版本
	public static String Url_Version = Url_TITLE + Version_Code;
	// 找回密码
	public static String Url_RetrievePassword = Url_TITLE + RetrievePassword_Code;
	// 完善个人资料
	public static String Url_PersonalData = Url_TITLE + PersonalData_Code;
	// 关系构建第一步
	public static String Url_RelationshipFirst_Code = Url_TITLE + RelationshipFirst_Code;
	/**
	 * 我的服务列表
	 */
	public static String Url_MyService_Code = Url_TITLE + MyService_list_Code;
	/**
	 * 创建问卷
	 */
	public static String Url_CreatQuestionnaire_Code = Url_TITLE + CreatQuestionnaire_Code;
	/**
	 * 问卷包列表
	 */
	public static String Url_MyQuestionnaireList_Code = Url_TITLE + MyQuestionnaire_List_Code;
	/**
	 * 问卷是否可见
	 */
	public static String Url_IsViewMyQuestionnaire_Code = Url_TITLE + IsViewQuestionnaire_Code;
	/**
	 * 服务模块
	 */
	public static String Url_ServiceModel_Code = Url_TITLE + ServiceModel_Code;
	/**
	 * 创建服务信息
	 */
	public static String Url_CreatService_Code = Url_TITLE + CreatService_Code;
	/**
	 * 修改服务状态
	 */
	public static String Url_ChangeServiceState_Code = Url_TITLE + ChangeServiceState_Code;
	/**
	 * 调用绘画
	 */
	public static String Url_PainterNum_Code = Url_TITLE + PainterNum_Code;
	/**
	 * 服务是否可见
	 */
	public static String Url_ServiceIsView_Code = Url_TITLE + Service_Is_View;
	/**
	 * 图表数据
	 */
	public static String Url_Chart_Code = Url_TITLE + Chart_Data;
}
