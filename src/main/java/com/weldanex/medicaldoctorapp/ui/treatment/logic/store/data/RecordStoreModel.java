package com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data;

/**
 * All values are Strings, including counts, measurements and 0/1 flags. A numeric use must parse
 * them, and a missing value is null rather than 0 or an empty string.
 */
public class RecordStoreModel {
	public String http_state;
	// 就诊ID
	public String ui;// 用户ID主键

	public String type;// 服务包大类型
	public String user_id;// 用户ID
	public String service_id;// 服务包ID
	public String user_name;// 用户姓名
	public String mobile;// 用户电话
	public String age;// 用户年龄
	public String sex;// 用户性别
	public String cardiovascular_disease;// 心血管疾病
	public String smoke;// 是否吸烟
	public String hypoglycemia_often;// 是否经常发生低血糖
	public String height;// 身高
	public String weight;// 体重
	public String bmi;// bmi
	public String waistline;// 腰围
	public String high_pressure;// 高压
	public String low_pressure;// 低压
	public String present_hypoglycemic_drugs;// 使用降糖药（是否正在用药0:否，1：是）
	public String present_hypoglycemic_drugs_cnt;// 使用降糖药种数（现在使用降糖药种数，0,1,2,3.....）
	public String last_hypoglycemic_drugs;// 上次使用降余药（是否上次使用降糖药0否，1：是）
	public String last_hypoglycemic_drugs_cnt;// 上次就诊使用降糖药种数（上次使用降糖药种数）
	/**
	 * hbalc through urinary_protein belong to a first visit, and again_hbalc to a follow-up. The
	 * first_visit field below decides which set is in use.
	 */
	public String hbalc;// 糖化血红蛋白的最近一次检测值（若为复诊此值为隐藏）
	public String triglyceride;// 甘油三酯（若为复诊此值为隐藏）
	public String ldl;// 低密度脂蛋白（若为复诊此值为隐藏）
	public String creatinine;// 肌酐（若为复诊此值为隐藏）
	public String urinary_protein;// 尿蛋白（若为复诊此值为隐藏）
	public String again_hbalc;// 当次就诊糖化血红蛋白（若为首诊此值为隐藏）
	public String client_type;// 类型
	public String update_type;// update_type
	public String integral;// 积分
	public String is_pass;// 是否达标
	/**
	 * 0 means first visit and 1 means follow-up. Anything else matches neither set of the
	 * hidden-field rules above.
	 */
	public String first_visit;// 是否是复诊首诊参数0:首诊，1：复诊
	public String prescription;// 处方
	public String prescription_factor;// 处方系数
	public String palpation_question_id;// 触诊分析数据
	public String palpation_question_name;// 触诊question的名称
	public String analysis;// 触诊的分析
	public String medicine;// BE药片
	public String create_time;// 创建时间
	public String update_time;// 更新时间
	public String answer_json;// 问卷回答内容
	public String answerQuestionnaireId;// 问卷回答Id
	public String doctor_info_name;// 要记录的医生信息名称
	public String doctor_info_id;// 医生id
	public String last_json;// 上次数据的对比
}
