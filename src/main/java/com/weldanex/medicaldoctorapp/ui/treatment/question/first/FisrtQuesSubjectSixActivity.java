/*
 * Shows a checklist of twelve drug categories, each a category checkbox that enables its own group
 * of option checkboxes, and collects the ticked options into one nested map keyed by category
 * label. loadData first restores an earlier answer from the shared Logic question data by ticking
 * boxes and adopting the stored inner maps. Only then does it attach listeners, so later taps keep
 * each inner map in step with its option boxes. The finish button checks that every ticked
 * category has at least one option, then saves with setmNowMap. The back key and header back save
 * the same maps with setmAlwaysMap and no check; both exits set result 1001 and finish.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.question.first;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on BaseActivity for initHeader, setHeanderTitle and toast, and overrides its onClick,
 * initView, loadData and backClickListener hooks, which onCreate and the framework call in a fixed
 * order.
 */
public class FisrtQuesSubjectSixActivity 
						extends BaseActivity {
	/**
	 * Each line holds one category box (mCbSubjectN) followed by its option boxes; an option's
	 * word suffix matches the string key it writes into that category's inner map, e.g.
	 * mCbSbjTwoOpTwo writes key "2".
	 */
	CheckBox mCbSubjectTwo,mCbSbjTwoOpOne,mCbSbjTwoOpTwo;
	CheckBox mCbSubjectThree,mCbSbjThreeOpOne,mCbSbjThreeOpTwo,mCbSbjThreeOpThree,mCbSbjThreeOpFour;
	CheckBox mCbSubjectFour,mCbSbjFourOpOne,mCbSbjFourOpTwo,mCbSbjFourOpThree;
	CheckBox mCbSubjectFive,mCbSbjFiveOpOne,mCbSbjFiveOpTwo,mCbSbjFiveOpThree,mCbSbjFiveOpFour,mCbSbjFiveOpFive;
	CheckBox mCbSubjectSix,mCbSbjSixOpOne,mCbSbjSixOpTwo,mCbSbjSixOpThree;
	CheckBox mCbSubjectSeven,mCbSbjSevenOpOne,mCbSbjSevenOpTwo;
	CheckBox mCbSubjectEight,mCbSbjEightOpOne,mCbSbjEightOpTwo;
	CheckBox mCbSubjectNine,mCbSbjNineOpOne,mCbSbjNineOpTwo,mCbSbjNineOpThree,mCbSbjNineOpFour;
	CheckBox mCbSubjectTen,mCbSbjTenOpOne;
	CheckBox mCbSubjectEvelen,mCbSbjEvelenOpOne,mCbSbjEvelenOpTwo,mCbSbjEvelenOpThree,mCbSbjEvelenOpFour;
	CheckBox mCbSubjectTwelve,mCbSbjTwelveOpOne,mCbSbjTwelveOpTwo,mCbSbjTwelveOpThree,mCbSbjTwelveOpFour,mCbSbjTwelveOpFive;
	CheckBox mCbSubjectThirteen,mCbSbjThirteenOpOne,mCbSbjThirteenOpTwo,mCbSbjThirteenOpThree,mCbSbjThirteenOpFour,mCbSbjThirteenOpFive,mCbSbjThirteenOpSix,mCbSbjThirteenOpSeven,mCbSbjThirteenOpEight;
	
	
	/**
	 * Outer answer map: category label to inner map; loadData points it at the object from
	 * getmNowMap, and both exits point it at mTempMap before handing it back to Logic.
	 */
	public HashMap<String, HashMap<String, String>> mMap;
	/**
	 * Working copy of the outer map; after loadData it is the same object as mMap, so a put or
	 * clear on either changes the map that getmNowMap returned.
	 */
	public HashMap<String, HashMap<String, String>> mTempMap;
	/**
	 * Inner answer maps, one per category: option key "1".."n" to the text of the ticked option
	 * box. Each is created lazily by its getter, or adopted by reference from the stored data in
	 * loadData.
	 */
	HashMap<String,String> mSbjTwoMap;
	HashMap<String,String> mSbjTwelveMap;
	HashMap<String,String> mSbjThreeMap;
	HashMap<String,String> mSbjFourMap;
	HashMap<String,String> mSbjFiveMap;
	HashMap<String,String> mSbjSixMap;
	HashMap<String,String> mSbjSevenMap;
	HashMap<String,String> mSbjEightMap;
	HashMap<String,String> mSbjNineMap;
	HashMap<String,String> mSbjTenMap;
	HashMap<String,String> mSbjElevenMap;
	HashMap<String,String> mSbjThirteenMap;
	
	/** 二盒id集合*/
	static List<String> mSbjTwoList;
	/** 三盒id集合*/
	static List<String> mSbjThreeList;
	/** 四盒id集合*/
	static List<String> mSbjFourList;
	/** 五盒id集合*/
	static List<String> mSbjFiveList;
	/** 六盒id集合*/
	static List<String> mSbjSixList;
	/** 七盒id集合*/
	static List<String> mSbjSevenList;
	/** 八盒id集合*/
	static List<String> mSbjEightList;
	/** 九盒id集合*/
	static List<String> mSbjNineList;
	/** 十盒id集合*/
	static List<String> mSbjTenList;
	/** 十一盒id集合*/
	static List<String> mSbjElevenList;
	/** 十二盒id集合*/
	static List<String> mSbjTwelveList;
	/** 十三盒id集合*/
	static List<String> mSbjThirteenList;
	/** 二盒子父布局*/
	RelativeLayout m1Layout;
	/** 三盒子父布局*/
	RelativeLayout m2Layout;
	/** 四盒子父布局*/
	RelativeLayout m3Layout;
	/** 五盒子父布局*/
	RelativeLayout m4Layout;
	/** 六盒子父布局*/
	RelativeLayout m5Layout;
	/** 七盒子父布局*/
	RelativeLayout m6Layout;
	/** 八盒子父布局*/
	RelativeLayout m7Layout;
	/** 九盒子父布局*/
	RelativeLayout m8Layout;
	/** 十盒子父布局*/
	RelativeLayout m9Layout;
	/** 十一盒子父布局*/
	RelativeLayout m10Layout;
	/** 十二盒子父布局*/
	RelativeLayout m11Layout;
	/** 十三盒子父布局*/
	RelativeLayout m12Layout;
	/**
	 * setContentView must come before initView, whose findViewById calls need the inflated layout,
	 * and initView must come before loadData, which ticks those boxes and attaches listeners to
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_six);
		initHeader();
		initView();
		loadData();
	}
	
	/**
	 * Only the finish button is handled; any other id falls through the switch with no effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_treatment_finish:
			// checkAnswer returns true, and has already shown its toast, when some ticked category
			// has no option chosen; in that case nothing is saved and the screen stays open.
			if (!checkAnswer()) {
				// All twelve inner maps empty means nothing was chosen at all, which also counts
				// as an incomplete form, so the same prompt is shown.
				if (getmSbjTwoMap().isEmpty()&&getmSbjThreeMap().isEmpty()&&
						getmSbjFourMap().isEmpty()&&getmSbjFiveMap().isEmpty()&&
						getmSbjSixMap().isEmpty()&&getmSbjSevenMap().isEmpty()&&
						getmSbjEightMap().isEmpty()&&getmSbjNineMap().isEmpty()&&
						getmSbjTenMap().isEmpty()&&getmSbjElevenMap().isEmpty()&&
						getmSbjTwelveMap().isEmpty()&&getmSbjThirteenMap().isEmpty()) {
					toast("请将问卷填写完整");
				}else{
					// Only categories with at least one chosen option are written back under their
					// label; a category whose map is empty keeps no new entry here, and because
					// loadData cleared mTempMap, no stale entry remains either.
					if(!getmSbjTwoMap().isEmpty()) {
						mTempMap.put("双胍类", getmSbjTwoMap());
					}if(!getmSbjThreeMap().isEmpty()) {
						mTempMap.put("DPP-4类", getmSbjThreeMap());
					}if(!getmSbjFourMap().isEmpty()) {
						mTempMap.put("α糖苷酶抑制剂类", getmSbjFourMap());
					}if(!getmSbjFiveMap().isEmpty()) {
						mTempMap.put("磺脲类", getmSbjFiveMap());
					}if(!getmSbjSixMap().isEmpty()) {
						mTempMap.put("格列奈类", getmSbjSixMap());
					}if(!getmSbjSevenMap().isEmpty()) {
						mTempMap.put("噻唑烷二酮类", getmSbjSevenMap());
					}if(!getmSbjEightMap().isEmpty()) {
						mTempMap.put("GLP-1受体激动剂类", getmSbjEightMap());
					}if(!getmSbjNineMap().isEmpty()) {
						mTempMap.put("复方降糖药", getmSbjNineMap());
					}if(!getmSbjTenMap().isEmpty()) {
						mTempMap.put("动物胰岛素", getmSbjTenMap());
					}if(!getmSbjElevenMap().isEmpty()) {
						mTempMap.put("人胰岛素", getmSbjElevenMap());
					}if(!getmSbjTwelveMap().isEmpty()) {
						mTempMap.put("人胰岛素类似物", getmSbjTwelveMap());
					}if(!getmSbjThirteenMap().isEmpty()) {
						mTempMap.put("预混胰岛素", getmSbjThirteenMap());
					}
					toast("填写成功");
					// mMap and mTempMap end up as the same object, which is then stored as the
					// current answer.
					mMap = mTempMap;
					Logic.sharedManager().getCreatLogic().getquestionData().setmNowMap(mMap);
					// Result code 1001 is set on both this path and the back path, so the caller
					// cannot tell them apart by code alone.
					setResult(1001);
					finish();
				}
			}
			break;
		}
	}
	
	/**
	 * The hardware back key saves without validation through backSaveAnswer, which also calls
	 * finish.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			backSaveAnswer();
			}
		// The event is always reported as not consumed, whatever the key; super.onKeyDown is never
		// called.
		return false;
	}
	/**
	 * Header back button hook from BaseActivity; it takes the same unchecked save path as the
	 * hardware back key.
	 */
	@Override
	public void backClickListener() {
		backSaveAnswer();
	}

	/**
	 * Copies each non-empty inner map into mTempMap under its category label, exactly as the
	 * finish button does, but skips checkAnswer. So a ticked category with no options is simply
	 * left out rather than rejected.
	 */
	private void backSaveAnswer() {
		if(!getmSbjTwoMap().isEmpty()) {
			mTempMap.put("双胍类", getmSbjTwoMap());
		}if(!getmSbjThreeMap().isEmpty()) {
			mTempMap.put("DPP-4类", getmSbjThreeMap());
		}if(!getmSbjFourMap().isEmpty()) {
			mTempMap.put("α糖苷酶抑制剂类", getmSbjFourMap());
		}if(!getmSbjFiveMap().isEmpty()) {
			mTempMap.put("磺脲类", getmSbjFiveMap());
		}if(!getmSbjSixMap().isEmpty()) {
			mTempMap.put("格列奈类", getmSbjSixMap());
		}if(!getmSbjSevenMap().isEmpty()) {
			mTempMap.put("噻唑烷二酮类", getmSbjSevenMap());
		}if(!getmSbjEightMap().isEmpty()) {
			mTempMap.put("GLP-1受体激动剂类", getmSbjEightMap());
		}if(!getmSbjNineMap().isEmpty()) {
			mTempMap.put("复方降糖药", getmSbjNineMap());
		}if(!getmSbjTenMap().isEmpty()) {
			mTempMap.put("动物胰岛素", getmSbjTenMap());
		}if(!getmSbjElevenMap().isEmpty()) {
			mTempMap.put("人胰岛素", getmSbjElevenMap());
		}if(!getmSbjTwelveMap().isEmpty()) {
			mTempMap.put("人胰岛素类似物", getmSbjTwelveMap());
		}if(!getmSbjThirteenMap().isEmpty()) {
			mTempMap.put("预混胰岛素", getmSbjThirteenMap());
		}
	// The answer is stored through setmAlwaysMap, whereas the finish button uses setmNowMap, so
	// the two exits write to different slots of the question data.
	mMap = mTempMap;
	Logic.sharedManager().getCreatLogic().getquestionData().setmAlwaysMap(mMap);
	setResult(1001);
		finish();
	}
	
	/**
	 * Binds the twelve category boxes, their option boxes and the twelve option layouts; it sets
	 * no listeners or state, which loadData does later.
	 */
	@Override
	public void initView() {
		setHeanderTitle("本次处方降糖药物");
		mCbSubjectTwo = (CheckBox) findViewById(R.id.subject_two);
		mCbSbjTwoOpOne = (CheckBox) findViewById(R.id.subject_two_option_one);
		mCbSbjTwoOpTwo = (CheckBox) findViewById(R.id.subject_two_option_two);
		
		mCbSubjectThree = (CheckBox) findViewById(R.id.subject_three);
		mCbSbjThreeOpOne = (CheckBox) findViewById(R.id.subject_three_option_one);
		mCbSbjThreeOpTwo = (CheckBox) findViewById(R.id.subject_three_option_two);
		mCbSbjThreeOpThree = (CheckBox) findViewById(R.id.subject_three_option_three);
		mCbSbjThreeOpFour = (CheckBox) findViewById(R.id.subject_three_option_four);
		
		mCbSubjectFour = (CheckBox) findViewById(R.id.subject_four);
		mCbSbjFourOpOne = (CheckBox) findViewById(R.id.subject_four_option_one);
		mCbSbjFourOpTwo = (CheckBox) findViewById(R.id.subject_four_option_two);
		mCbSbjFourOpThree = (CheckBox) findViewById(R.id.subject_four_option_three);
		
		mCbSubjectFive = (CheckBox) findViewById(R.id.subject_five);
		mCbSbjFiveOpOne = (CheckBox) findViewById(R.id.subject_five_option_one);
		mCbSbjFiveOpTwo = (CheckBox) findViewById(R.id.subject_five_option_two);
		mCbSbjFiveOpThree = (CheckBox) findViewById(R.id.subject_five_option_three);
		mCbSbjFiveOpFour = (CheckBox) findViewById(R.id.subject_five_option_four);
		mCbSbjFiveOpFive = (CheckBox) findViewById(R.id.subject_five_option_five);
		
		mCbSubjectSix = (CheckBox) findViewById(R.id.subject_six);
		mCbSbjSixOpOne = (CheckBox) findViewById(R.id.subject_six_option_one);
		mCbSbjSixOpTwo = (CheckBox) findViewById(R.id.subject_six_option_two);
		mCbSbjSixOpThree = (CheckBox) findViewById(R.id.subject_six_option_three);
		
		mCbSubjectSeven = (CheckBox) findViewById(R.id.subject_seven);
		mCbSbjSevenOpOne = (CheckBox) findViewById(R.id.subject_seven_option_one);
		mCbSbjSevenOpTwo = (CheckBox) findViewById(R.id.subject_seven_option_two);
		
		mCbSubjectEight = (CheckBox) findViewById(R.id.subject_eight);
		mCbSbjEightOpOne = (CheckBox) findViewById(R.id.subject_eight_option_one);
		mCbSbjEightOpTwo = (CheckBox) findViewById(R.id.subject_eight_option_two);
		
		mCbSubjectNine = (CheckBox) findViewById(R.id.subject_nine);
		mCbSbjNineOpOne = (CheckBox) findViewById(R.id.subject_nine_option_one);
		mCbSbjNineOpTwo = (CheckBox) findViewById(R.id.subject_nine_option_two);
		mCbSbjNineOpThree = (CheckBox) findViewById(R.id.subject_nine_option_three);
		mCbSbjNineOpFour = (CheckBox) findViewById(R.id.subject_nine_option_four);
		
		mCbSubjectTen = (CheckBox) findViewById(R.id.subject_ten);
		mCbSbjTenOpOne = (CheckBox) findViewById(R.id.subject_ten_option_one);
		
		// The eleventh category's fields are spelled Evelen, but they bind the subject_eleven ids
		// and pair with mSbjElevenMap and mSbjElevenList.
		mCbSubjectEvelen = (CheckBox) findViewById(R.id.subject_eleven);
		mCbSbjEvelenOpOne = (CheckBox) findViewById(R.id.subject_eleven_option_one);
		mCbSbjEvelenOpTwo = (CheckBox) findViewById(R.id.subject_eleven_option_two);
		mCbSbjEvelenOpThree = (CheckBox) findViewById(R.id.subject_eleven_option_three);
		mCbSbjEvelenOpFour = (CheckBox) findViewById(R.id.subject_eleven_option_four);
		
		mCbSubjectTwelve = (CheckBox) findViewById(R.id.subject_twelve);
		mCbSbjTwelveOpOne = (CheckBox) findViewById(R.id.subject_twelve_option_one);
		mCbSbjTwelveOpTwo = (CheckBox) findViewById(R.id.subject_twelve_option_two);
		mCbSbjTwelveOpThree = (CheckBox) findViewById(R.id.subject_twelve_option_three);
		mCbSbjTwelveOpFour = (CheckBox) findViewById(R.id.subject_twelve_option_four);
		mCbSbjTwelveOpFive = (CheckBox) findViewById(R.id.subject_twelve_option_five);
		
		mCbSubjectThirteen = (CheckBox) findViewById(R.id.subject_thirteen);
		mCbSbjThirteenOpOne = (CheckBox) findViewById(R.id.subject_thirteen_option_one);
		mCbSbjThirteenOpTwo = (CheckBox) findViewById(R.id.subject_thirteen_option_two);
		mCbSbjThirteenOpThree = (CheckBox) findViewById(R.id.subject_thirteen_option_three);
		mCbSbjThirteenOpFour = (CheckBox) findViewById(R.id.subject_thirteen_option_four);
		mCbSbjThirteenOpFive = (CheckBox) findViewById(R.id.subject_thirteen_option_five);
		mCbSbjThirteenOpSix = (CheckBox) findViewById(R.id.subject_thirteen_option_six);
		mCbSbjThirteenOpSeven = (CheckBox) findViewById(R.id.subject_thirteen_option_seven);
		mCbSbjThirteenOpEight = (CheckBox) findViewById(R.id.subject_thirteen_option_eight);
		//所有子布局
		m1Layout = (RelativeLayout) findViewById(R.id.two_inside_two_layout);
		// The layout numbering is offset by one from the subjects: mNLayout holds the options of
		// subject N+1, so m1Layout holds subject two's options and m12Layout subject thirteen's.
		m2Layout = (RelativeLayout) findViewById(R.id.three_inside_two_layout);
		m3Layout = (RelativeLayout) findViewById(R.id.four_inside_two_layout);
		m4Layout = (RelativeLayout) findViewById(R.id.five_inside_two_layout);
		m5Layout = (RelativeLayout) findViewById(R.id.six_inside_two_layout);
		m6Layout = (RelativeLayout) findViewById(R.id.seven_inside_two_layout);
		m7Layout = (RelativeLayout) findViewById(R.id.eight_inside_two_layout);
		m8Layout = (RelativeLayout) findViewById(R.id.nine_inside_two_layout);
		m9Layout = (RelativeLayout) findViewById(R.id.ten_inside_two_layout);
		m10Layout = (RelativeLayout) findViewById(R.id.eleven_inside_two_layout);
		m11Layout = (RelativeLayout) findViewById(R.id.twelve_inside_two_layout);
		m12Layout = (RelativeLayout) findViewById(R.id.thirteen_inside_two_layout);
	}

	/**
	 * Restores any stored answer, settles the enabled state of every option group, then registers
	 * the listeners and creates the static lists. Listeners come after the restore on purpose: the
	 * setChecked calls made while restoring must not write into the maps or the lists.
	 */
	@Override
	public void loadData() {
		// mTempMap is not a copy: it and mMap both refer to the map from getmNowMap for the rest
		// of this method.
		mMap = Logic.sharedManager().getCreatLogic().getquestionData().getmNowMap();
		mTempMap = mMap;
		// Each stored label is matched against the twelve fixed labels below; a label that matches
		// none of them is ignored.
		if (mTempMap.size()>0) {
			for (String alwayskey:mTempMap.keySet()) {
			if (alwayskey.equals("双胍类")) {
				// The group is enabled first because disableSubControls(…,1) also unchecks every
				// option box; the stored options are ticked only afterwards so that they survive.
				disableSubControls(m1Layout,1);
				mCbSubjectTwo.setChecked(true);
				// The stored inner map is adopted by reference, so later listener puts and removes
				// edit it directly and need no copy step at save time.
				mSbjTwoMap = mTempMap.get(alwayskey);
				// Keys are tested against this category's option count only, e.g. stored {"1":…,
				// "2":…} ticks both boxes and whitens their text, while a key such as "3" ticks
				// nothing but still stays in the map.
				for (String key:mSbjTwoMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjTwoOpOne.setChecked(true);
						mCbSbjTwoOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjTwoOpTwo.setChecked(true);
						mCbSbjTwoOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("DPP-4类")) {
				disableSubControls(m2Layout,1);
				mCbSubjectThree.setChecked(true);
				mSbjThreeMap = mTempMap.get(alwayskey);
				for (String key:mSbjThreeMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjThreeOpOne.setChecked(true);
						mCbSbjThreeOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjThreeOpTwo.setChecked(true);
						mCbSbjThreeOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjThreeOpThree.setChecked(true);
						mCbSbjThreeOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjThreeOpFour.setChecked(true);
						mCbSbjThreeOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("α糖苷酶抑制剂类")) {
				disableSubControls(m3Layout,1);
				mCbSubjectFour.setChecked(true);
				mSbjFourMap = mTempMap.get(alwayskey);
				for (String key:mSbjFourMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjFourOpOne.setChecked(true);
						mCbSbjFourOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjFourOpTwo.setChecked(true);
						mCbSbjFourOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjFourOpThree.setChecked(true);
						mCbSbjFourOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("磺脲类")) {
				disableSubControls(m4Layout,1);
				mCbSubjectFive.setChecked(true);
				mSbjFiveMap = mTempMap.get(alwayskey);
				for (String key:mSbjFiveMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjFiveOpOne.setChecked(true);
						mCbSbjFiveOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjFiveOpTwo.setChecked(true);
						mCbSbjFiveOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjFiveOpThree.setChecked(true);
						mCbSbjFiveOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjFiveOpFour.setChecked(true);
						mCbSbjFiveOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("5")) {
						mCbSbjFiveOpFive.setChecked(true);
						mCbSbjFiveOpFive.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("格列奈类")) {
				disableSubControls(m5Layout,1);
				mCbSubjectSix.setChecked(true);
				mSbjSixMap = mTempMap.get(alwayskey);
				for (String key:mSbjSixMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjSixOpOne.setChecked(true);
						mCbSbjSixOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjSixOpTwo.setChecked(true);
						mCbSbjSixOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjSixOpThree.setChecked(true);
						mCbSbjSixOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
				
			}if (alwayskey.equals("噻唑烷二酮类")) {
				disableSubControls(m6Layout,1);
				mCbSubjectSeven.setChecked(true);
				mSbjSevenMap = mTempMap.get(alwayskey);
				for (String key:mSbjSevenMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjSevenOpOne.setChecked(true);
						mCbSbjSevenOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjSevenOpTwo.setChecked(true);
						mCbSbjSevenOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
				
			}if (alwayskey.equals("GLP-1受体激动剂类")) {
				disableSubControls(m7Layout,1);
				mCbSubjectEight.setChecked(true);
				mSbjEightMap = mTempMap.get(alwayskey);
				for (String key:mSbjEightMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjEightOpOne.setChecked(true);
						mCbSbjEightOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjEightOpTwo.setChecked(true);
						mCbSbjEightOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("复方降糖药")) {
				disableSubControls(m8Layout,1);
				mCbSubjectNine.setChecked(true);
				mSbjNineMap = mTempMap.get(alwayskey);
				for (String key:mSbjNineMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjNineOpOne.setChecked(true);
						mCbSbjNineOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjNineOpTwo.setChecked(true);
						mCbSbjNineOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjNineOpThree.setChecked(true);
						mCbSbjNineOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjNineOpFour.setChecked(true);
						mCbSbjNineOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("动物胰岛素")) {
				disableSubControls(m9Layout,1);
				mCbSubjectTen.setChecked(true);
				mSbjTenMap = mTempMap.get(alwayskey);
				for (String key:mSbjTenMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjTenOpOne.setChecked(true);
						mCbSbjTenOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
				
			}if (alwayskey.equals("人胰岛素")) {
				disableSubControls(m10Layout,1);
				mCbSubjectEvelen.setChecked(true);
				mSbjElevenMap = mTempMap.get(alwayskey);
				for (String key:mSbjElevenMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjEvelenOpOne.setChecked(true);
						mCbSbjEvelenOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjEvelenOpTwo.setChecked(true);
						mCbSbjEvelenOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjEvelenOpThree.setChecked(true);
						mCbSbjEvelenOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjEvelenOpFour.setChecked(true);
						mCbSbjEvelenOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
				
			}if (alwayskey.equals("人胰岛素类似物")) {
				disableSubControls(m11Layout,1);
				mCbSubjectTwelve.setChecked(true);
				mSbjTwelveMap = mTempMap.get(alwayskey);
				for (String key:mSbjTwelveMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjTwelveOpOne.setChecked(true);
						mCbSbjTwelveOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjTwelveOpTwo.setChecked(true);
						mCbSbjTwelveOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjTwelveOpThree.setChecked(true);
						mCbSbjTwelveOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjTwelveOpFour.setChecked(true);
						mCbSbjTwelveOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("5")) {
						mCbSbjTwelveOpFive.setChecked(true);
						mCbSbjTwelveOpFive.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}if (alwayskey.equals("预混胰岛素")) {
				disableSubControls(m12Layout,1);
				mCbSubjectThirteen.setChecked(true);
				mSbjThirteenMap = mTempMap.get(alwayskey);
				for (String key:mSbjThirteenMap.keySet()) {
					if (key.equals("1")) {
						mCbSbjThirteenOpOne.setChecked(true);
						mCbSbjThirteenOpOne.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("2")) {
						mCbSbjThirteenOpTwo.setChecked(true);
						mCbSbjThirteenOpTwo.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("3")) {
						mCbSbjThirteenOpThree.setChecked(true);
						mCbSbjThirteenOpThree.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("4")) {
						mCbSbjThirteenOpFour.setChecked(true);
						mCbSbjThirteenOpFour.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("5")) {
						mCbSbjThirteenOpFive.setChecked(true);
						mCbSbjThirteenOpFive.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("6")) {
						mCbSbjThirteenOpSix.setChecked(true);
						mCbSbjThirteenOpSix.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("7")) {
						mCbSbjThirteenOpSeven.setChecked(true);
						mCbSbjThirteenOpSeven.setTextColor(Color.parseColor("#ffffff")	);
					}if (key.equals("8")) {
						mCbSbjThirteenOpEight.setChecked(true);
						mCbSbjThirteenOpEight.setTextColor(Color.parseColor("#ffffff")	);
					}
				}
			}
			}
			// Any category whose inner map is still empty, whether never stored or stored empty,
			// is unticked and its options greyed out and made unclickable; restored categories
			// keep the state set above.
			NoclearAllState(0);
			// Clears only the outer map; the inner maps adopted above are separate objects and
			// keep their entries. The save paths later re-add only the non-empty ones, so labels
			// whose options were all unticked in the meantime do not linger.
			mTempMap.clear();
		}
		else{
			// With no stored answer, every group starts disabled and unticked, and all inner maps
			// and the outer map are emptied.
			clearAllState(0);
		}
		// Category listener pattern, repeated for all twelve categories: checking appends the
		// category number to its static list and enables the option group. Unchecking disables the
		// group and removes the list's first element.
		mCbSubjectTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjTwoList.add("2");
					disableSubControls(m1Layout, 1);
				}else{
					// Disabling unchecks each option box; that fires each ticked option's own
					// listener, which removes its key, so the inner map is empty once the category
					// is unticked.
					disableSubControls(m1Layout, 0);
					mSbjTwoList.remove(0);
				}
			}
		});
		mCbSbjTwoOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Option listener pattern, repeated for every option: ticking whitens the text and
				// stores the box's label under its key, and unticking sets the text to #333333 and
				// removes the key. E.g. ticking then unticking option two leaves mSbjTwoMap
				// without "2".
				if (isChecked) {
					mCbSbjTwoOpOne.setTextColor(Color.WHITE);
					// The value stored is the checkbox's own display text read at tap time, so the
					// saved answer holds whatever label the layout shows.
					getmSbjTwoMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjTwoOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjTwoMap().remove("1");
				}
			}
		});
		mCbSbjTwoOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwoOpTwo.setTextColor(Color.WHITE);
					getmSbjTwoMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjTwoOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjTwoMap().remove("2");
				}
			}
		});
		// Subject_Three_list
		mCbSubjectThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same category pattern as subject two, with "3" appended to the subject three
				// list and m2Layout toggled.
				if (isChecked) {
					mSbjThreeList.add("3");
					disableSubControls(m2Layout, 1);
				}else{
					disableSubControls(m2Layout, 0);
					mSbjThreeList.remove(0);
				}
			}
		});
		mCbSbjThreeOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThreeOpOne.setTextColor(Color.WHITE);
					getmSbjThreeMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjThreeOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjThreeMap().remove("1");
				}
			}
		});
		mCbSbjThreeOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThreeOpTwo.setTextColor(Color.WHITE);
					getmSbjThreeMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjThreeOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjThreeMap().remove("2");
				}
			}
		});
		mCbSbjThreeOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThreeOpThree.setTextColor(Color.WHITE);
					getmSbjThreeMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjThreeOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjThreeMap().remove("3");
				}
			}
		});
		mCbSbjThreeOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThreeOpFour.setTextColor(Color.WHITE);
					getmSbjThreeMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjThreeOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjThreeMap().remove("4");
				}
			}
		});
		
		//Subject_Four_List
		mCbSubjectFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjFourList.add("4");
					disableSubControls(m3Layout, 1);
				}else{
					disableSubControls(m3Layout, 0);
					mSbjFourList.remove(0);
				}
			}
		});
		mCbSbjFourOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFourOpOne.setTextColor(Color.WHITE);
					getmSbjFourMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjFourOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjFourMap().remove("1");
				}
			}
		});
		mCbSbjFourOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFourOpTwo.setTextColor(Color.WHITE);
					getmSbjFourMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjFourOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjFourMap().remove("2");
				}
			}
		});
		mCbSbjFourOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFourOpThree.setTextColor(Color.WHITE);
					getmSbjFourMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjFourOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjFourMap().remove("3");
				}
			}
		});
		
		//Subject_5_list
		mCbSubjectFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// Same category pattern, recording "5" for subject five and toggling m4Layout;
					// every option of this group writes keys "1" through "5".
					mSbjFiveList.add("5");
					disableSubControls(m4Layout,1);
				}else{
					disableSubControls(m4Layout, 0);
					mSbjFiveList.remove(0);
				}
			}
		});
		mCbSbjFiveOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFiveOpOne.setTextColor(Color.WHITE);
					getmSbjFiveMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjFiveOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjFiveMap().remove("1");
				}
			}
		});
		mCbSbjFiveOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFiveOpTwo.setTextColor(Color.WHITE);
					getmSbjFiveMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjFiveOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjFiveMap().remove("2");
				}
			}
		});
		mCbSbjFiveOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFiveOpThree.setTextColor(Color.WHITE);
					getmSbjFiveMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjFiveOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjFiveMap().remove("3");
				}
			}
		});
		mCbSbjFiveOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFiveOpFour.setTextColor(Color.WHITE);
					getmSbjFiveMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjFiveOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjFiveMap().remove("4");
				}
			}
		});
		mCbSbjFiveOpFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjFiveOpFive.setTextColor(Color.WHITE);
					getmSbjFiveMap().put("5", buttonView.getText().toString());
				}else{
					mCbSbjFiveOpFive.setTextColor(Color.parseColor("#333333"));
					getmSbjFiveMap().remove("5");
				}
			}
		});
		
		//Subject_Six_List
		mCbSubjectSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjSixList.add("6");
					disableSubControls(m5Layout,1);
				}else{
					disableSubControls(m5Layout, 0);
					mSbjSixList.remove(0);
				}
			}
		});
		mCbSbjSixOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjSixOpOne.setTextColor(Color.WHITE);
					getmSbjSixMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjSixOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjSixMap().remove("1");
				}
			}
		});
		mCbSbjSixOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjSixOpTwo.setTextColor(Color.WHITE);
					getmSbjSixMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjSixOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjSixMap().remove("2");
				}
			}
		});
		mCbSbjSixOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjSixOpThree.setTextColor(Color.WHITE);
					getmSbjSixMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjSixOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjSixMap().remove("3");
				}
			}
		});
		
		//Subject_Seven_List
		mCbSubjectSeven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjSevenList.add("7");
					disableSubControls(m6Layout, 1);
				}else{
					disableSubControls(m6Layout, 0);
					mSbjSevenList.remove(0);
				}
			}
		});
		mCbSbjSevenOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjSevenOpOne.setTextColor(Color.WHITE);
					getmSbjSevenMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjSevenOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjSevenMap().remove("1");
				}
			}
		});
		mCbSbjSevenOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjSevenOpTwo.setTextColor(Color.WHITE);
					getmSbjSevenMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjSevenOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjSevenMap().remove("2");
				}
			}
		});
		
		//Subject_Eight_List
		mCbSubjectEight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjEightList.add("8");
					disableSubControls(m7Layout, 1);
				}else{
					disableSubControls(m7Layout, 0);
					mSbjEightList.remove(0);
				}
				
			}
		});
		mCbSbjEightOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEightOpOne.setTextColor(Color.WHITE);
					getmSbjEightMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjEightOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjEightMap().remove("1");
				}
			}
		});
		mCbSbjEightOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEightOpTwo.setTextColor(Color.WHITE);
					getmSbjEightMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjEightOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjEightMap().remove("2");
				}
			}
		});
		
		//Subject_Nine_List
		mCbSubjectNine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjNineList.add("9");
					disableSubControls(m8Layout, 1);
				}else{
					disableSubControls(m8Layout, 0);
					mSbjNineList.remove(0);
				}
			}
		});
		mCbSbjNineOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjNineOpOne.setTextColor(Color.WHITE);
					getmSbjNineMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjNineOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjNineMap().remove("1");
				}
			}
		});
		mCbSbjNineOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjNineOpTwo.setTextColor(Color.WHITE);
					getmSbjNineMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjNineOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjNineMap().remove("2");
				}
			}
		});
		mCbSbjNineOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjNineOpThree.setTextColor(Color.WHITE);
					getmSbjNineMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjNineOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjNineMap().remove("3");
				}
			}
		});
		mCbSbjNineOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjNineOpFour.setTextColor(Color.WHITE);
					getmSbjNineMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjNineOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjNineMap().remove("4");
				}
			}
		});
		
		//Subject_Ten_List
		mCbSubjectTen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// The tenth category has only one option box, so its inner map can hold only
					// key "1".
					mSbjTenList.add("10");
					disableSubControls(m9Layout, 1);
				}else{
					disableSubControls(m9Layout, 0);
					mSbjTenList.remove(0);
				}
			}
		});
		mCbSbjTenOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTenOpOne.setTextColor(Color.WHITE);
					getmSbjTenMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjTenOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjTenMap().remove("1");
				}
			}
		});
		
		//Subject_Eleven_List
		mCbSubjectEvelen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjElevenList.add("11");
					disableSubControls(m10Layout, 1);
				}else{
					disableSubControls(m10Layout, 0);
					mSbjElevenList.remove(0);
				}
			}
		});
		mCbSbjEvelenOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEvelenOpOne.setTextColor(Color.WHITE);
					getmSbjElevenMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjEvelenOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjElevenMap().remove("1");
				}
			}
		});
		mCbSbjEvelenOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEvelenOpTwo.setTextColor(Color.WHITE);
					getmSbjElevenMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjEvelenOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjElevenMap().remove("2");
				}
			}
		});
		mCbSbjEvelenOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEvelenOpThree.setTextColor(Color.WHITE);
					getmSbjElevenMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjEvelenOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjElevenMap().remove("3");
				}
			}
		});
		mCbSbjEvelenOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjEvelenOpFour.setTextColor(Color.WHITE);
					getmSbjElevenMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjEvelenOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjElevenMap().remove("4");
				}
			}
		});
		
		//Subject_Twelve_List
		mCbSubjectTwelve.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mSbjTwelveList.add("12");
					disableSubControls(m11Layout, 1);
				}else{
					disableSubControls(m11Layout, 0);
					mSbjTwelveList.remove(0);
				}
			}
		});
		mCbSbjTwelveOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwelveOpOne.setTextColor(Color.WHITE);
					getmSbjTwelveMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjTwelveOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjTwelveMap().remove("1");
				}
			}
		});
		mCbSbjTwelveOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwelveOpTwo.setTextColor(Color.WHITE);
					getmSbjTwelveMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjTwelveOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjTwelveMap().remove("2");
				}
			}
		});
		mCbSbjTwelveOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwelveOpThree.setTextColor(Color.WHITE);
					getmSbjTwelveMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjTwelveOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjTwelveMap().remove("3");
				}
			}
		});
		mCbSbjTwelveOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwelveOpFour.setTextColor(Color.WHITE);
					getmSbjTwelveMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjTwelveOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjTwelveMap().remove("4");
				}
			}
		});
		mCbSbjTwelveOpFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjTwelveOpFive.setTextColor(Color.WHITE);
					getmSbjTwelveMap().put("5", buttonView.getText().toString());
				}else{
					mCbSbjTwelveOpFive.setTextColor(Color.parseColor("#333333"));
					getmSbjTwelveMap().remove("5");
				}
			}
		});
		
		//Subject_Thirteen_List
		mCbSubjectThirteen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					// The thirteenth category has eight option boxes, keys "1" through "8", the
					// largest group on the screen.
					mSbjThirteenList.add("13");
					disableSubControls(m12Layout, 1);
				}else{
					disableSubControls(m12Layout, 0);
					mSbjThirteenList.remove(0);
				}
			}
		});
		mCbSbjThirteenOpOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpOne.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("1", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpOne.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("1");
				}
			}
		});
		mCbSbjThirteenOpTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpTwo.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("2", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpTwo.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("2");
				}
			}
		});
		mCbSbjThirteenOpThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpThree.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("3", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpThree.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("3");
				}
			}
		});
		mCbSbjThirteenOpFour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpFour.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("4", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpFour.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("4");
				}
			}
		});
		mCbSbjThirteenOpFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpFive.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("5", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpFive.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("5");
				}
			}
		});
		mCbSbjThirteenOpSix.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpSix.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("6", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpSix.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("6");
				}
			}
		});
		mCbSbjThirteenOpSeven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpSeven.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("7", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpSeven.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("7");
				}
			}
		});
		mCbSbjThirteenOpEight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					mCbSbjThirteenOpEight.setTextColor(Color.WHITE);
					getmSbjThirteenMap().put("8", buttonView.getText().toString());
				}else{
					mCbSbjThirteenOpEight.setTextColor(Color.parseColor("#333333"));
					getmSbjThirteenMap().remove("8");
				}
			}
		});
		// Runs at the end of loadData, before any tap can reach a category listener, so the static
		// lists exist when those listeners add to them.
		initList();
	}
	
	//将静态方法下集合初始化
	private void initList() {
		// Lists are created only when null, so entries added by an earlier instance of this
		// activity are kept until destroyList resets them to null.
		if (mSbjTwoList==null) {
			mSbjTwoList = new ArrayList<String>();
		}if (mSbjThreeList==null) {
			mSbjThreeList = new ArrayList<String>();
		}if (mSbjFourList==null) {
			mSbjFourList = new ArrayList<String>();
		}if (mSbjFiveList==null) {
			mSbjFiveList = new ArrayList<String>();
		}if (mSbjSixList==null) {
			mSbjSixList = new ArrayList<String>();
		}if (mSbjSevenList==null) {
			mSbjSevenList = new ArrayList<String>();
		}if (mSbjEightList==null) {
			mSbjEightList = new ArrayList<String>();
		}if (mSbjNineList==null) {
			mSbjNineList = new ArrayList<String>();
		}if (mSbjTenList==null) {
			mSbjTenList = new ArrayList<String>();
		}if (mSbjElevenList==null) {
			mSbjElevenList = new ArrayList<String>();
		}if (mSbjTwelveList==null) {
			mSbjTwelveList = new ArrayList<String>();
		}if (mSbjThirteenList==null) {
			mSbjThirteenList = new ArrayList<String>();
		}
	}
	//清空子问项的状态
	private void clearAllState(int type) {
		// Greys out and unchecks every option box first, then unticks the category boxes; since
		// listeners are not yet attached when loadData calls this, none of these changes reach the
		// maps or lists.
		setCheckBoxState(type);
		mCbSubjectTwo.setChecked(false);
		mCbSubjectThree.setChecked(false);
		mCbSubjectFour.setChecked(false);
		mCbSubjectFive.setChecked(false);
		mCbSubjectSix.setChecked(false);
		mCbSubjectSeven.setChecked(false);
		mCbSubjectEight.setChecked(false);
		mCbSubjectNine.setChecked(false);
		mCbSubjectTen.setChecked(false);
		mCbSubjectEvelen.setChecked(false);
		mCbSubjectTwelve.setChecked(false);
		mCbSubjectThirteen.setChecked(false);
		
		// The inner maps are emptied explicitly because no listener ran to remove their keys.
		getmSbjTwoMap().clear();
		getmSbjThreeMap().clear();
		getmSbjFourMap().clear();
		getmSbjFiveMap().clear();
		getmSbjSixMap().clear();
		getmSbjSevenMap().clear();
		getmSbjEightMap().clear();
		getmSbjNineMap().clear();
		getmSbjTenMap().clear();
		getmSbjElevenMap().clear();
		getmSbjTwelveMap().clear();
		getmSbjThirteenMap().clear();
		// Clearing mTempMap also clears the map from getmNowMap, since the two are the same object
		// here.
		mTempMap.clear();
	}
	
	//保持选择状态
	private void NoclearAllState(int type) {
		// A size below one means the category has no stored options; such categories are unticked
		// and their groups set to the given state, while categories with options keep their ticks.
		if (getmSbjTwoMap().size()<1) {
			mCbSubjectTwo.setChecked(false);
			disableSubControls(m1Layout, type);
		}if (getmSbjThreeMap().size()<1) {
			mCbSubjectThree.setChecked(false);
			disableSubControls(m2Layout, type);
		}if (getmSbjFourMap().size()<1) {
			mCbSubjectFour.setChecked(false);
			disableSubControls(m3Layout, type);
		}if (getmSbjFiveMap().size()<1) {
			mCbSubjectFive.setChecked(false);
			disableSubControls(m4Layout, type);
		}if (getmSbjSixMap().size()<1) {
			mCbSubjectSix.setChecked(false);
			disableSubControls(m5Layout, type);
		}if (getmSbjSevenMap().size()<1) {
			mCbSubjectSeven.setChecked(false);
			disableSubControls(m6Layout, type);
		}if (getmSbjEightMap().size()<1) {
			mCbSubjectEight.setChecked(false);
			disableSubControls(m7Layout, type);
		}if (getmSbjNineMap().size()<1) {
			mCbSubjectNine.setChecked(false);
			disableSubControls(m8Layout, type);
		}if (getmSbjTenMap().size()<1) {
			mCbSubjectTen.setChecked(false);
			disableSubControls(m9Layout, type);
		}if (getmSbjElevenMap().size()<1) {
			mCbSubjectEvelen.setChecked(false);
			disableSubControls(m10Layout, type);
		}if (getmSbjTwelveMap().size()<1) {
			mCbSubjectTwelve.setChecked(false);
			disableSubControls(m11Layout, type);
		}if (getmSbjThirteenMap().size()<1) {
			mCbSubjectThirteen.setChecked(false);
			disableSubControls(m12Layout, type);
		}
	}
	/**
	 * Applies the same enabled or disabled state to all twelve option groups.
	 */
	private void setCheckBoxState(int type) {
		disableSubControls(m1Layout,type);
		disableSubControls(m2Layout, type);
		disableSubControls(m3Layout, type);
		disableSubControls(m4Layout, type);
		disableSubControls(m5Layout, type);
		disableSubControls(m6Layout, type);
		disableSubControls(m7Layout, type);
		disableSubControls(m8Layout, type);
		disableSubControls(m9Layout, type);
		disableSubControls(m10Layout, type);
		disableSubControls(m11Layout, type);
		disableSubControls(m12Layout, type);
	}
	/**子布局状态(是否可用)*/
	private void disableSubControls(ViewGroup viewGroup,int type) {
		// type 0 greys out each option box, makes it unclickable and unchecks it; any other value
		// makes it clickable, unchecks it and sets its text to #333333. Both branches uncheck, so
		// a ticked option fires its listener whenever listeners are attached.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View v = viewGroup.getChildAt(i);
			// Only direct CheckBox children are touched; any other view, or a checkbox nested
			// inside a deeper group, keeps its state.
			if (v instanceof CheckBox) {
				if (type==0) {
					((CheckBox)v).setClickable(false);
					((CheckBox)v).setChecked(false);
					((CheckBox) v).setTextColor(Color.parseColor("#808080"));
				}else{
					((CheckBox)v).setClickable(true);
					((CheckBox)v).setChecked(false);
					((CheckBox)v).setTextColor(Color.parseColor("#333333"));
				}
			}
			
		}
	}
	
	/**
	 * Lazy getters: each returns the same inner map on every call and creates an empty one on
	 * first use. That lets onClick and the other checks call isEmpty before any option has been
	 * ticked.
	 */
	public HashMap<String, String> getmSbjTwoMap() {
		if (mSbjTwoMap == null) {
			mSbjTwoMap = new HashMap<String, String>();
		}
		return mSbjTwoMap;
	}

	public HashMap<String, String> getmSbjThreeMap() {
		if (mSbjThreeMap == null) {
			mSbjThreeMap = new HashMap<String, String>();
		}
		return mSbjThreeMap;
	}
	
	public HashMap<String, String> getmSbjFourMap() {
		if (mSbjFourMap == null) {
			mSbjFourMap = new HashMap<String, String>();
		}
		return mSbjFourMap;
	}
	
	public HashMap<String, String> getmSbjFiveMap() {
		if (mSbjFiveMap == null) {
			mSbjFiveMap = new HashMap<String, String>();
		}
		return mSbjFiveMap;
	}
	
	public HashMap<String, String> getmSbjSixMap() {
		if (mSbjSixMap == null) {
			mSbjSixMap = new HashMap<String, String>();
		}
		return mSbjSixMap;
	}
	
	public HashMap<String, String> getmSbjSevenMap() {
		if (mSbjSevenMap == null) {
			mSbjSevenMap = new HashMap<String, String>();
		}
		return mSbjSevenMap;
	}
	
	public HashMap<String, String> getmSbjEightMap() {
		if (mSbjEightMap == null) {
			mSbjEightMap = new HashMap<String, String>();
		}
		return mSbjEightMap;
	}
	
	public HashMap<String, String> getmSbjNineMap() {
		if (mSbjNineMap == null) {
			mSbjNineMap = new HashMap<String, String>();
		}
		return mSbjNineMap;
	}
	
	public HashMap<String, String> getmSbjTenMap() {
		if (mSbjTenMap == null) {
			mSbjTenMap = new HashMap<String, String>();
		}
		return mSbjTenMap;
	}
	
	public HashMap<String, String> getmSbjElevenMap() {
		if (mSbjElevenMap == null) {
			mSbjElevenMap = new HashMap<String, String>();
		}
		return mSbjElevenMap;
	}
	
	public HashMap<String, String> getmSbjTwelveMap() {
		if (mSbjTwelveMap == null) {
			mSbjTwelveMap = new HashMap<String, String>();
		}
		return mSbjTwelveMap;
	}
	
	public HashMap<String, String> getmSbjThirteenMap() {
		if (mSbjThirteenMap == null) {
			mSbjThirteenMap = new HashMap<String, String>();
		}
		return mSbjThirteenMap;
	}
	/**
	 * 已勾选的题目下没有选中任何子项时提示并返回true
	 */
	private boolean checkAnswer() {
		// flag starts true and is set false only when no branch matches, so a true result always
		// comes with one toast.
		boolean flag = true;
		// The category checkbox state decides whether a category counts as ticked.
		if (getmSbjTwoMap().isEmpty()&&mCbSubjectTwo.isChecked()) {
			// The else-if chain stops at the first ticked category with an empty map, in order
			// from subject two to thirteen, so at most one toast is shown per call.
			toast("请将问卷填写完整");
		}
		else if (getmSbjThreeMap().isEmpty()&&mCbSubjectThree.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjFourMap().isEmpty()&&mCbSubjectFour.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjFiveMap().isEmpty()&&mCbSubjectFive.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjSixMap().isEmpty()&&mCbSubjectSix.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjSevenMap().isEmpty()&&mCbSubjectSeven.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjEightMap().isEmpty()&&mCbSubjectEight.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjNineMap().isEmpty()&&mCbSubjectNine.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjTenMap().isEmpty()&&mCbSubjectTen.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjElevenMap().isEmpty()&&mCbSubjectEvelen.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjTwelveMap().isEmpty()&&mCbSubjectTwelve.isChecked()) {
			toast("请将问卷填写完整");
		}
		else if (getmSbjThirteenMap().isEmpty()&&mCbSubjectThirteen.isChecked()) {
			toast("请将问卷填写完整");
		}
		else{
			// Reached when every ticked category has at least one option; unticked categories are
			// not examined, since their maps are emptied when their groups are disabled.
			flag = false;
		}
		return flag;
	}
	/**
	 * 释放静态集合
	 */
	public static void destroyList(){
		// The lists are static and outlive any single activity instance; nulling them here makes
		// the next initList start each one empty.
		mSbjTwoList = null;
		mSbjThreeList = null;
		mSbjFourList = null;
		mSbjFiveList = null;
		mSbjSixList = null;
		mSbjSevenList = null;
		mSbjEightList = null;
		mSbjNineList = null;
		mSbjTenList = null;
		mSbjElevenList = null;
		mSbjTwelveList = null;
		mSbjThirteenList = null;
	}
}
