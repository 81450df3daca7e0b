/*
 * Collects a first-visit diabetes treatment questionnaire from an Android form and copies each
 * answer into activity fields as the user edits. onCreate runs initView to bind the widgets, then
 * loadData to build the two checkbox maps and attach listeners that keep the mStr fields and maps
 * current. The previous-drug and current-prescription lists are picked on
 * FisrtQuesSubjectFourActivity and FisrtQuesSubjectSixActivity. When those pages return,
 * onActivityResult loads mAlwaysMap or mNowMap from the shared Logic question data and re-ticks
 * the matching display checkboxes. On finish, checkEmputy and isNum gate a save that builds one
 * answer map, hands it to insertUserInfoToQuestionnaire, returns to TreatmentMainActivity and
 * calls destroyList on both selection pages, while a popup menu switches between showing all
 * questions and only the required ones.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.question.first;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.adapter.GroupOneAdapter;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首诊问卷
 */
@SuppressLint("ResourceAsColor")
public class FirstTreatQuestionnaireActivity extends BaseActivity {
	// 第一部分
	EditText mPartOneTakeYiDaoTime;// 胰岛素使用时间
	/**
	 * Part One edit fields; each has a TextWatcher in loadData that copies its full text into a
	 * matching mStr field on every change.
	 */
	EditText mPartOneTakeMedTime;// 现服药用药的时间
	EditText mPartOneSureGetSick;// 确诊糖尿病的时间
	EditText mPartOneWeight;// 体重
	EditText mPartOneEtHeight;// 身高
	EditText mPartOneEtAge;// 年龄
	// 第二部分
	EditText mPartTwoEtBloodGlucose;
	/**
	 * Part Two lab inputs, mirrored into mStr fields by TextWatchers; of these, checkEmputy
	 * requires only random glucose, fasting glucose and HbA1c.
	 */
	EditText mPartTwoEtHba1c;
	/**
	 * Bound to part_two_ques_three_edit; its watcher writes mStrBloodHigh, the first element of
	 * the submitted 血压 pair.
	 */
	EditText mPartTwoEtBloodPressedLow;
	/**
	 * Bound to part_two_ques_three_edit_high; its watcher writes mStrBloodLow, the second element
	 * of the 血压 pair and the value compared against mStrBloodHigh on submit.
	 */
	EditText mPartTwoEtBloodPressedHigh;
	EditText mPartTwoEtTG;
	EditText mPartTwoEtLDL;
	EditText mPartTwoEtCR;
	EditText mPartTwoEtEmputyBloodGlucose;// 空腹血糖
	EditText mPartTwoEtHDL;// 高密度脂蛋白
	// 第三部分
	CheckBox mPartThreeErXing;// 耳行聋眼睛II级或III级
	/**
	 * Part Three diagnosis checkboxes; while checked, each listener keeps its checkbox label under
	 * a fixed key from "1" to "10" in mPartThreeHashMap.
	 */
	CheckBox mPartThreeGaoXueYa;// 高血压
	CheckBox mPartThreeGuanXinBing;// 冠心病
	CheckBox mPartThreeXinGeng;// 心梗
	CheckBox mPartThreeShuaiJie;// 周围神经病变出血
	CheckBox mPartThreeNaoCu;// 脑卒中
	CheckBox mPartThreeShenBing;// 慢性肾病
	CheckBox mPartThreeShiWangMo;// 视网膜病变
	CheckBox mPartThreeBingZu;// 下伸病足
	CheckBox mPartThreeOther;// 其他
	/**
	 * Selected diagnoses, keyed "1" to "10" by checkbox and valued by label text; created in
	 * loadData, and at least one entry is required on submit.
	 */
	HashMap<String, String> mPartThreeHashMap;
	// 第四部分
	CheckBox mPartFourCbNothing;// 无
	/**
	 * Part Four checkboxes have no listeners; they only display the previous-drug choices, which
	 * setSubjectFourState clears and re-ticks from the mAlwaysMap keys.
	 */
	CheckBox mPartFourCbShuangGua;// 双胍类
	CheckBox mPartFourCbTangGan;// α糖苷酶抑制剂类
	CheckBox mPartFourCbHuangNiao;// 磺脲类
	CheckBox mPartFourCbGeLie;// 格列奈类
	CheckBox mPartFourCbErTong;// 噻唑烷二酮类
	CheckBox mPartFourCbDpp;// DPP4类
	CheckBox mPartFourCbGlp;// GLP-1
	CheckBox mPartFourCbAnimalYiDao;// 动物胰岛素
	CheckBox mPartFourCbPeopleYiDao;// 人胰岛素
	CheckBox mPartFourCbSeemsYiDao;// 类似物
	CheckBox mPartFourCbFuFang;// 复方制剂
	CheckBox mPartFourCbYuHunYiDao;// 预混胰岛素

	// 第五部分 漏服
	RadioGroup mPartFiveIsForgetGroup;
	/**
	 * Yes/No for missed doses; the group listener stores 是 or 否 in mStrIsHaveForget and swaps the
	 * two buttons' text colors.
	 */
	RadioButton mPartFiveIsForgetYesRaBtn;
	RadioButton mPartFiveIsForgetNoRaBtn;
	// 第五部分 选项
	CheckBox mPartSixCbShuangGua;// 双胍类
	/**
	 * Part Six checkboxes, like Part Four, only mirror the current-prescription choices;
	 * setSubjectSixState rebuilds them from the mNowMap keys.
	 */
	CheckBox mPartSixCbDpp;// DPP4类
	CheckBox mPartSixCbTangGan;// α糖苷酶抑制剂类
	CheckBox mPartSixCbHuangNiao;// 磺脲类
	CheckBox mPartSixCbGeLie;// 格列奈类
	CheckBox mPartSixCbErTong;// 噻唑烷二酮类
	CheckBox mPartSixCbGlp;// GLP-1
	CheckBox mPartSixCbAnimalYiDao;// 动物胰岛素
	CheckBox mPartSixCbPeopleYiDao;// 人胰岛素
	CheckBox mPartSixCbSeemsYiDao;// 类似物
	CheckBox mPartSixCbFuFang;// 复方制剂
	CheckBox mPartSixCbYuHunYiDao;// 预混胰岛素

	// 第七部分选项 本次处方原因
	CheckBox mPartSevenCbOptionOne;
	/**
	 * Prescription-reason checkboxes; while checked, each stores its label under a key from "1" to
	 * "9" in mPartSevenHashMap.
	 */
	CheckBox mPartSevenCbOptionTwo;
	CheckBox mPartSevenCbOptionThree;
	CheckBox mPartSevenCbOptionFour;
	CheckBox mPartSevenCbOptionFive;
	CheckBox mPartSevenCbOptionSix;
	CheckBox mPartSevenCbOptionSeven;
	CheckBox mPartSevenCbOptionEight;
	CheckBox mPartSevenCbOptionNigh;
	/**
	 * Checked prescription reasons; it must be non-empty to submit, and its values go out as the
	 * 本次处方原因 list.
	 */
	HashMap<String, String> mPartSevenHashMap;// 添加到 map中去
	// 尿蛋白选项
	RadioGroup mPartTwoProGroup;
	/**
	 * Urine protein options; the group listener maps each button to a fixed symbol string from "-"
	 * to "+++" in mStrNiaoDanBai, which is optional on submit.
	 */
	RadioButton mPartTwoSubtractRaBtn;// 尿淡白 ：-
	RadioButton mPartTwoPlusSubtractRaBtn;// 尿淡白 +-
	RadioButton mPartTwoPlusRaBtn;// 尿淡白 +
	RadioButton mPartTwoDoublePlusRaBtn;// 尿淡白 ++
	RadioButton mPartTwoTriplePlusRaBtn;// 尿淡白 +++
	// 第八部分选项
	RadioGroup mPartEightGroup;
	/**
	 * Medication-type radio buttons; the selected one gets white text after setColor resets all
	 * six to #333333.
	 */
	RadioButton mPartEightCbOptionOne;// 新诊断
	RadioButton mPartEightCbOptionTwo;// 重复用药
	RadioButton mPartEightCbOptionThree;// 加药
	RadioButton mPartEightCbOptionFour;// 换药
	RadioButton mPartEightCbOptionFive;// 减少剂量
	/**
	 * Sixth medication-type option; it belongs to mPartEightGroup despite its prefix and stores
	 * 增加剂量.
	 */
	RadioButton mPartSixCbOptionSix;// 增加剂量
	// 第九部分选项
	RadioGroup mPartNineIsTeachGroup;
	/**
	 * Patient-education Yes/No; Yes is selected by default at the end of loadData.
	 */
	RadioButton mPartNineIsTeachYesRaBtn;
	RadioButton mPartNineIsTeachNoRaBtn;
	// 第一部分选项
	RadioGroup mPartOneSexGroup;// 性别
	RadioButton mPartOneSexRaBtnMan;
	RadioButton mPartOneSexRaBtnWoman;
	/**
	 * Smoking answer, optional; the required-only filter can hide its row.
	 */
	RadioGroup mPartOneSmokeGroup;// 吸烟
	RadioButton mPartOneSmokeRaBtnYes;
	RadioButton mPartOneSmokeRaBtnNo;

	/**
	 * 跳到子页面 题症（第四，六部分跳转用）
	 */
	RelativeLayout mSubjectFourLayout;
	RelativeLayout mSubjectSixLayout;
	/**
	 * Popup content, inflated from group_list on the first showWindow call and reused after that.
	 */
	private View view;
	/**
	 * Created lazily in showWindow and non-null from then on, so later calls only reconfigure and
	 * reshow it.
	 */
	private PopupWindow popupWindow;
	/**
	 * Dimming overlay, shown with alpha 100 while the popup is open and hidden again by the
	 * popup's dismiss listener.
	 */
	private View mViewBg;
	/**
	 * Filter flags set by the popup: row 0 makes isAllQues true and isMustQues false, and any
	 * other row flips both. Because they are static, they are shared by all instances and outlive
	 * this activity.
	 */
	public static boolean isAllQues = true;
	public static boolean isMustQues = false;
	LinearLayout mLayoutSmoke;// 吸烟
	LinearLayout mLayoutHeight;// 身高
	LinearLayout mLayoutWeight;// 体重
	/**
	 * Container for the optional questions, hidden together with the smoke, height and weight rows
	 * in required-only mode.
	 */
	LinearLayout mLayoutNotMust;// 非必填题
	private ListView lv_group;
	/**
	 * Popup labels: index 0, 全部问题, shows every question; index 1, 必填题, hides the optional rows.
	 */
	private List<String> groups; // 下拉菜单选项
	/**
	 * 赋值
	 */
	String mStrSex;// 性别
	/**
	 * Answer fields filled by listeners. Each is null until its widget first changes and may
	 * become an empty string after the text is cleared; isStringEmputy treats both as unanswered.
	 */
	String mStrSmoke;// 是否吸烟
	String mStrAge;// 年龄
	String mStrSickTime;// 确诊糖尿病时间
	String mStrTakeMedTime;// 现口服药物治疗已服用时间
	String mStrTakeYiDaoTime;// 现胰岛素治疗已使用时间
	String mStrBloodGlucose;// 随机血糖
	String mStrEmputyBlood;// 空腹血糖
	String mStrHba;// 糖化血红蛋白
	/**
	 * Filled from the first blood-pressure field; checkEmputy requires it to be empty exactly when
	 * mStrBloodLow is empty.
	 */
	String mStrBloodHigh;// 血压 收缩压
	String mStrBloodLow;// 血压舒张压 低压
	String mStrGanYou;// 甘油三酯
	String mStrZhiDanBai;// 低密度脂蛋白
	String mStrHightZhiDanBai;// 高密度脂蛋白
	String mStrJiGan;// 血清肌酐
	String mStrNiaoDanBai;// 尿蛋白

	/**
	 * Mirror the Part Three checkbox labels while checked and return to null when unchecked;
	 * submission reads mPartThreeHashMap, not these fields.
	 */
	String mStrErXing;// 耳行聋
	String mStrGaoXueYa;// 高血压
	String mStrGuanXinBing;// 冠心病
	String mStrXinGeng;// 心梗
	String mStrShuaiJie;// 周围神经病变
	String mStrNaoCu;// 脑卒中
	String mStrShenBing;// 慢性肾病
	String mStrShiWangMo;// 视网膜病变
	String mStrBingZu;// 病足
	String mStrOther;// 其他

	String mStrPartSixShuangGua;// 双胍类
	String mStrGaPartSixErTong;// 噻唑烷二酮类
	String mStrPartSixHuangNiao;// 磺脲类
	String mStrPartSixGeLie;// 格列奈类
	String mStrPartSixTangGan;// α糖苷酶抑制剂类
	String mStrPartSixDpp;// DPP4类
	String mStrPartSixGlp;// GLP-1
	String mStrPartSixAnimalYiDao;// 动物胰岛素
	String mStrPartSixPeopleYiDao;// 人胰岛素
	String mStrPartSixSeemsYiDao;// 类似物
	String mStrPartSixFuFang;// 复方制剂
	String mStrPartSixYuHunYiDao;// 预混胰岛素

	/**
	 * Holds 是 or 否 from the missed-dose group; required.
	 */
	String mStrIsHaveForget;// 是否漏服

	String mStrPartFourShuangGua;// 双胍类
	String mStrPartFourErTong;// 噻唑烷二酮类
	String mStrPartFourHuangNiao;// 磺脲类
	String mStrPartFourGeLie;// 格列奈类
	String mStrPartFourTangGan;// α糖苷酶抑制剂类
	String mStrPartFourDpp;// DPP4类
	String mStrPartFourGlp;// GLP-1
	String mStrPartFourAnimalYiDao;// 动物胰岛素
	String mStrPartFourPeopleYiDao;// 人胰岛素
	String mStrPartFourSeemsYiDao;// 类似物
	String mStrPartFourFuFang;// 复方制剂
	String mStrPartFourYuHunYiDao;// 预混胰岛素
	String mStrPartFourNothing;// 无

	// 本次处方原因
	String mStrOptionOne;
	/**
	 * Mirror the reason checkbox labels; mPartSevenHashMap, not these fields, is what gets
	 * submitted.
	 */
	String mStrOptionTwo;
	String mStrOptionThree;
	String mStrOptionFour;
	String mStrOptionFive;
	String mStrOptionSix;
	String mStrOptionSeven;
	String mStrOptionEight;
	String mStrOptionNigh;

	String mStrWeight;// 体重
	String mStrHeight;// 身高

	/**
	 * One of the six fixed medication-type strings set by the group listener; required.
	 */
	String mStrMedStyle;// 新诊断/重复用药
	String mStrIsHaveTeach;// 是否参加患者教育
	/**
	 * Previous-drug selections, read from the shared Logic question data when result code 1000
	 * arrives. Its outer keys are drug-class labels matched against fixed strings in
	 * setSubjectFourState. It stays null until then, and checkEmputy rejects a null map.
	 */
	public HashMap<String, HashMap<String, String>> mAlwaysMap;
	/**
	 * Current-prescription selections, loaded the same way on result code 1001; likewise required
	 * to be non-null.
	 */
	public HashMap<String, HashMap<String, String>> mNowMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before loadData, because loadData attaches listeners to the widgets
		// that initView looks up; reversing the order would leave those views null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firsttreat_ques);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void initView() {
		// Only looks up widgets with findViewById; it sets no listeners or state, so the mStr
		// fields stay null until loadData's listeners fire.
		setHeaderTitle(R.string.treatment_first_title);
		// 第一部分
		mPartOneSexGroup = (RadioGroup) findViewById(R.id.part_one_ques_one_radiogroup);// 性别
		mPartOneSexRaBtnMan = (RadioButton) findViewById(R.id.part_one_ques_one_option_man);// 性别：男
		mPartOneSexRaBtnWoman = (RadioButton) findViewById(R.id.part_one_ques_one_option_woman);// 性别：女
		mPartOneEtAge = (EditText) findViewById(R.id.part_one_ques_two_edit);// 年龄
		mPartOneEtHeight = (EditText) findViewById(R.id.part_one_ques_three_edit);// 身高
		mPartOneWeight = (EditText) findViewById(R.id.part_one_ques_four_edit);// 体重
		mPartOneSmokeGroup = (RadioGroup) findViewById(R.id.part_one_ques_six_radiogroup);// 最近半年吸烟
		mPartOneSmokeRaBtnYes = (RadioButton) findViewById(R.id.part_one_ques_six_option_smoke);// 最近半年吸烟：是
		mPartOneSmokeRaBtnNo = (RadioButton) findViewById(R.id.part_one_ques_six_option_unsmoke);// 最近半年吸烟：否
		mPartOneSureGetSick = (EditText) findViewById(R.id.part_one_ques_five_edit);// 确诊糖尿病时间
		mPartOneTakeMedTime = (EditText) findViewById(R.id.part_one_ques_seven_edit);// 现服药用药的时间
		mPartOneTakeYiDaoTime = (EditText) findViewById(R.id.part_one_ques_eight_edit);// 胰岛素使用时间
		// 第二部分
		mPartTwoEtBloodGlucose = (EditText) findViewById(R.id.part_two_ques_one_edit);// 血糖
		mPartTwoEtHba1c = (EditText) findViewById(R.id.part_two_ques_two_edit);// HbA1c
		mPartTwoEtBloodPressedLow = (EditText) findViewById(R.id.part_two_ques_three_edit);// 收缩压
		mPartTwoEtBloodPressedHigh = (EditText) findViewById(R.id.part_two_ques_three_edit_high);// 舒张压
		mPartTwoEtTG = (EditText) findViewById(R.id.part_two_ques_four_edit);// 甘油三酯
		mPartTwoEtLDL = (EditText) findViewById(R.id.part_two_ques_five_edit);// 低密度脂蛋白
		mPartTwoEtCR = (EditText) findViewById(R.id.part_two_ques_six_edit);// 血清肌酐
		mPartTwoProGroup = (RadioGroup) findViewById(R.id.part_two_ques_seven_radiogroup);// 尿蛋白
		mPartTwoSubtractRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_subtract);// 尿蛋白
																									// ：-
		mPartTwoPlusSubtractRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_plus_subtract);// 尿蛋白：
																											// +-
		mPartTwoPlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_plus);// 尿蛋白：
																							// +
		mPartTwoDoublePlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_double_plus);// 尿蛋白：
																										// ++
		mPartTwoTriplePlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_three_plus);// 尿蛋白：
																										// +++
		mPartTwoEtEmputyBloodGlucose = (EditText) findViewById(R.id.part_two_ques_one_edit_new);// 空腹血糖
		mPartTwoEtHDL = (EditText) findViewById(R.id.part_two_ques_five_edit_new);// 高密度脂蛋白
		// 第三部分
		mPartThreeErXing = (CheckBox) findViewById(R.id.part_three_option_one);// 耳行聋眼睛
		mPartThreeGaoXueYa = (CheckBox) findViewById(R.id.part_three_option_two);// 高血压
		mPartThreeGuanXinBing = (CheckBox) findViewById(R.id.part_three_option_three);// 冠心病
		mPartThreeXinGeng = (CheckBox) findViewById(R.id.part_three_option_four);// 心梗
		mPartThreeShuaiJie = (CheckBox) findViewById(R.id.part_three_option_five);// 周围神经病变
		mPartThreeNaoCu = (CheckBox) findViewById(R.id.part_three_option_six);// 脑卒中
		mPartThreeShenBing = (CheckBox) findViewById(R.id.part_three_option_seven);// 慢性肾病
		mPartThreeShiWangMo = (CheckBox) findViewById(R.id.part_three_option_eight);// 视网膜病变
		mPartThreeBingZu = (CheckBox) findViewById(R.id.part_three_option_night);// 下伸病足
		mPartThreeOther = (CheckBox) findViewById(R.id.part_three_option_ten);// 其他
		// 第4 部分
		mPartFourCbNothing = (CheckBox) findViewById(R.id.part_four_option_one);// 无
		mPartFourCbShuangGua = (CheckBox) findViewById(R.id.part_four_option_two);// 双胍类
		mPartFourCbTangGan = (CheckBox) findViewById(R.id.part_four_option_two_new_add);// α糖苷酶抑制剂类
		mPartFourCbHuangNiao = (CheckBox) findViewById(R.id.part_four_option_three);// 磺脲类
		mPartFourCbGeLie = (CheckBox) findViewById(R.id.part_four_option_four);// 格列奈类
		mPartFourCbErTong = (CheckBox) findViewById(R.id.part_four_option_five);// 噻唑烷二酮类
		mPartFourCbDpp = (CheckBox) findViewById(R.id.part_four_option_six);// DPP4类
		mPartFourCbGlp = (CheckBox) findViewById(R.id.part_four_option_seven);// GLP-1
																				// 受体激动剂
		mPartFourCbAnimalYiDao = (CheckBox) findViewById(R.id.part_four_option_eight);// 动物胰岛素
		mPartFourCbPeopleYiDao = (CheckBox) findViewById(R.id.part_four_option_neigh);// 人胰岛素
		mPartFourCbSeemsYiDao = (CheckBox) findViewById(R.id.part_four_option_ten);// 胰岛素类似物
		mPartFourCbFuFang = (CheckBox) findViewById(R.id.part_four_option_eleven);// 复方配制
		mPartFourCbYuHunYiDao = (CheckBox) findViewById(R.id.part_four_option_tween);// 预混合胰岛素
		// 第五部分 漏服
		mPartFiveIsForgetGroup = (RadioGroup) findViewById(R.id.part_four_ques_three_radiogroup);// 是否漏服
		mPartFiveIsForgetYesRaBtn = (RadioButton) findViewById(R.id.part_four_ques_three_option_is_forget);// 是否漏服---是
		mPartFiveIsForgetNoRaBtn = (RadioButton) findViewById(R.id.part_four_ques_three_option_not_forget);// 是否漏服---否
		// 第六部分 ------6
		mPartSixCbShuangGua = (CheckBox) findViewById(R.id.part_five_option_one);// 双胍类
		mPartSixCbDpp = (CheckBox) findViewById(R.id.part_five_option_two);// DPP4类
		mPartSixCbTangGan = (CheckBox) findViewById(R.id.part_five_option_two_new);// α糖苷酶抑制剂类
		mPartSixCbHuangNiao = (CheckBox) findViewById(R.id.part_five_option_three);// 磺脲类
		
		mPartSixCbGeLie = (CheckBox) findViewById(R.id.part_five_option_four);// 格列奈类
		mPartSixCbErTong = (CheckBox) findViewById(R.id.part_five_option_five);// 噻唑烷二酮类
		mPartSixCbGlp = (CheckBox) findViewById(R.id.part_five_option_six);// GLP-1受体激动剂
		mPartSixCbFuFang = (CheckBox) findViewById(R.id.part_five_option_seven);// 复方配制
		mPartSixCbAnimalYiDao = (CheckBox) findViewById(R.id.part_five_option_eight);// 动物胰岛素
		mPartSixCbPeopleYiDao = (CheckBox) findViewById(R.id.part_five_option_nine);// 人胰岛素
		mPartSixCbSeemsYiDao = (CheckBox) findViewById(R.id.part_five_option_nine_ten);// 胰岛素类似物
		mPartSixCbYuHunYiDao = (CheckBox) findViewById(R.id.part_five_option_nine_eleven);// 预混胰岛素
		// 第七部分 本次处方原因
		mPartSevenCbOptionOne = (CheckBox) findViewById(R.id.part_six_option_one);
		mPartSevenCbOptionTwo = (CheckBox) findViewById(R.id.part_six_option_two);
		mPartSevenCbOptionThree = (CheckBox) findViewById(R.id.part_six_option_two_new);
		mPartSevenCbOptionFour = (CheckBox) findViewById(R.id.part_six_option_three);
		mPartSevenCbOptionFive = (CheckBox) findViewById(R.id.part_six_option_four);
		mPartSevenCbOptionSix = (CheckBox) findViewById(R.id.part_six_option_five);
		mPartSevenCbOptionSeven = (CheckBox) findViewById(R.id.part_six_option_six);
		mPartSevenCbOptionEight = (CheckBox) findViewById(R.id.part_six_option_seven);
		mPartSevenCbOptionNigh = (CheckBox) findViewById(R.id.part_six_option_eight);
		// 第八部分 -------8
		mPartEightGroup = (RadioGroup) findViewById(R.id.part_seven_ques_one);// 用药类型
		mPartEightCbOptionOne = (RadioButton) findViewById(R.id.part_seven_option_one);// 用药类型：新诊断
		mPartEightCbOptionTwo = (RadioButton) findViewById(R.id.part_seven_option_two);// 用药类型：重复用药
		mPartEightCbOptionThree = (RadioButton) findViewById(R.id.part_seven_option_three);// 加药
		mPartEightCbOptionFour = (RadioButton) findViewById(R.id.part_seven_option_four);// 换药
		mPartEightCbOptionFive = (RadioButton) findViewById(R.id.part_seven_option_five);// 用药类型：减少剂量
		mPartSixCbOptionSix = (RadioButton) findViewById(R.id.part_seven_option_six);// 用药类型：增加剂量
		// 第九部分 ---------9
		mPartNineIsTeachGroup = (RadioGroup) findViewById(R.id.part_eight_ques_one_radiogroup);// 是否参加患者教育
		mPartNineIsTeachYesRaBtn = (RadioButton) findViewById(R.id.part_eight_ques_one_option_yes);// 是否参加患者教育--是
		mPartNineIsTeachNoRaBtn = (RadioButton) findViewById(R.id.part_eight_ques_one_option_no);// 是否参加患者教育--否
		// 其他 ， 部分 UI
		mLayoutSmoke = (LinearLayout) findViewById(R.id.part_one_ques_two);// 吸烟
		mLayoutHeight = (LinearLayout) findViewById(R.id.part_one_ques_four);// 身高
		mLayoutWeight = (LinearLayout) findViewById(R.id.part_one_ques_five);// 体重
		mLayoutNotMust = (LinearLayout) findViewById(R.id.layout_no_must);// 非必填题

		// Overlay reused by setBgColor and by the popup's dismiss listener.
		mViewBg = findViewById(R.id.alpha_layout);
	}

	@Override
	public void loadData() {
		// Init HashMap
		mPartThreeHashMap = new HashMap<String, String>();
		// Both maps are created before any listener is attached, because the checkbox listeners
		// write into them.
		mPartSevenHashMap = new HashMap<String, String>();
		// -------1
		mPartOneSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checkedId other than the two buttons, such as -1 after clearCheck, leaves
				// mStrSex unchanged.
				if (checkedId == mPartOneSexRaBtnMan.getId()) {
					mStrSex = "男";
				} else if (checkedId == mPartOneSexRaBtnWoman.getId()) {
					mStrSex = "女";
				}
			}
		});
		// -------2
		mPartOneSmokeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == mPartOneSmokeRaBtnYes.getId()) {
					mStrSmoke = "是";
				} else if (checkedId == mPartOneSmokeRaBtnNo.getId()) {
					mStrSmoke = "否";
				}
			}
		});
		// -------3
		mPartOneEtAge.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Copies the whole current text on each change, so the field always matches the
				// screen; clearing the box leaves an empty string, not null.
				mStrAge = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// -------4
		mPartOneEtHeight.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrHeight = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// -------5
		mPartOneWeight.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrWeight = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// -------6
		mPartOneSureGetSick.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrSickTime = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------7
		mPartOneTakeMedTime.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrTakeMedTime = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------8
		mPartOneTakeYiDaoTime.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrTakeYiDaoTime = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------9
		mPartTwoEtBloodGlucose.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrBloodGlucose = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------10
		mPartTwoEtHba1c.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrHba = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------11
		mPartTwoEtBloodPressedLow.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Text from the first blood-pressure field goes into mStrBloodHigh; onClick later
				// rejects the form when mStrBloodLow parses larger than this value.
				mStrBloodHigh = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------12
		mPartTwoEtBloodPressedHigh.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Text from the field bound to part_two_ques_three_edit_high goes into
				// mStrBloodLow.
				mStrBloodLow = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------13
		mPartTwoEtTG.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrGanYou = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------14
		mPartTwoEtLDL.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrZhiDanBai = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------15
		mPartTwoEtCR.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrJiGan = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------16
		mPartTwoEtEmputyBloodGlucose.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrEmputyBlood = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------17
		mPartTwoEtHDL.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				mStrHightZhiDanBai = arg0.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		// -------18尿蛋白选项
		mPartTwoProGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Each button maps to a fixed symbol; for example, choosing the double-plus button
				// stores "++".
				if (checkedId == mPartTwoSubtractRaBtn.getId()) {
					mStrNiaoDanBai = "-";
				} else if (checkedId == mPartTwoPlusSubtractRaBtn.getId()) {
					mStrNiaoDanBai = "+-";
				} else if (checkedId == mPartTwoPlusRaBtn.getId()) {
					mStrNiaoDanBai = "+";
				} else if (checkedId == mPartTwoDoublePlusRaBtn.getId()) {
					mStrNiaoDanBai = "++";
				} else if (checkedId == mPartTwoTriplePlusRaBtn.getId()) {
					mStrNiaoDanBai = "+++";
				}
			}
		});
		// -------19 耳行聋眼睛
		mPartThreeErXing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					// The stored value is the checkbox's displayed label, so changing that label
					// in the layout changes what is submitted.
					mStrErXing = separatorButton.getText().toString();
					// Each checkbox has its own fixed key, so checking it again overwrites its
					// entry instead of duplicating it, and the map size equals the number of
					// checked boxes.
					mPartThreeHashMap.put("1", mStrErXing);
				} else {
					mStrErXing = null;
					// Removing the entry on uncheck keeps the map equal to the current checked
					// set; checkEmputy requires this set to be non-empty.
					mPartThreeHashMap.remove("1");
				}
			}
		});
		// -------20 高血压
		mPartThreeGaoXueYa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrGaoXueYa = separatorButton.getText().toString();
					mPartThreeHashMap.put("2", mStrGaoXueYa);
				} else {
					mStrGaoXueYa = null;
					mPartThreeHashMap.remove("2");
				}
			}
		});
		// -------21 冠心病
		mPartThreeGuanXinBing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrGuanXinBing = separatorButton.getText().toString();
					mPartThreeHashMap.put("3", mStrGuanXinBing);
				} else {
					mStrGuanXinBing = null;
					mPartThreeHashMap.remove("3");
				}
			}
		});
		// -------22 心梗
		mPartThreeXinGeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrXinGeng = separatorButton.getText().toString();
					mPartThreeHashMap.put("4", mStrXinGeng);
				} else {
					mStrXinGeng = null;
					mPartThreeHashMap.remove("4");
				}
			}
		});
		// -------23 周围神经病变
		mPartThreeShuaiJie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrShuaiJie = separatorButton.getText().toString();
					mPartThreeHashMap.put("5", mStrShuaiJie);
				} else {
					mStrShuaiJie = null;
					mPartThreeHashMap.remove("5");
				}
			}
		});
		// -------24 脑卒中
		mPartThreeNaoCu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrNaoCu = separatorButton.getText().toString();
					mPartThreeHashMap.put("6", mStrNaoCu);
				} else {
					mStrNaoCu = null;
					mPartThreeHashMap.remove("6");
				}
			}
		});
		// -------25 慢性肾病
		mPartThreeShenBing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrShenBing = separatorButton.getText().toString();
					mPartThreeHashMap.put("7", mStrShenBing);
				} else {
					mStrShenBing = null;
					mPartThreeHashMap.remove("7");
				}
			}
		});
		// -------26 视网膜病变
		mPartThreeShiWangMo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrShiWangMo = separatorButton.getText().toString();
					mPartThreeHashMap.put("8", mStrShiWangMo);
				} else {
					mStrShiWangMo = null;
					mPartThreeHashMap.remove("8");
				}
			}
		});
		// -------27 下伸病足
		mPartThreeBingZu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrBingZu = separatorButton.getText().toString();
					mPartThreeHashMap.put("9", mStrBingZu);
				} else {
					mStrBingZu = null;
					mPartThreeHashMap.remove("9");
				}
			}
		});
		// -------28 其他
		mPartThreeOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton separatorButton, boolean isChecked) {
				if (isChecked) {
					mStrOther = separatorButton.getText().toString();
					mPartThreeHashMap.put("10", mStrOther);
				} else {
					mStrOther = null;
					mPartThreeHashMap.remove("10");
				}
			}
		});
		// -------51 漏服
		mPartFiveIsForgetGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The text colors swap so the selected button shows white (#ffffff) and the other
				// shows #333333.
				if (checkedId == mPartFiveIsForgetYesRaBtn.getId()) {
					mStrIsHaveForget = "是";
					mPartFiveIsForgetYesRaBtn.setTextColor(Color.parseColor("#ffffff"));
					mPartFiveIsForgetNoRaBtn.setTextColor(Color.parseColor("#333333"));
				} else if (checkedId == mPartFiveIsForgetNoRaBtn.getId()) {
					mStrIsHaveForget = "否";
					mPartFiveIsForgetYesRaBtn.setTextColor(Color.parseColor("#333333"));
					mPartFiveIsForgetNoRaBtn.setTextColor(Color.parseColor("#ffffff"));
				}
			}
		});
		// -------52 本次处方原因
		mPartSevenCbOptionOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					// Same pattern as Part Three: the label text is stored under a fixed key while
					// checked and removed when unchecked.
					mStrOptionOne = cbButton.getText().toString();
					mPartSevenHashMap.put("1", mStrOptionOne);
				} else {
					mStrOptionOne = null;
					mPartSevenHashMap.remove("1");
				}
			}
		});
		// -------53 本次处方原因
		mPartSevenCbOptionTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionTwo = cbButton.getText().toString();
					mPartSevenHashMap.put("2", mStrOptionTwo);
				} else {
					mStrOptionTwo = null;
					mPartSevenHashMap.remove("2");
				}
			}
		});
		// -------54 本次处方原因
		mPartSevenCbOptionThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionThree = cbButton.getText().toString();
					mPartSevenHashMap.put("3", mStrOptionThree);
				} else {
					mStrOptionThree = null;
					mPartSevenHashMap.remove("3");
				}
			}
		});
		// -------55 本次处方原因
		mPartSevenCbOptionFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionFour = cbButton.getText().toString();
					mPartSevenHashMap.put("4", mStrOptionFour);
				} else {
					mStrOptionFour = null;
					mPartSevenHashMap.remove("4");
				}
			}
		});
		// -------56 本次处方原因
		mPartSevenCbOptionFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionFive = cbButton.getText().toString();
					mPartSevenHashMap.put("5", mStrOptionFive);
				} else {
					mStrOptionFive = null;
					mPartSevenHashMap.remove("5");
				}
			}
		});
		// -------57 本次处方原因
		mPartSevenCbOptionSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionSix = cbButton.getText().toString();
					mPartSevenHashMap.put("6", mStrOptionSix);
				} else {
					mStrOptionSix = null;
					mPartSevenHashMap.remove("6");
				}
			}
		});
		// -------58 本次处方原因
		mPartSevenCbOptionSeven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionSeven = cbButton.getText().toString();
					mPartSevenHashMap.put("7", mStrOptionSeven);
				} else {
					mStrOptionSeven = null;
					mPartSevenHashMap.remove("7");
				}
			}
		});
		// -------59 本次处方原因
		mPartSevenCbOptionEight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionEight = cbButton.getText().toString();
					mPartSevenHashMap.put("8", mStrOptionEight);
				} else {
					mStrOptionEight = null;
					mPartSevenHashMap.remove("8");
				}
			}
		});
		// -------60 本次处方原因
		mPartSevenCbOptionNigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton cbButton, boolean isChecked) {
				if (isChecked) {
					mStrOptionNigh = cbButton.getText().toString();
					mPartSevenHashMap.put("9", mStrOptionNigh);
				} else {
					mStrOptionNigh = null;
					mPartSevenHashMap.remove("9");
				}
			}
		});
		// -------61 本次用药类型
		mPartEightGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Each branch sets the type string, resets all six buttons to #333333 through
				// setColor, then whitens only the chosen one. setColor has to run first, or it
				// would overwrite the highlight.
				if (checkedId == mPartEightCbOptionOne.getId()) {
					mStrMedStyle = "新诊断";
					setColor();
					mPartEightCbOptionOne.setTextColor(Color.parseColor("#ffffff"));
				} else if (checkedId == mPartEightCbOptionTwo.getId()) {
					// This option stores "重复用药", the full label. That exact string is
					// what gets saved as the medication type.
					mStrMedStyle = "重复用药";
					setColor();
					mPartEightCbOptionTwo.setTextColor(Color.parseColor("#ffffff"));

				} else if (checkedId == mPartEightCbOptionThree.getId()) {
					mStrMedStyle = "加药";
					setColor();
					mPartEightCbOptionThree.setTextColor(Color.parseColor("#ffffff"));

				} else if (checkedId == mPartEightCbOptionFour.getId()) {
					mStrMedStyle = "换药";
					setColor();
					mPartEightCbOptionFour.setTextColor(Color.parseColor("#ffffff"));

				} else if (checkedId == mPartEightCbOptionFive.getId()) {
					mStrMedStyle = "减少剂量";
					setColor();
					mPartEightCbOptionFive.setTextColor(Color.parseColor("#ffffff"));
				} else if (checkedId == mPartSixCbOptionSix.getId()) {
					mStrMedStyle = "增加剂量";
					setColor();
					mPartSixCbOptionSix.setTextColor(Color.parseColor("#ffffff"));
				}
			}
		});
		// -------62 是否参加患者教育
		mPartNineIsTeachGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				if (checkedId == mPartNineIsTeachYesRaBtn.getId()) {
					mStrIsHaveTeach = "是";
				} else if (checkedId == mPartNineIsTeachNoRaBtn.getId()) {
					mStrIsHaveTeach = "否";
				}
			}
		});
		// -----设置默认的选项
		mPartNineIsTeachYesRaBtn.setChecked(true);//是否参加患者教育--是
		// Keeps the required education answer filled even if the user never touches the group, so
		// a default form is never blocked by this question.
		mStrIsHaveTeach = "是";

	}

	// 设置用药类型的颜色
	private void setColor() {
		// Resets every medication-type button; callers must set the selected button's white color
		// after this call.
		mPartEightCbOptionOne.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionTwo.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionThree.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionFour.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionFive.setTextColor(Color.parseColor("#333333"));
		mPartSixCbOptionSix.setTextColor(Color.parseColor("#333333"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on resultCode, not requestCode: 1000 reloads the previous-drug checkboxes and
		// 1001 the current-prescription ones. Any other code changes nothing and leaves mAlwaysMap
		// and mNowMap as they were.
		switch (resultCode) {
		case 1000:
			setSubjectFourState();
			break;
		case 1001:
			setSubjectSixState();
			break;
		default:
			break;
		}
	}

	private void setSubjectFourState() {
		// The selection comes from the shared Logic question data, not from the returned Intent.
		mAlwaysMap = Logic.sharedManager().getCreatLogic().getquestionData().getmAlwaysMap();
		// All thirteen boxes are cleared first so that a drug class dropped on the selection page
		// is unticked here.
		mPartFourCbNothing.setChecked(false);
		mPartFourCbShuangGua.setChecked(false);
		mPartFourCbDpp.setChecked(false);
		mPartFourCbTangGan.setChecked(false);
		mPartFourCbHuangNiao.setChecked(false);
		mPartFourCbGeLie.setChecked(false);
		mPartFourCbErTong.setChecked(false);
		mPartFourCbGlp.setChecked(false);
		mPartFourCbFuFang.setChecked(false);
		mPartFourCbAnimalYiDao.setChecked(false);
		mPartFourCbPeopleYiDao.setChecked(false);
		mPartFourCbSeemsYiDao.setChecked(false);
		mPartFourCbYuHunYiDao.setChecked(false);

		// Keys must equal these labels exactly; a key spelled any other way ticks nothing but is
		// still submitted through mapInMapTranseList. For example, keys {双胍类, 磺脲类} tick only
		// mPartFourCbShuangGua and mPartFourCbHuangNiao.
		for (String alwayskey : mAlwaysMap.keySet()) {
			if (alwayskey.equals("无")) {
				mPartFourCbNothing.setChecked(true);
			}
			if (alwayskey.equals("双胍类")) {
				mPartFourCbShuangGua.setChecked(true);
			}
			if (alwayskey.equals("DPP-4类")) {
				mPartFourCbDpp.setChecked(true);
			}
			if (alwayskey.equals("α糖苷酶抑制剂类")) {
				mPartFourCbTangGan.setChecked(true);
			}
			if (alwayskey.equals("磺脲类")) {
				mPartFourCbHuangNiao.setChecked(true);
			}
			if (alwayskey.equals("格列奈类")) {
				mPartFourCbGeLie.setChecked(true);
			}
			if (alwayskey.equals("噻唑烷二酮类")) {
				mPartFourCbErTong.setChecked(true);
			}
			if (alwayskey.equals("GLP-1受体激动剂类")) {
				mPartFourCbGlp.setChecked(true);
			}
			if (alwayskey.equals("复方降糖药")) {
				mPartFourCbFuFang.setChecked(true);
			}
			if (alwayskey.equals("动物胰岛素")) {
				mPartFourCbAnimalYiDao.setChecked(true);
			}
			if (alwayskey.equals("人胰岛素")) {
				mPartFourCbPeopleYiDao.setChecked(true);
			}
			if (alwayskey.equals("人胰岛素类似物")) {
				mPartFourCbSeemsYiDao.setChecked(true);
			}
			if (alwayskey.equals("预混胰岛素")) {
				mPartFourCbYuHunYiDao.setChecked(true);
			}
		}
	}

	private void setSubjectSixState() {
		// Same flow as setSubjectFourState, applied to the current prescription; this list has no
		// 无 option.
		mNowMap = Logic.sharedManager().getCreatLogic().getquestionData().getmNowMap();
		// The twelve boxes are cleared before being re-ticked from the mNowMap keys.
		mPartSixCbShuangGua.setChecked(false);
		mPartSixCbDpp.setChecked(false);
		mPartSixCbTangGan.setChecked(false);
		mPartSixCbHuangNiao.setChecked(false);
		mPartSixCbGeLie.setChecked(false);
		mPartSixCbErTong.setChecked(false);
		mPartSixCbGlp.setChecked(false);
		mPartSixCbFuFang.setChecked(false);
		mPartSixCbAnimalYiDao.setChecked(false);
		mPartSixCbPeopleYiDao.setChecked(false);
		mPartSixCbSeemsYiDao.setChecked(false);
		mPartSixCbYuHunYiDao.setChecked(false);

		for (String alwayskey : mNowMap.keySet()) {
			if (alwayskey.equals("双胍类")) {
				mPartSixCbShuangGua.setChecked(true);
			}
			if (alwayskey.equals("DPP-4类")) {
				mPartSixCbDpp.setChecked(true);
			}
			if (alwayskey.equals("α糖苷酶抑制剂类")) {
				mPartSixCbTangGan.setChecked(true);
			}
			if (alwayskey.equals("磺脲类")) {
				mPartSixCbHuangNiao.setChecked(true);
			}
			if (alwayskey.equals("格列奈类")) {
				mPartSixCbGeLie.setChecked(true);
			}
			if (alwayskey.equals("噻唑烷二酮类")) {
				mPartSixCbErTong.setChecked(true);
			}
			if (alwayskey.equals("GLP-1受体激动剂类")) {
				mPartSixCbGlp.setChecked(true);
			}
			if (alwayskey.equals("复方降糖药")) {
				mPartSixCbFuFang.setChecked(true);
			}
			if (alwayskey.equals("动物胰岛素")) {
				mPartSixCbAnimalYiDao.setChecked(true);
			}
			if (alwayskey.equals("人胰岛素")) {
				mPartSixCbPeopleYiDao.setChecked(true);
			}
			if (alwayskey.equals("人胰岛素类似物")) {
				mPartSixCbSeemsYiDao.setChecked(true);
			}
			if (alwayskey.equals("预混胰岛素")) {
				mPartSixCbYuHunYiDao.setChecked(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// On finish, checkEmputy runs first, and the short-circuit && runs isNum only when nothing
		// required is empty; each shows its own toast on failure.
		if (v.getId() == R.id.btn_treatment_finish) {
			// 是否输入为空，其中有一个为true ，就返回，则false
			if (!checkEmputy() && isNum()) {
				// 收缩压不能低于舒张压
				if (!isStringEmputy(mStrBloodLow) && !isStringEmputy(mStrBloodHigh)
						&& Double.parseDouble(mStrBloodLow) > Double.parseDouble(mStrBloodHigh)) {
					// Both pressures are parsed as doubles only when both are non-empty. For
					// example, mStrBloodHigh "120" with mStrBloodLow "130" gives 130 > 120 and
					// stops the save here.
					toast("收缩压不能低于舒张压");
				} else {
					// Optional answers are added only when non-empty, so a missing answer appears
					// as an absent key, not a null value. Required answers are added directly
					// because checkEmputy has already ensured them.
					HashMap<String, Object> map = new HashMap<String, Object>();
					// 1.性别
					map.put("性别", mStrSex);
					// 1.吸烟
					if (!isStringEmputy(mStrSmoke)) {
						map.put("吸烟", mStrSmoke);
					}
					// 1.年龄
					map.put("年龄", mStrAge);
					// 1.身高
					if (!isStringEmputy(mStrHeight)) {
						map.put("身高", mStrHeight);
					}
					// 1.体重
					if (!isStringEmputy(mStrWeight)) {
						map.put("体重", mStrWeight);
					}
					// 1.确诊糖尿病时间
					map.put("确诊糖尿病", mStrSickTime);
					// 1.现口服药物治疗已服用时间
					map.put("口服药物治疗已服用", mStrTakeMedTime);
					// 1.胰岛素治疗已使用时间
					map.put("胰岛素治疗已使用", mStrTakeYiDaoTime);
					// 2.随机血糖
					map.put("随机血糖", mStrBloodGlucose);
					// 2.空腹血糖
					map.put("空腹血糖", mStrEmputyBlood);
					// 2.HbA1c
					map.put("HbA1c", mStrHba);
					// 2.血压 收缩压 / 舒张压
					if (!isStringEmputy(mStrBloodLow) && !isStringEmputy(mStrBloodHigh)) {// 收缩压和舒张压不为空
						// Submitted as [mStrBloodHigh, mStrBloodLow]; entering 130 and 80 gives
						// the list ["130", "80"].
						map.put("血压", twoStrTranseList(mStrBloodHigh, mStrBloodLow));
					}
					// 2.甘油三酯
					if (!isStringEmputy(mStrGanYou)) {
						map.put("甘油三酯", mStrGanYou);
					}
					// 2.低密度脂蛋白
					if (!isStringEmputy(mStrZhiDanBai)) {
						map.put("低密度脂蛋白", mStrZhiDanBai);
					}
					// 2.高密度脂蛋白
					if (!isStringEmputy(mStrHightZhiDanBai)) {
						map.put("高密度脂蛋白", mStrHightZhiDanBai);
					}
					// 2.血清肌酐
					if (!isStringEmputy(mStrJiGan)) {
						map.put("血清肌酐", mStrJiGan);
					}
					// 2.尿蛋白
					if (!isStringEmputy(mStrNiaoDanBai)) {
						map.put("尿蛋白", mStrNiaoDanBai);
					}
					// 3.诊断
					map.put("诊断", mapTranseList(mPartThreeHashMap));

					// 4.既往使用降糖药物
					map.put("既往使用降糖药物", mapInMapTranseList(mAlwaysMap));

					// 4.是否漏服
					map.put("是否漏服/漏注射", mStrIsHaveForget);
					// 4.本次处方降糖药物
					map.put("本次处方降糖药物", mapInMapTranseList(mNowMap));
					// 5.本次处方原因
					map.put("本次处方原因", mapTranseList(mPartSevenHashMap));
					// 6.本次用药类型
					map.put("本次用药类型", mStrMedStyle);
					// 7.是否参加患者教育
					map.put("是否参加患者教育", mStrIsHaveTeach);
					// Hands the whole answer map to the shared Logic layer before navigating away.
					Logic.sharedManager().getCreatLogic().insertUserInfoToQuestionnaire(map);
					/* 返回到 治疗方案 界面 */
					Intent intent = new Intent(FirstTreatQuestionnaireActivity.this, TreatmentMainActivity.class);
					// CLEAR_TOP removes the activities above an existing TreatmentMainActivity in
					// the task, and finish then closes this one.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					toast("保存成功");
					// 销毁集合
					FisrtQuesSubjectFourActivity.destroyList();
					FisrtQuesSubjectSixActivity.destroyList();

				}
			}
		} else if (v.getId() == R.id.btn_classify) {
			// 调出下拉菜单
			showWindow(v);
		} else if (v.getId() == R.id.part_four_layout || v.getId() == R.id.jump_layout) {
			// 跳转到既往使用降糖药物选择页
			Intent intent = new Intent(FirstTreatQuestionnaireActivity.this, FisrtQuesSubjectFourActivity.class);
			// onActivityResult reacts to result code 1000, not to this request code, so the page
			// opened here must return 1000 for its choices to show.
			startActivityForResult(intent, 1000);
		} else if (v.getId() == R.id.part_five_layout || v.getId() == R.id.five_jump_layout) {
			// 跳转到本次处方降糖药物选择页
			Intent intent = new Intent(FirstTreatQuestionnaireActivity.this, FisrtQuesSubjectSixActivity.class);
			// Likewise, this page's choices appear only if it returns result code 1001.
			startActivityForResult(intent, 1001);
		}

	}

	// 用在
	// 4.既往使用降糖药物
	public List<Map<String, List<String>>> mapInMapTranseList(
			HashMap<String, HashMap<String, String>> alwaysMap) {

		// Flattens a map from drug class to answer map into a list of one-entry maps; for example,
		// {双胍类: {k1: v1, k2: v2}} becomes [{双胍类: [v1, v2]}]. Order follows HashMap iteration, and
		// an empty input gives an empty list.
		List<Map<String, List<String>>> list = new ArrayList<Map<String, List<String>>>();
		HashMap<String, List<String>> map = null;
		for (String key : alwaysMap.keySet()) {
			HashMap<String, String> answermap = alwaysMap.get(key);
			// A new map is made for each key, so each list element holds exactly one class.
			map = new HashMap<String, List<String>>();
			map.put(key, mapTranseList(answermap));
			list.add(map);
		}
		return list;
	}

	// 检查必填项是否填写完整
	private boolean checkEmputy() {
		// Returns true after a toast when any required answer is missing. The required answers are
		// sex, age, the three time fields, random and fasting glucose, HbA1c, at least one
		// diagnosis, both loaded drug maps, the missed-dose answer, at least one prescription
		// reason, the medication type and the education answer. Blood pressure is optional but
		// must be given as a pair; filling only one side fails.
		if (isStringEmputy(mStrSex) || isStringEmputy(mStrAge) ||
		// 以上是性别年龄
		isStringEmputy(mStrSickTime) || isStringEmputy(mStrTakeMedTime) || isStringEmputy(mStrTakeYiDaoTime) ||
		// 以上是确诊时间
		isStringEmputy(mStrBloodGlucose) || isStringEmputy(mStrEmputyBlood) || isStringEmputy(mStrHba) ||
		// 以上是 血糖
		isListEmputy(mapTranseList(mPartThreeHashMap)) ||
		// 以上诊断
		mAlwaysMap == null ||
		// 以上是 既往使用降糖药物
		isStringEmputy(mStrIsHaveForget) || mNowMap == null ||

		(isStringEmputy(mStrBloodHigh) && !isStringEmputy(mStrBloodLow))
				|| // 收缩压和舒张压要么都填，要么都不填
				(!isStringEmputy(mStrBloodHigh) && isStringEmputy(mStrBloodLow)) ||

				isListEmputy(mapTranseList(mPartSevenHashMap)) ||

				isStringEmputy(mStrMedStyle)
				// 以上是 用药类型
				|| isStringEmputy(mStrIsHaveTeach)
				// 是否参加患者教育是必填
		) {
			toast("请将问卷填写完整");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 将 血压 的高低压封装为 数组
	 */
	private List<String> twoStrTranseList(String high, String low) {
		// Order matters: index 0 holds the high argument and index 1 the low.
		List<String> mList = new ArrayList<String>();
		mList.add(high);
		mList.add(low);
		return mList;
	}

	/**
	 * 将集合赋值
	 */
	private List<String> mapTranseList(HashMap<String, String> mMap) {
		// Collects only the values, in the HashMap's key iteration order rather than checkbox
		// order, so the values for keys "1" and "10" may come out in either order.
		List<String> mList = new ArrayList<String>(mMap.size());
		Set<String> keySet = mMap.keySet();
		Iterator<String> keyIterator = keySet.iterator();
		List keyList = new ArrayList();
		while (keyIterator.hasNext()) {
			Object object = keyIterator.next();
			keyList.add(object);// 得到keySet(map中存放的键)
			mList.add(mMap.get(object));
		}
		return mList;
	}

	/**
	 * 判断字符串是否为空
	 */
	private boolean isStringEmputy(String mString) {
		// Null and the empty string both count as empty; whitespace-only text does not.
		if (mString == null || mString.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * 判断List是否为空
	 */
	private boolean isListEmputy(List<String> mList) {
		// Callers pass lists built by mapTranseList, which always returns a new list, so the
		// argument is not null here.
		if (mList.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断所有数字是否为数字
	 */
	private boolean isNum() {
		// Optional numeric fields are checked only when filled, stopping at the first bad one with
		// a toast; the required fields are then checked together. Because isNum runs only after
		// checkEmputy passes, the required values are non-empty here.
		boolean isTrue = false;
		if (!isStringEmputy(mStrHeight) && !MedicalDoctorApplication.isNumeric(mStrHeight)) {// 1.身高
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrWeight) && !MedicalDoctorApplication.isNumeric(mStrWeight)) {// 1.体重
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrBloodHigh) && !MedicalDoctorApplication.isNumeric(mStrBloodHigh)) {// 2.收缩压
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrBloodLow) && !MedicalDoctorApplication.isNumeric(mStrBloodLow)) {// 2.舒张压
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrGanYou) && !MedicalDoctorApplication.isNumeric(mStrGanYou)) {// 2.甘油三酯
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrZhiDanBai) && !MedicalDoctorApplication.isNumeric(mStrZhiDanBai)) {// 2.低密度脂蛋白
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrHightZhiDanBai) && !MedicalDoctorApplication.isNumeric(mStrHightZhiDanBai)) {// 2.高密度脂蛋白
			toast("请正确填写");
			return isTrue;
		}
		if (!isStringEmputy(mStrJiGan) && !MedicalDoctorApplication.isNumeric(mStrJiGan)) {// 2.血清肌酐
			toast("请正确填写");
			return isTrue;
		}
		// All seven required numeric answers must pass MedicalDoctorApplication.isNumeric; any
		// failure gives a single toast and a false result.
		if (MedicalDoctorApplication.isNumeric(mStrAge)// 1.年龄
				&& MedicalDoctorApplication.isNumeric(mStrSickTime)// 1.确诊糖尿病时间
				&& MedicalDoctorApplication.isNumeric(mStrTakeMedTime)// 1.现口服药物治疗已服用时间
				&& MedicalDoctorApplication.isNumeric(mStrTakeYiDaoTime)// 1.胰岛素治疗已使用时间
				&& MedicalDoctorApplication.isNumeric(mStrBloodGlucose)// 2.随机血糖
				&& MedicalDoctorApplication.isNumeric(mStrEmputyBlood)// 2.空腹血糖
				&& MedicalDoctorApplication.isNumeric(mStrHba)// 2.HbA1c
		) {
			isTrue = true;
		} else {
			toast("请正确填写");
		}
		return isTrue;
	}

	/**
	 * 显示popupWindow
	 */
	@SuppressLint("ShowToast")
	private void showWindow(View parent) {
		// Dims the background before the popup appears.
		setBgColor();
		// Built once; the list, its two labels and the 200x180 dp window are reused on later
		// calls.
		if (popupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent; the window size comes from the PopupWindow constructor.
			view = layoutInflater.inflate(R.layout.group_list, null);
			lv_group = (ListView) view.findViewById(R.id.lvGroup);

			groups = new ArrayList<String>();
			groups.add("全部问题");
			groups.add("必填题");
			// 适配器
			GroupOneAdapter groupAdapter = new GroupOneAdapter(FirstTreatQuestionnaireActivity.this, groups);
			lv_group.setAdapter(groupAdapter);

			// 定义弹出PopupWindow
			popupWindow = new PopupWindow(view, pxTranlseDp(200), pxTranlseDp(180));
		}
		// Making the popup focusable and outside-touchable with a background drawable lets a touch
		// outside it dismiss the popup, which fires the dismiss listener that hides the overlay.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 隐藏背景
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// Hiding the overlay on dismiss covers both an outside tap and the explicit dismiss in
			// the item listener.
			@Override
			public void onDismiss() {
				mViewBg.setVisibility(View.GONE);
			}
		});
		// 设置位置
		popupWindow.showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, 0, pxTranlseDp(75));
		// 为listView添加数据
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// The item listener is reset on every showWindow call, replacing the previous one, so
			// only one handler is active.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 shows every question; any other position, here index 1, hides the
				// optional rows. Answers in hidden rows keep their stored values and are still
				// submitted if non-empty.
				if (position == 0) {
					// 全部问题
					mLayoutSmoke.setVisibility(View.VISIBLE);
					mLayoutHeight.setVisibility(View.VISIBLE);
					mLayoutWeight.setVisibility(View.VISIBLE);
					mLayoutNotMust.setVisibility(View.VISIBLE);
					isAllQues = true;
					isMustQues = false;
				} else {
					mLayoutSmoke.setVisibility(View.GONE);
					mLayoutHeight.setVisibility(View.GONE);
					mLayoutWeight.setVisibility(View.GONE);
					mLayoutNotMust.setVisibility(View.GONE);
					isMustQues = true;
					isAllQues = false;
				}
				// Dismissing also runs the dismiss listener, so the overlay disappears after a
				// choice.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}

			}
		});
	}

	// dp 转换为 px
	private int pxTranlseDp(int mPx) {
		// Converts a dp count to pixels for this screen's density; at density 2.0, the popup's 75
		// dp vertical offset becomes 150 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mPx, getResources().getDisplayMetrics());
	}

	// 显示半透明背景
	private void setBgColor() {
		// Drawable alpha runs from 0 to 255, so 100 makes the overlay's background about 39%
		// opaque.
		mViewBg.getBackground().setAlpha(100);
		mViewBg.setVisibility(View.VISIBLE);
	}
}
