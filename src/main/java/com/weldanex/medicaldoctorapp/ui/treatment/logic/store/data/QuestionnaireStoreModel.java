package com.weldanex.medicaldoctorapp.ui.treatment.logic.store.data;

/**
 * 问卷数据表
 * 
 * 
 */
public class QuestionnaireStoreModel {
	/**
	 * Every field is a String, even the scores, times and the 0/1 first_visit flag, so any
	 * arithmetic or comparison needs the value parsed first; an unset field is null, not 0.
	 */
	public String questionnaireId;// 问卷主键ID
	public String project_info_id;// 服务包ID
	public String type;// 问卷类型
	public String title;// 问卷标题
	public String purpose;// 问卷目的摘要可选；
	public String describe;// 问卷描述；
	public String content;// 问卷内容重要
	public String question_css;// 问卷样式
	public String question_model;// 问卷做输入选择展示题型
	public String first_visit;// 是否是复诊问卷（是否复诊参数0：首诊，1：复诊）
	public String analysis_json;
	public String integral; // 问卷达标积分;
	public String pass_integral; // 问卷认定达标积分;
	public String add_integral; // 问卷追加分;
	public String over_time; // 问卷逾期时间;
	public String start_time; // 问卷开始时间;
	public String create_time; // 问卷创建时间;
	public String update_time;// 问卷修改时间
	public String admin_id; // 管理员ID;
	public String attribute; // 问卷属性（1:自有 2:邻居）;
}
