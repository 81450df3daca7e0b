/*
 * Collects a follow-up treatment questionnaire on one screen and saves it as a map through the
 * shared Logic manager. onCreate finds the views, and then loadData attaches watchers and check
 * listeners. These copy each answer into a String field, or into mPartSevenHashMap, as the user
 * types or taps, so submission reads those fields rather than the views. The drug classes come
 * from a separate screen: when SecondQuesSubjectThreeActivity returns result code 1002, mNowMap is
 * reloaded from the Logic manager and the matching checkboxes are ticked. Pressing finish runs
 * checkEmputy, then isNum, then a blood-pressure order check, and only then builds and stores the
 * map and returns to TreatmentMainActivity.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.question.second;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import android.widget.ScrollView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.adapter.GroupTwoAdapter;
import com.weldanex.medicaldoctorapp.ui.treatment.adapter.HistroyGroupAdapter;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;
import com.weldanex.medicaldoctorapp.ui.treatment.question.ThreatmentDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The two public static flags just below start in all-questions mode. The first popup always sets
 * them together, so after any pick exactly one of them is true. Because they are static, they keep
 * their values across instances of this activity.
 */
public class SecondTreatQuestionnaireActivity extends BaseActivity {

	// 所有问题标志
	public static boolean isAllQues = true;

	// 必填问题标志
	public static boolean isMustQues = false;

	/**
	 * Each of these part-two boxes gets a TextWatcher in loadData that copies its text into a
	 * matching mStr field; submission reads only those fields, never the views.
	 */
	EditText mPartTwoEtBloodGlucose;
	EditText mPartTwoEtHba1c;
	EditText mPartTwoEtBloodPressedLow;
	EditText mPartTwoEtBloodPressedHigh;
	EditText mPartTwoEtLDL;
	EditText mPartTwoEtCR;
	EditText mPartTwoEtEmputyBloodGlucose;
	EditText mPartTwoEtHDL;
	EditText mPartTwoGanYou;
	/**
	 * Part-two urine-protein choice; its listener turns the checked button into a symbol string in
	 * mStrNiaoDanBai.
	 */
	RadioGroup mPartTwoProGroup;
	RadioButton mPartTwoSubtractRaBtn;
	RadioButton mPartTwoPlusSubtractRaBtn;
	RadioButton mPartTwoPlusRaBtn;
	RadioButton mPartTwoDoublePlusRaBtn;
	RadioButton mPartTwoTriplePlusRaBtn;

	RadioGroup mPartFiveIsForgetGroup;
	RadioButton mPartFiveIsForgetYesRaBtn;
	RadioButton mPartFiveIsForgetNoRaBtn;

	/**
	 * These twelve drug-class boxes get no listener in loadData; setSubjectThreeState sets them
	 * from the keys of mNowMap.
	 */
	CheckBox mPartSixCbShuangGua;
	CheckBox mPartSixCbDpp;
	CheckBox mPartSixCbTangGan;
	CheckBox mPartSixCbHuangNiao;
	CheckBox mPartSixCbGeLie;
	CheckBox mPartSixCbErTong;
	CheckBox mPartSixCbGlp;
	CheckBox mPartSixCbFuFang;
	CheckBox mPartSixCbAnimalYiDao;
	CheckBox mPartSixCbPeopleYiDao;
	CheckBox mPartSixCbSeemsYiDao;
	CheckBox mPartSixCbYuHunYiDao;

	/**
	 * Part-seven reason boxes; when checked, each one puts its own text into mPartSevenHashMap
	 * under a fixed key from "1" to "9", and unchecking removes that key.
	 */
	CheckBox mPartSevenCbOptionOne;
	CheckBox mPartSevenCbOptionTwo;
	CheckBox mPartSevenCbOptionThree;
	CheckBox mPartSevenCbOptionFour;
	CheckBox mPartSevenCbOptionFive;
	CheckBox mPartSevenCbOptionSix;
	CheckBox mPartSevenCbOptionSeven;
	CheckBox mPartSevenCbOptionEight;
	CheckBox mPartSevenCbOptionNigh;

	/**
	 * The five buttons below, including mPartSixCbOptionSix, all belong to this one group, and its
	 * listener maps them to mStrMedStyle.
	 */
	RadioGroup mPartEightGroup;
	RadioButton mPartEightCbOptionTwo;
	RadioButton mPartEightCbOptionThree;
	RadioButton mPartEightCbOptionFour;
	RadioButton mPartEightCbOptionFive;
	RadioButton mPartSixCbOptionSix;

	RadioGroup mPartNineIsTeachGroup;
	RadioButton mPartNineIsTeachYesRaBtn;
	RadioButton mPartNineIsTeachNoRaBtn;

	ScrollView mAllQuesLayout;
	LinearLayout mLayoutNotMust;

	/**
	 * Earlier records, loaded at the end of loadData, shown by the history popup and indexed by
	 * list position when one is opened.
	 */
	List<OneRecord> mData;

	ScrollView mScrollViewQues;
	LinearLayout mLayoutHead;
	ScrollView mScrollView;
	/**
	 * Popup state, replaced with new objects each time showWindow runs.
	 */
	private View view;
	private PopupWindow popupWindow;
	private ListView lv_group;
	private List<String> groups;
	/**
	 * Dimming layer shown behind a popup by setBgColor and hidden again when that popup is
	 * dismissed.
	 */
	private View mViewBg;
	RelativeLayout mSubjectThreeLayout;

	// 空腹血糖
	String mStrEmputyBlood;

	// 低密度脂蛋白
	String mStrZhiDanBai;

	// 血清肌酐
	String mStrJiGan;

	// 甘油三酯
	String mStrGanYou;

	// 高密度脂蛋白
	String mStrHightZhiDanBai;

	/**
	 * Holds one of "-", "+-", "+", "++" or "+++", or null until a urine-protein button is picked.
	 */
	String mStrNiaoDanBai;
	/**
	 * Holds "是" or "否" from the part-five group; it stays null until a button is picked, which
	 * checkEmputy treats as incomplete.
	 */
	String mStrIsHaveForget;
	/**
	 * Medication-type label chosen in the part-eight group; null until a pick, which blocks
	 * submission.
	 */
	String mStrMedStyle;
	String mStrIsHaveTeach;
	String mStrBloodGlucose;
	String mStrHba;
	/**
	 * mStrBloodHigh is filled from the box held in mPartTwoEtBloodPressedLow, and mStrBloodLow
	 * from the box held in mPartTwoEtBloodPressedHigh, as set up in loadData.
	 */
	String mStrBloodHigh;
	String mStrBloodLow;
	/**
	 * Drug class name to inner answer map, taken from the Logic manager in setSubjectThreeState.
	 * It stays null until a 1002 result arrives, so the questionnaire can't be submitted before
	 * that screen has been visited.
	 */
	public HashMap<String, HashMap<String, String>> mNowMap;
	String mStrGaPartSixErTong;
	String mStrPartSixShuangGua;
	String mStrPartSixDpp;
	String mStrPartSixTangGan;
	String mStrPartSixHuangNiao;
	String mStrPartSixGeLie;
	String mStrPartSixGlp;
	String mStrPartSixFuFang;
	String mStrPartSixAnimalYiDao;
	String mStrPartSixPeopleYiDao;
	String mStrPartSixSeemsYiDao;
	String mStrPartSixYuHunYiDao;

	String mStrOptionOne;
	String mStrOptionTwo;
	String mStrOptionThree;
	String mStrOptionFour;
	String mStrOptionFive;
	String mStrOptionSix;
	String mStrOptionSeven;
	String mStrOptionEight;
	String mStrOptionNigh;

	HashMap<String, String> mPartSixHashMap;
	/**
	 * Keys "1" to "9" each stand for one part-seven checkbox; the values are the checkbox labels,
	 * and the map is never empty when submission passes checkEmputy.
	 */
	HashMap<String, String> mPartSevenHashMap;

	/**
	 * initView must run before loadData, because loadData attaches listeners to the views that
	 * initView looks up; the other order would fail on null fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every id looked up in initView must exist in this layout, or the matching field stays
		// null and loadData fails when it touches it.
		setContentView(R.layout.activity_subsequen_ques);
		initHeader();
		initView();
		loadData();

	}

	@Override
	public void initView() {
		// The header views come from initHeader, which onCreate calls just before this, so the
		// title can be set here.
		setHeaderTitle(R.string.treatment_second_title);
		mPartTwoEtBloodGlucose = (EditText) findViewById(R.id.part_two_ques_one_edit);
		mPartTwoEtHba1c = (EditText) findViewById(R.id.part_two_ques_two_edit);
		mPartTwoEtBloodPressedLow = (EditText) findViewById(R.id.part_two_ques_three_edit);
		mPartTwoEtBloodPressedHigh = (EditText) findViewById(R.id.part_two_ques_three_edit_high);
		mPartTwoEtLDL = (EditText) findViewById(R.id.part_two_ques_five_edit);
		mPartTwoEtCR = (EditText) findViewById(R.id.part_two_ques_six_edit);
		mPartTwoGanYou = (EditText) findViewById(R.id.part_two_ques_nine_edit);
		mPartTwoProGroup = (RadioGroup) findViewById(R.id.part_two_ques_seven_radiogroup);
		mPartTwoSubtractRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_subtract);
		mPartTwoPlusSubtractRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_plus_subtract);
		mPartTwoPlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_plus);
		mPartTwoDoublePlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_double_plus);
		mPartTwoTriplePlusRaBtn = (RadioButton) findViewById(R.id.part_two_ques_six_option_three_plus);

		// The fasting glucose and HDL boxes use the "_new" ids; the order of these lookups has no
		// effect.
		mPartTwoEtEmputyBloodGlucose = (EditText) findViewById(R.id.part_two_ques_one_edit_new);
		mPartTwoEtHDL = (EditText) findViewById(R.id.part_two_ques_five_edit_new);

		mPartFiveIsForgetGroup = (RadioGroup) findViewById(R.id.part_four_ques_three_radiogroup);
		mPartFiveIsForgetYesRaBtn = (RadioButton) findViewById(R.id.part_four_ques_three_option_is_forget);
		mPartFiveIsForgetNoRaBtn = (RadioButton) findViewById(R.id.part_four_ques_three_option_not_forget);

		mPartSixCbShuangGua = (CheckBox) findViewById(R.id.part_five_option_one);
		mPartSixCbDpp = (CheckBox) findViewById(R.id.part_five_option_two);
		mPartSixCbTangGan = (CheckBox) findViewById(R.id.part_five_option_two_new);
		mPartSixCbHuangNiao = (CheckBox) findViewById(R.id.part_five_option_three);
		mPartSixCbGeLie = (CheckBox) findViewById(R.id.part_five_option_four);
		mPartSixCbErTong = (CheckBox) findViewById(R.id.part_five_option_five);
		mPartSixCbGlp = (CheckBox) findViewById(R.id.part_five_option_six);
		mPartSixCbFuFang = (CheckBox) findViewById(R.id.part_five_option_seven);
		mPartSixCbAnimalYiDao = (CheckBox) findViewById(R.id.part_five_option_eight);
		mPartSixCbPeopleYiDao = (CheckBox) findViewById(R.id.part_five_option_nine);
		mPartSixCbSeemsYiDao = (CheckBox) findViewById(R.id.part_five_option_nine_ten);
		mPartSixCbYuHunYiDao = (CheckBox) findViewById(R.id.part_five_option_nine_eleven);

		mPartSevenCbOptionOne = (CheckBox) findViewById(R.id.part_six_option_one);
		mPartSevenCbOptionTwo = (CheckBox) findViewById(R.id.part_six_option_two);
		mPartSevenCbOptionThree = (CheckBox) findViewById(R.id.part_six_option_two_new);
		mPartSevenCbOptionFour = (CheckBox) findViewById(R.id.part_six_option_three);
		mPartSevenCbOptionFive = (CheckBox) findViewById(R.id.part_six_option_four);
		mPartSevenCbOptionSix = (CheckBox) findViewById(R.id.part_six_option_five);
		mPartSevenCbOptionSeven = (CheckBox) findViewById(R.id.part_six_option_six);
		mPartSevenCbOptionEight = (CheckBox) findViewById(R.id.part_six_option_seven);
		mPartSevenCbOptionNigh = (CheckBox) findViewById(R.id.part_six_option_eight);

		mPartEightGroup = (RadioGroup) findViewById(R.id.part_seven_ques_one);
		mPartEightCbOptionTwo = (RadioButton) findViewById(R.id.part_seven_option_two);
		mPartEightCbOptionThree = (RadioButton) findViewById(R.id.part_seven_option_three);
		mPartEightCbOptionFour = (RadioButton) findViewById(R.id.part_seven_option_four);
		mPartEightCbOptionFive = (RadioButton) findViewById(R.id.part_seven_option_five);
		mPartSixCbOptionSix = (RadioButton) findViewById(R.id.part_seven_option_six);

		mPartNineIsTeachGroup = (RadioGroup) findViewById(R.id.part_eight_ques_one_radiogroup);
		mPartNineIsTeachYesRaBtn = (RadioButton) findViewById(R.id.part_eight_ques_one_option_yes);
		mPartNineIsTeachNoRaBtn = (RadioButton) findViewById(R.id.part_eight_ques_one_option_no);

		mLayoutNotMust = (LinearLayout) findViewById(R.id.not_must_layout);

		// The dimming layer is found here so that setBgColor and the popup dismiss listener can
		// toggle it later.
		mViewBg = (View) findViewById(R.id.alpha_layout);

	}

	/**
	 * Wires every answer control to its backing field, sets the default for the education question
	 * and loads the history records; it needs initView to have run first.
	 */
	@Override
	public void loadData() {
		// 初始化变量
		mPartSixHashMap = new HashMap<String, String>();
		// Both maps are created fresh here, so calling loadData again would drop earlier checkbox
		// answers while leaving the boxes checked.
		mPartSevenHashMap = new HashMap<String, String>();

		/**
		 * 第二部分——问题一 EditText监听事件 得到用户输入血糖值
		 */
		mPartTwoEtBloodGlucose.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// onTextChanged passes the whole current text, so the field always holds the full
				// box contents; clearing the box stores "", which isStringEmputy counts as empty.
				mStrBloodGlucose = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 得到用户输入HbA1c值
		 */
		mPartTwoEtHba1c.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrHba = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 得到用户输入血压值
		 */
		mPartTwoEtBloodPressedLow.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// This watcher is on the mPartTwoEtBloodPressedLow box but writes mStrBloodHigh,
				// which the submit check and the blood-pressure list rely on.
				mStrBloodHigh = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 得到用户输入血压值
		 */
		mPartTwoEtBloodPressedHigh.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Likewise the mPartTwoEtBloodPressedHigh box writes mStrBloodLow.
				mStrBloodLow = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 得到用户输入低密度脂蛋白值
		 */
		mPartTwoEtLDL.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrZhiDanBai = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 得到用户输入血清肌酐值
		 */
		mPartTwoEtCR.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrJiGan = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mPartTwoEtEmputyBloodGlucose.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrEmputyBlood = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mPartTwoEtHDL.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrHightZhiDanBai = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mPartTwoGanYou.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				mStrGanYou = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		/**
		 * 尿蛋白 选择组件监听事件
		 */
		mPartTwoProGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int id) {
						// An id that matches none of the five buttons, such as -1 after the group
						// is cleared, leaves mStrNiaoDanBai at its previous value.
						if (id == mPartTwoSubtractRaBtn.getId()) {
							mStrNiaoDanBai = "-";
						} else if (id == mPartTwoPlusSubtractRaBtn.getId()) {
							mStrNiaoDanBai = "+-";
						} else if (id == mPartTwoPlusRaBtn.getId()) {
							mStrNiaoDanBai = "+";
						} else if (id == mPartTwoDoublePlusRaBtn.getId()) {
							mStrNiaoDanBai = "++";
						} else if (id == mPartTwoTriplePlusRaBtn.getId()) {
							mStrNiaoDanBai = "+++";
						}
					}
				});

		/**
		 * 是否频繁发生低血糖 选择组件监听事件
		 */
		mPartFiveIsForgetGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int id) {
						// Besides storing the answer, the checked button's text turns white and
						// the other's turns #333333, so the colours always follow the current
						// choice.
						if (id == mPartFiveIsForgetYesRaBtn.getId()) {
							mStrIsHaveForget = "是";
							mPartFiveIsForgetYesRaBtn.setTextColor(Color
									.parseColor("#ffffff"));
							mPartFiveIsForgetNoRaBtn.setTextColor(Color
									.parseColor("#333333"));
						} else if (id == mPartFiveIsForgetNoRaBtn.getId()) {
							mStrIsHaveForget = "否";
							mPartFiveIsForgetYesRaBtn.setTextColor(Color
									.parseColor("#333333"));
							mPartFiveIsForgetNoRaBtn.setTextColor(Color
									.parseColor("#ffffff"));
						}
					}
				});

		/**
		 * 本次处方原因 CheckBox选中监听事件
		 */
		mPartSevenCbOptionOne
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						// The stored text is the checkbox's visible label, so a label change in
						// the layout changes the submitted reason string; unchecking sets the
						// field to null and removes the key.
						if (isChecked) {
							mStrOptionOne = cbButton.getText().toString();
							mPartSevenHashMap.put("1", mStrOptionOne);
						} else {
							mStrOptionOne = null;
							mPartSevenHashMap.remove("1");
						}
					}
				});

		mPartSevenCbOptionTwo
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionTwo = cbButton.getText().toString();
							mPartSevenHashMap.put("2", mStrOptionTwo);
						} else {
							mStrOptionTwo = null;
							mPartSevenHashMap.remove("2");
						}
					}
				});

		mPartSevenCbOptionThree
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionThree = cbButton.getText().toString();
							mPartSevenHashMap.put("3", mStrOptionThree);
						} else {
							mStrOptionThree = null;
							mPartSevenHashMap.remove("3");
						}

					}
				});

		mPartSevenCbOptionFour
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionFour = cbButton.getText().toString();
							mPartSevenHashMap.put("4", mStrOptionFour);
						} else {
							mStrOptionFour = null;
							mPartSevenHashMap.remove("4");
						}
					}
				});

		mPartSevenCbOptionFive
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionFive = cbButton.getText().toString();
							mPartSevenHashMap.put("5", mStrOptionFive);
						} else {
							mStrOptionFive = null;
							mPartSevenHashMap.remove("5");
						}
					}
				});

		mPartSevenCbOptionSix
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionSix = cbButton.getText().toString();
							mPartSevenHashMap.put("6", mStrOptionSix);
						} else {
							mStrOptionSix = null;
							mPartSevenHashMap.remove("6");
						}
					}
				});

		mPartSevenCbOptionSeven
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionSeven = cbButton.getText().toString();
							mPartSevenHashMap.put("7", mStrOptionSeven);
						} else {
							mStrOptionSeven = null;
							mPartSevenHashMap.remove("7");
						}
					}
				});

		mPartSevenCbOptionEight
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionEight = cbButton.getText().toString();
							mPartSevenHashMap.put("8", mStrOptionEight);
						} else {
							mStrOptionEight = null;
							mPartSevenHashMap.remove("8");
						}
					}
				});

		mPartSevenCbOptionNigh
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton cbButton,
							boolean isChecked) {
						if (isChecked) {
							mStrOptionNigh = cbButton.getText().toString();
							mPartSevenHashMap.put("9", mStrOptionNigh);
						} else {
							mStrOptionNigh = null;
							mPartSevenHashMap.remove("9");
						}
					}
				});

		/**
		 * RadioGroup选中监听事件
		 */
		mPartEightGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int id) {
						// setColor first resets all five buttons to #333333 and the chosen one is
						// then turned white; the reverse order would leave the chosen button dark
						// too.
						if (id == mPartEightCbOptionTwo.getId()) {
							mStrMedStyle = "重复用药";
							setColor();
							mPartEightCbOptionTwo.setTextColor(Color
									.parseColor("#ffffff"));
						} else if (id == mPartEightCbOptionThree.getId()) {
							mStrMedStyle = "加药";
							setColor();
							mPartEightCbOptionThree.setTextColor(Color
									.parseColor("#ffffff"));

						} else if (id == mPartEightCbOptionFour.getId()) {
							mStrMedStyle = "换药";
							setColor();
							mPartEightCbOptionFour.setTextColor(Color
									.parseColor("#ffffff"));
						} else if (id == mPartEightCbOptionFive.getId()) {
							mStrMedStyle = "减少剂量";
							setColor();
							mPartEightCbOptionFive.setTextColor(Color
									.parseColor("#ffffff"));
						} else if (id == mPartSixCbOptionSix.getId()) {
							mStrMedStyle = "增加剂量";
							setColor();
							mPartSixCbOptionSix.setTextColor(Color
									.parseColor("#ffffff"));
						}
					}
				});

		/**
		 * 组件选中监听事件
		 */
		mPartNineIsTeachGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int id) {
						if (id == mPartNineIsTeachYesRaBtn.getId()) {
							mStrIsHaveTeach = "是";
						} else if (id == mPartNineIsTeachNoRaBtn.getId()) {
							mStrIsHaveTeach = "否";
						}
					}
				});

		// The listener above is already attached, so this default check goes through it; the
		// education answer starts as "是" and passes checkEmputy even if the user never touches it.
		mPartNineIsTeachYesRaBtn.setChecked(true);

		mStrIsHaveTeach = "是";

		// Records are read once here, so records added later are not shown in the history popup
		// until the screen is created again.
		mData = Logic.sharedManager().getLookLogic().getListOneRecord();
	}

	/**
	 * Resets every part-eight button to the unselected text colour; the group listener then
	 * highlights the checked one.
	 */
	private void setColor() {
		mPartEightCbOptionTwo.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionThree.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionFour.setTextColor(Color.parseColor("#333333"));
		mPartEightCbOptionFive.setTextColor(Color.parseColor("#333333"));
		mPartSixCbOptionSix.setTextColor(Color.parseColor("#333333"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch is on resultCode, not requestCode, so any result carrying code 1002 refreshes
		// the drug classes, whatever started the child activity.
		switch (resultCode) {
		case 1002:
			setSubjectThreeState();
			break;

		default:
			break;
		}
	}

	private void setSubjectThreeState() {
		// Rebuilds the drug-class checkboxes from mNowMap; the map reference is kept because
		// onClick submits it later.
		mNowMap = Logic.sharedManager().getCreatLogic().getquestionData()
				.getmNowMap();

		// Clearing all twelve boxes first means a class that was removed on the other screen also
		// gets unticked here.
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

		// Each key is compared with twelve fixed labels; a key that matches none of them ticks no
		// box but is still submitted through mapInMapTranseList.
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
		// Saves only when checkEmputy returns false (all required answers present) and isNum
		// returns true; the && means isNum runs only once the required fields are known to be
		// filled.
		if (v.getId() == R.id.btn_treatment_finish) {
			// Both check methods show their own toast on failure, so this branch just does nothing
			// more when either one rejects.
			if (checkEmputy() != true && isNum()) {
				// 判断收缩压不能低于舒张压
				if (!isStringEmputy(mStrBloodLow)
						&& !isStringEmputy(mStrBloodHigh)) {
					// Both strings have already passed isNumeric() in isNum(), which accepts
					// decimals. Submission stops when the value in mStrBloodLow is greater
					// than the value in mStrBloodHigh.
					if (Double.parseDouble(mStrBloodLow) > Double
							.parseDouble(mStrBloodHigh)) {
						toast("收缩压不能低于舒张压");
						return;
					}
				}
				// 完成问题
				HashMap<String, Object> map = new HashMap<String, Object>();
				// The random glucose, fasting glucose and HbA1c values are always put, because
				// checkEmputy has made sure they are present; the optional lab values below are
				// added only when they are non-empty.
				map.put("随机血糖", mStrBloodGlucose);
				map.put("空腹血糖", mStrEmputyBlood);
				map.put("HbA1c", mStrHba);
				if (!isStringEmputy(mStrBloodLow)
						&& !isStringEmputy(mStrBloodHigh)) {
					// The list is ordered mStrBloodHigh first. For example, mStrBloodLow "80" and
					// mStrBloodHigh "120" pass the check above and give ["120", "80"].
					map.put("血压", twoStrTranseList(mStrBloodHigh,
							mStrBloodLow));
				}
				if (!isStringEmputy(mStrGanYou)) {
					map.put("甘油三酯", mStrGanYou);
				}
				if (!isStringEmputy(mStrZhiDanBai)) {
					map.put("低密度脂蛋白", mStrZhiDanBai);
				}
				if (!isStringEmputy(mStrHightZhiDanBai)) {
					map.put("高密度脂蛋白", mStrHightZhiDanBai);
				}
				if (!isStringEmputy(mStrJiGan)) {
					map.put("血清肌酐", mStrJiGan);
				}
				if (!isStringEmputy(mStrNiaoDanBai)) {
					map.put("尿蛋白", mStrNiaoDanBai);
				}
				map.put("是否频繁发生低血糖", mStrIsHaveForget);
				// mNowMap is non-null here because checkEmputy rejects a null map; each class
				// becomes its own one-entry map in the list.
				map.put("本次处方降糖药物", mapInMapTranseList(mNowMap));
				// The order of the reasons follows HashMap iteration over keys "1" to "9", not the
				// order in which the boxes were ticked.
				map.put("本次处方原因", mapTranseList(mPartSevenHashMap));
				map.put("本次用药类型", mStrMedStyle);
				map.put("是否参加患者教育", mStrIsHaveTeach);

				// The map is stored only by this call; nothing is kept on the activity once the
				// next screen starts.
				Logic.sharedManager().getCreatLogic()
						.insertUserInfoToQuestionnaire(map);

				// 保存成功后跳转到主页面
				Intent intent = new Intent(SecondTreatQuestionnaireActivity.this,
						TreatmentMainActivity.class);
				// CLEAR_TOP brings an existing TreatmentMainActivity to the top and closes the
				// screens above it, and finish() closes this one as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				toast("保存成功");
				SecondQuesSubjectThreeActivity.destroyList();
			}
		} else if (v.getId() == R.id.btn_classify) {
			// Type 0 opens the all-questions or required-questions switcher.
			showWindow(v, 0);
		} else if (v.getId() == R.id.btn_histroy) {
			// Type 1 opens the list of earlier records from mData.
			showWindow(v, 1);
		} else if (v.getId() == R.id.part_five_layout
				|| v.getId() == R.id.jump_layout) {
			// Request 1002 goes to the drug-class screen; onActivityResult acts only when the
			// returned result code is also 1002.
			startActivityForResult(new Intent(SecondTreatQuestionnaireActivity.this,
					SecondQuesSubjectThreeActivity.class),
					1002);
		}
	}

	/**
	 * Turns each outer entry into a one-entry map from the class name to its inner values. For
	 * example, {K: {"a": "x", "b": "y"}} gives [{K: ["x", "y"]}], with the inner order following
	 * HashMap iteration. An empty outer map gives an empty list.
	 */
	public List<Map<String, List<String>>> mapInMapTranseList(
			HashMap<String, HashMap<String, String>> mAlwaysMap2) {
		List<Map<String, List<String>>> list = new ArrayList<>();
		for (String key : mAlwaysMap2.keySet()) {
			HashMap<String, String> answermap = mAlwaysMap2.get(key);
			HashMap<String, List<String>> map = new HashMap<>();
			map.put(key, mapTranseList(answermap));
			list.add(map);
		}
		return list;
	}

	/**
	 * Returns a two-item list in argument order, str1 first.
	 */
	private List<String> twoStrTranseList(String str1, String str2) {
		List<String> mList = new ArrayList<>();
		mList.add(str1);
		mList.add(str2);
		return mList;
	}

	@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
	private List<String> mapTranseList(HashMap<String, String> mMap) {
		List<String> mList = new ArrayList<>(mMap.size());
		Set<String> keySet = mMap.keySet();
		Iterator<String> keyIterator = keySet.iterator();
		List keyList = new ArrayList<>();
		while (keyIterator.hasNext()) {
			Object object = keyIterator.next();
			keyList.add(object);
			mList.add(mMap.get(object));
		}
		return mList;
	}

	/**
	 * Treats both null (never typed or never picked) and "" (typed then cleared) as missing.
	 */
	private boolean isStringEmputy(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * The list passed in comes from mapTranseList, which never returns null, so calling isEmpty is
	 * enough.
	 */
	private boolean isListEmputy(List<String> mList) {
		return mList.isEmpty();
	}

	/**
	 * Returns true when the questionnaire is incomplete and shows a toast. Blood pressure must be
	 * given either in both boxes or in neither: for example, "120" in one box and nothing in the
	 * other counts as incomplete. At least one part-seven reason and a loaded mNowMap are also
	 * required.
	 */
	private boolean checkEmputy() {
		boolean bool = true;
		if (isStringEmputy(mStrBloodGlucose) || isStringEmputy(mStrEmputyBlood)
				|| isStringEmputy(mStrHba) || isStringEmputy(mStrIsHaveForget)
				|| mNowMap == null
				|| isListEmputy(mapTranseList(mPartSevenHashMap))
				|| (isStringEmputy(mStrBloodHigh) && !isStringEmputy(mStrBloodLow))
				|| (!isStringEmputy(mStrBloodHigh) && isStringEmputy(mStrBloodLow))
				|| isStringEmputy(mStrMedStyle) || isStringEmputy(mStrIsHaveTeach)) {
			toast("请将问卷填写完整");
			bool = true;
		} else {
			bool = false;
		}
		return bool;
	}

	/**
	 * Returns false at the first field that fails MedicalDoctorApplication.isNumeric and shows one
	 * toast. Optional fields are tested only when non-empty, while the three glucose and HbA1c
	 * fields are always tested, since checkEmputy has already made sure they are present.
	 */
	private boolean isNum() {
		boolean bool = true;
		if (!isStringEmputy((mStrBloodHigh))
				&& MedicalDoctorApplication.isNumeric(mStrBloodHigh) != true) {
			bool = false;
			toast("请正确填写");
		} else if (!isStringEmputy((mStrBloodLow))
				&& MedicalDoctorApplication.isNumeric(mStrBloodLow) != true) {
			bool = false;
			toast("请正确填写");
		} else if (!isStringEmputy((mStrHightZhiDanBai))
				&& MedicalDoctorApplication.isNumeric(mStrHightZhiDanBai) != true) {
			bool = false;
			toast("请正确填写");
		} else if (!isStringEmputy((mStrZhiDanBai))
				&& MedicalDoctorApplication.isNumeric(mStrZhiDanBai) != true) {
			bool = false;
			toast("请正确填写");
		} else if (!isStringEmputy((mStrJiGan))
				&& MedicalDoctorApplication.isNumeric(mStrJiGan) != true) {
			bool = false;
			toast("请正确填写");
		} else if (!isStringEmputy(mStrGanYou)
				&& MedicalDoctorApplication.isNumeric(mStrGanYou) != true) {
			bool = false;
			toast("请正确填写");
		} else if (MedicalDoctorApplication.isNumeric(mStrBloodGlucose) != true
				|| MedicalDoctorApplication.isNumeric(mStrEmputyBlood) != true
				|| MedicalDoctorApplication.isNumeric(mStrHba) != true) {
			bool = false;
			toast("请正确填写");
		}
		return bool;
	}

	@SuppressLint({ "ShowToast" })
	private void showWindow(View parent, final int type) {
		setBgColor();
		view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.group_list, null);
		lv_group = (ListView) view.findViewById(R.id.lvGroup);
		groups = new ArrayList<String>();
		if (type == 0) {
			groups.add("全部问题");
			groups.add("必填题");
			GroupTwoAdapter groupAdapter = new GroupTwoAdapter(this, groups);
			lv_group.setAdapter(groupAdapter);
		} else {
			HistroyGroupAdapter mHistroyGroupAdapter = new HistroyGroupAdapter(
					this, mData);
			lv_group.setAdapter(mHistroyGroupAdapter);
		}
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(view, pxTranlseDp(200), pxTranlseDp(200));

		// 使其聚集
		popupWindow.setFocusable(true);
		// 设置允许在外点击消失
		popupWindow.setOutsideTouchable(true);

		// The dismiss listener hides the layer shown by setBgColor, whether the popup closes from
		// an item click or from an outside touch.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mViewBg.setVisibility(View.GONE);
			}
		});

		// 设置背景，点击外部才能关闭
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		if (type == 0) {
			// The history popup sits 35 dp further along the x axis than the mode popup; both are
			// placed 75 dp down, converted to pixels for the current screen.
			popupWindow.showAtLocation(parent, 53, 0, pxTranlseDp(75));
		} else {
			popupWindow.showAtLocation(parent, 53, pxTranlseDp(35),
					pxTranlseDp(75));
		}

		// In mode 0, position 0 shows the optional-questions layout and sets all-questions mode,
		// and any other position hides it and sets required-only mode. In mode 1 the position is
		// used as an index into mData, the list given to the history adapter.
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				if (type == 0) {
					if (position == 0) {
						mLayoutNotMust.setVisibility(View.VISIBLE);
						isAllQues = true;
						isMustQues = false;
					} else {
						mLayoutNotMust.setVisibility(View.GONE);
						isMustQues = true;
						isAllQues = false;
					}
				} else {
					Intent intent = new Intent(SecondTreatQuestionnaireActivity.this,
							ThreatmentDetailActivity.class);
					// The chosen record is passed as an Intent extra under "oneRecord", so
					// OneRecord must be a type that putExtra accepts.
					intent.putExtra("oneRecord", mData.get(position));
					startActivity(intent);
				}

				// The null check guards the dismiss that follows; popupWindow is always set before
				// this listener can fire.
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
	}

	/**
	 * Treats value as density-independent pixels and returns whole pixels, dropping the fraction.
	 * For example, on a screen with density 2.0, 200 gives 400.
	 */
	private int pxTranlseDp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, getResources().getDisplayMetrics());
	}

	/**
	 * Alpha 100 on the 0 to 255 scale makes the layer partly see-through. This changes the
	 * background drawable itself, so the layout must give this view a background.
	 */
	private void setBgColor() {
		mViewBg.getBackground().setAlpha(100);
		mViewBg.setVisibility(View.VISIBLE);
	}
}
