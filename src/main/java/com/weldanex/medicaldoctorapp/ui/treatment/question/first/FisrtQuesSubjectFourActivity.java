/*
 * Shows a questionnaire page with one "无" box and twelve category boxes, and each category has its
 * own group of option boxes inside a RelativeLayout. onCreate binds the views. loadData then
 * rebuilds the ticks from the map held by the shared question data, and it attaches the change
 * listeners only after that, so restoring fires none of them. From then on the listeners keep one
 * option map per category in step with the ticks: they enable or grey each option group as its
 * category is ticked or unticked, and ticking "无" clears every category. The finish button, the
 * back key and the header back callback copy the non-empty option maps into one map keyed by
 * category name, hand it to the shared question data, set result 1000 and close the screen.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.question.first;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.Logic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 治疗问卷——既往使用降糖药物
 */
public class FisrtQuesSubjectFourActivity extends BaseActivity {

    /**
     * Subject one is the "无" box and subjects two to thirteen are the twelve category boxes. A
     * name with OpY is option Y of that category, and its text is stored under key "Y" in the
     * category's map. Option counts for categories two to thirteen are 2, 4, 3, 5, 3, 2, 2, 4, 1,
     * 4, 5 and 8, which is also how many keys loadData can tick back for each category.
     */
    CheckBox mCbSubjectOne, mCbSubjectTwo, mCbSbjTwoOpOne, mCbSbjTwoOpTwo, mCbSubjectThree, mCbSbjThreeOpOne, mCbSbjThreeOpTwo,
            mCbSbjThreeOpThree, mCbSbjThreeOpFour, mCbSubjectFour, mCbSbjFourOpOne, mCbSbjFourOpTwo, mCbSbjFourOpThree,
            mCbSubjectFive, mCbSbjFiveOpOne, mCbSbjFiveOpTwo, mCbSbjFiveOpThree, mCbSbjFiveOpFour, mCbSbjFiveOpFive,
            mCbSubjectSix, mCbSbjSixOpOne, mCbSbjSixOpTwo, mCbSbjSixOpThree, mCbSubjectSeven, mCbSbjSevenOpOne, mCbSbjSevenOpTwo,
            mCbSubjectEight, mCbSbjEightOpOne, mCbSbjEightOpTwo, mCbSubjectNine, mCbSbjNineOpOne, mCbSbjNineOpTwo, mCbSbjNineOpThree,
            mCbSbjNineOpFour, mCbSubjectTen, mCbSbjTenOpOne, mCbSubjectEvelen, mCbSbjEvelenOpOne, mCbSbjEvelenOpTwo,
            mCbSbjEvelenOpThree, mCbSbjEvelenOpFour, mCbSubjectTwelve, mCbSbjTwelveOpOne, mCbSbjTwelveOpTwo, mCbSbjTwelveOpThree,
            mCbSbjTwelveOpFour, mCbSbjTwelveOpFive, mCbSubjectThirteen, mCbSbjThirteenOpOne, mCbSbjThirteenOpTwo, mCbSbjThirteenOpThree,
            mCbSbjThirteenOpFour, mCbSbjThirteenOpFive, mCbSbjThirteenOpSix, mCbSbjThirteenOpSeven, mCbSbjThirteenOpEight;
    /**
     * Option groups are numbered one below their subjects: m1Layout holds subject two's option
     * boxes and m12Layout holds subject thirteen's. The listeners, loadData and NoclearAllState
     * all pair mNLayout with subject N+1.
     */
    RelativeLayout m1Layout, m2Layout, m3Layout, m4Layout, m5Layout, m6Layout, m7Layout, m8Layout, m9Layout, m10Layout, m11Layout,
            m12Layout;
    /**
     * Per-subject answer maps from option key to the ticked box's label; the "无" map only ever
     * receives key "1". The getters create them on demand, and loadData may replace a field with
     * the inner map of the saved answer, so a category map can start out holding saved entries.
     */
    HashMap<String, String> mSbjOneMap, mSbjTwoMap, mSbjThreeMap, mSbjFourMap, mSbjFiveMap, mSbjSixMap, mSbjSevenMap, mSbjEightMap,
            mSbjNineMap, mSbjTenMap, mSbjElevenMap, mSbjTwelveMap, mSbjThirteenMap;
    /**
     * mMap is the answer exchanged with the shared question data. loadData points mTempMap at the
     * same object, so a clear through one name empties the other. The outer keys are category
     * names, and the same thirteen strings appear in onClick, backSaveAnswer and loadData;
     * changing a name in only one of them breaks the round trip of a saved answer.
     */
    public HashMap<String, HashMap<String, String>> mMap, mTempMap;
    /**
     * These lists are static, so every instance shares them. A category tick appends its subject
     * number as text, for example "2" for subject two, and an untick removes index 0. initList
     * creates them only when null and destroyList nulls them, so entries carry over between
     * instances until destroyList runs.
     */
    static List<String> mSbjTwoList, mSbjThreeList, mSbjFourList, mSbjFiveList, mSbjSixList, mSbjSevenList, mSbjEightList, mSbjNineList,
            mSbjTenList, mSbjElevenList, mSbjTwelveList, mSbjThirteenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches the content view
        // set here.
        setContentView(R.layout.activity_subject_four);
        initHeader();
        initView();
        // loadData runs last because it ticks the boxes bound by initView and then attaches
        // listeners to them; in the other order it would dereference null fields.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is handled; any other id matches no case and does nothing.
        switch (v.getId()) {
        case R.id.btn_treatment_finish:
            // checkAnswer returns true, having already shown its own toast, when a ticked category
            // has no option chosen; the screen then stays open and nothing is saved.
            if (!checkAnswer()) {
                // Second check: when neither "无" nor any category option is stored, there is
                // nothing to save. Example: tapping finish with nothing ticked passes checkAnswer,
                // because no category is ticked, and then stops here with the same incomplete
                // toast.
                if (getmSbjOneMap().isEmpty() && getmSbjTwoMap().isEmpty() && getmSbjThreeMap().isEmpty()
                        && getmSbjFourMap().isEmpty() && getmSbjFiveMap().isEmpty() && getmSbjSixMap().isEmpty()
                        && getmSbjSevenMap().isEmpty() && getmSbjEightMap().isEmpty() && getmSbjNineMap().isEmpty()
                        && getmSbjTenMap().isEmpty() && getmSbjElevenMap().isEmpty() && getmSbjTwelveMap().isEmpty()
                        && getmSbjThirteenMap().isEmpty()) {
                    toast("请将问卷填写完整");
                } else {
                    // Copies only non-empty maps, keyed by the names loadData looks for. Example:
                    // option one of subject two plus options one and three of subject four give
                    // {"双胍类": {"1": label}, "α糖苷酶抑制剂类": {"1": label, "3": label}}.
                    if (!getmSbjOneMap().isEmpty()) {
                        // put stores the inner map itself rather than a copy, so the saved answer
                        // and the category field share one map object.
                        mTempMap.put("无", getmSbjOneMap());
                    }
                    if (!getmSbjTwoMap().isEmpty()) {
                        mTempMap.put("双胍类", getmSbjTwoMap());
                    }
                    if (!getmSbjThreeMap().isEmpty()) {
                        mTempMap.put("DPP-4类", getmSbjThreeMap());
                    }
                    if (!getmSbjFourMap().isEmpty()) {
                        mTempMap.put("α糖苷酶抑制剂类", getmSbjFourMap());
                    }
                    if (!getmSbjFiveMap().isEmpty()) {
                        mTempMap.put("磺脲类", getmSbjFiveMap());
                    }
                    if (!getmSbjSixMap().isEmpty()) {
                        mTempMap.put("格列奈类", getmSbjSixMap());
                    }
                    if (!getmSbjSevenMap().isEmpty()) {
                        mTempMap.put("噻唑烷二酮类", getmSbjSevenMap());
                    }
                    if (!getmSbjEightMap().isEmpty()) {
                        mTempMap.put("GLP-1受体激动剂类", getmSbjEightMap());
                    }
                    if (!getmSbjNineMap().isEmpty()) {
                        mTempMap.put("复方降糖药", getmSbjNineMap());
                    }
                    if (!getmSbjTenMap().isEmpty()) {
                        mTempMap.put("动物胰岛素", getmSbjTenMap());
                    }
                    if (!getmSbjElevenMap().isEmpty()) {
                        mTempMap.put("人胰岛素", getmSbjElevenMap());
                    }
                    if (!getmSbjTwelveMap().isEmpty()) {
                        mTempMap.put("人胰岛素类似物", getmSbjTwelveMap());
                    }
                    if (!getmSbjThirteenMap().isEmpty()) {
                        mTempMap.put("预混胰岛素", getmSbjThirteenMap());
                    }

                    // Reached only after both checks pass, so every ticked category copied above
                    // holds at least one option.
                    toast("填写成功");
                    // mTempMap was emptied either by the clear at the end of loadData or by
                    // clearAllState, and nothing else adds to it before this point, so it now
                    // holds only the entries copied just above.
                    mMap = mTempMap;
                    // setmAlwaysMap is the setter paired with the getmAlwaysMap read at the start
                    // of loadData.
                    Logic.sharedManager().getCreatLogic().getquestionData().setmAlwaysMap(mMap);
                    // Result code 1000 is set on both saving exits, here and in backSaveAnswer,
                    // before finish closes the screen.
                    setResult(1000);
                    finish();
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this method never reports a key as handled. Only the
        // back key has a side effect: it saves through backSaveAnswer, which also finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backSaveAnswer();
        }

        return false;
    }

    @Override
    public void backClickListener() {
        // Overrides a BaseActivity callback and does the same save-and-close as the back key.
        backSaveAnswer();
    }

    /**
     * Repeats the copy-and-store of the finish button without checkAnswer or the all-empty test,
     * so leaving by back saves whatever is filled in and then closes with no branch to stop it. A
     * category ticked without options has an empty map and is left out. When nothing is chosen at
     * all, an empty answer map is handed to setmAlwaysMap.
     */
    private void backSaveAnswer() {
        // Same thirteen names in the same order as in onClick. A new category needs an entry in
        // both lists and a replay block in loadData.
        if (!getmSbjOneMap().isEmpty()) {
            mTempMap.put("无", getmSbjOneMap());
        }
        if (!getmSbjTwoMap().isEmpty()) {
            mTempMap.put("双胍类", getmSbjTwoMap());
        }
        if (!getmSbjThreeMap().isEmpty()) {
            mTempMap.put("DPP-4类", getmSbjThreeMap());
        }
        if (!getmSbjFourMap().isEmpty()) {
            mTempMap.put("α糖苷酶抑制剂类", getmSbjFourMap());
        }
        if (!getmSbjFiveMap().isEmpty()) {
            mTempMap.put("磺脲类", getmSbjFiveMap());
        }
        if (!getmSbjSixMap().isEmpty()) {
            mTempMap.put("格列奈类", getmSbjSixMap());
        }
        if (!getmSbjSevenMap().isEmpty()) {
            mTempMap.put("噻唑烷二酮类", getmSbjSevenMap());
        }
        if (!getmSbjEightMap().isEmpty()) {
            mTempMap.put("GLP-1受体激动剂类", getmSbjEightMap());
        }
        if (!getmSbjNineMap().isEmpty()) {
            mTempMap.put("复方降糖药", getmSbjNineMap());
        }
        if (!getmSbjTenMap().isEmpty()) {
            mTempMap.put("动物胰岛素", getmSbjTenMap());
        }
        if (!getmSbjElevenMap().isEmpty()) {
            mTempMap.put("人胰岛素", getmSbjElevenMap());
        }
        if (!getmSbjTwelveMap().isEmpty()) {
            mTempMap.put("人胰岛素类似物", getmSbjTwelveMap());
        }
        if (!getmSbjThirteenMap().isEmpty()) {
            mTempMap.put("预混胰岛素", getmSbjThirteenMap());
        }

        mMap = mTempMap;
        Logic.sharedManager().getCreatLogic().getquestionData().setmAlwaysMap(mMap);
        // The caller sees the same result code whether the user tapped finish or backed out.
        setResult(1000);
        finish();
    }

    @Override
    public void initView() {
        setHeanderTitle("既往使用降糖药物");

        // The "无" box has no option group, which is why none of m1Layout to m12Layout belongs to
        // it.
        mCbSubjectOne = (CheckBox) findViewById(R.id.subject_one);

        // Each category box is bound together with its option boxes. The ids follow subject_X and
        // subject_X_option_Y, and Y matches the key that the box's listener writes.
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

        // Subject ten binds a single option box, the smallest group in the page.
        mCbSubjectTen = (CheckBox) findViewById(R.id.subject_ten);
        mCbSbjTenOpOne = (CheckBox) findViewById(R.id.subject_ten_option_one);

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

        // Subject thirteen binds eight option boxes, the largest group, whose listeners write keys
        // "1" to "8".
        mCbSubjectThirteen = (CheckBox) findViewById(R.id.subject_thirteen);
        mCbSbjThirteenOpOne = (CheckBox) findViewById(R.id.subject_thirteen_option_one);
        mCbSbjThirteenOpTwo = (CheckBox) findViewById(R.id.subject_thirteen_option_two);
        mCbSbjThirteenOpThree = (CheckBox) findViewById(R.id.subject_thirteen_option_three);
        mCbSbjThirteenOpFour = (CheckBox) findViewById(R.id.subject_thirteen_option_four);
        mCbSbjThirteenOpFive = (CheckBox) findViewById(R.id.subject_thirteen_option_five);
        mCbSbjThirteenOpSix = (CheckBox) findViewById(R.id.subject_thirteen_option_six);
        mCbSbjThirteenOpSeven = (CheckBox) findViewById(R.id.subject_thirteen_option_seven);
        mCbSbjThirteenOpEight = (CheckBox) findViewById(R.id.subject_thirteen_option_eight);

        // m1Layout is looked up by the id of subject two's group and m12Layout by subject
        // thirteen's; every pair below keeps that offset of one.
        m1Layout = (RelativeLayout) findViewById(R.id.two_inside_two_layout);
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

    @Override
    public void loadData() {
        // Reads the saved answer; a null here would fail at the size() call below. mTempMap then
        // points at the same object, so the clear after the replay also empties mMap.
        mMap = Logic.sharedManager().getCreatLogic().getquestionData().getmAlwaysMap();
        mTempMap = mMap;
        // A saved answer is replayed key by key before any listener is attached, so the setChecked
        // calls in the loop only change the boxes and every map entry has to be set by hand. Keys
        // that match none of the thirteen names tick nothing, and the clear after the loop drops
        // them, so they are not saved again.
        if (mTempMap.size() > 0) {
            for (String alwayskey : mTempMap.keySet()) {
                // For the "无" entry, clearAllState(0) greys every option group, unticks the
                // categories and empties their maps. The "1" entry is then written directly,
                // because the "无" listener does not exist yet to do it.
                if (alwayskey.equals("无")) {
                    mSbjOneMap = mTempMap.get(alwayskey);
                    clearAllState(0);
                    getmSbjOneMap().put("1", "无");
                    mCbSubjectOne.setChecked(true);
                    // White text marks a ticked box throughout this class; #333333 marks an
                    // enabled unticked box and #808080 a greyed one.
                    mCbSubjectOne.setTextColor(Color.parseColor("#ffffff"));
                }
                // Every category uses this pattern. The option group is enabled first, because
                // disableSubControls also unchecks its boxes and would undo any ticks made before
                // it. Then "无" is unticked, the category is ticked, and the stored inner map is
                // adopted as the category's map.
                if (alwayskey.equals("双胍类")) {
                    disableSubControls(m1Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectTwo.setChecked(true);
                    mSbjTwoMap = mTempMap.get(alwayskey);
                    // Keys "1" and "2" tick the matching option. Any other key ticks nothing but
                    // stays in the adopted map and is saved again on exit.
                    for (String key : mSbjTwoMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjTwoOpOne.setChecked(true);
                            mCbSbjTwoOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjTwoOpTwo.setChecked(true);
                            mCbSbjTwoOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject three uses group m2Layout and option keys "1" to "4".
                if (alwayskey.equals("DPP-4类")) {
                    disableSubControls(m2Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectThree.setChecked(true);
                    mSbjThreeMap = mTempMap.get(alwayskey);
                    for (String key : mSbjThreeMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjThreeOpOne.setChecked(true);
                            mCbSbjThreeOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjThreeOpTwo.setChecked(true);
                            mCbSbjThreeOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjThreeOpThree.setChecked(true);
                            mCbSbjThreeOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjThreeOpFour.setChecked(true);
                            mCbSbjThreeOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject four uses group m3Layout and option keys "1" to "3".
                if (alwayskey.equals("α糖苷酶抑制剂类")) {
                    disableSubControls(m3Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectFour.setChecked(true);
                    mSbjFourMap = mTempMap.get(alwayskey);
                    for (String key : mSbjFourMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjFourOpOne.setChecked(true);
                            mCbSbjFourOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjFourOpTwo.setChecked(true);
                            mCbSbjFourOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjFourOpThree.setChecked(true);
                            mCbSbjFourOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject five uses group m4Layout and option keys "1" to "5".
                if (alwayskey.equals("磺脲类")) {
                    disableSubControls(m4Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectFive.setChecked(true);
                    mSbjFiveMap = mTempMap.get(alwayskey);
                    for (String key : mSbjFiveMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjFiveOpOne.setChecked(true);
                            mCbSbjFiveOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjFiveOpTwo.setChecked(true);
                            mCbSbjFiveOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjFiveOpThree.setChecked(true);
                            mCbSbjFiveOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjFiveOpFour.setChecked(true);
                            mCbSbjFiveOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("5")) {
                            mCbSbjFiveOpFive.setChecked(true);
                            mCbSbjFiveOpFive.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject six uses group m5Layout and option keys "1" to "3".
                if (alwayskey.equals("格列奈类")) {
                    disableSubControls(m5Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectSix.setChecked(true);
                    mSbjSixMap = mTempMap.get(alwayskey);
                    for (String key : mSbjSixMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjSixOpOne.setChecked(true);
                            mCbSbjSixOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjSixOpTwo.setChecked(true);
                            mCbSbjSixOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjSixOpThree.setChecked(true);
                            mCbSbjSixOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject seven uses group m6Layout and option keys "1" and "2".
                if (alwayskey.equals("噻唑烷二酮类")) {
                    disableSubControls(m6Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectSeven.setChecked(true);
                    mSbjSevenMap = mTempMap.get(alwayskey);
                    for (String key : mSbjSevenMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjSevenOpOne.setChecked(true);
                            mCbSbjSevenOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjSevenOpTwo.setChecked(true);
                            mCbSbjSevenOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject eight uses group m7Layout and option keys "1" and "2".
                if (alwayskey.equals("GLP-1受体激动剂类")) {
                    disableSubControls(m7Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectEight.setChecked(true);
                    mSbjEightMap = mTempMap.get(alwayskey);
                    for (String key : mSbjEightMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjEightOpOne.setChecked(true);
                            mCbSbjEightOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjEightOpTwo.setChecked(true);
                            mCbSbjEightOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject nine uses group m8Layout and option keys "1" to "4".
                if (alwayskey.equals("复方降糖药")) {
                    disableSubControls(m8Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectNine.setChecked(true);
                    mSbjNineMap = mTempMap.get(alwayskey);
                    for (String key : mSbjNineMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjNineOpOne.setChecked(true);
                            mCbSbjNineOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjNineOpTwo.setChecked(true);
                            mCbSbjNineOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjNineOpThree.setChecked(true);
                            mCbSbjNineOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjNineOpFour.setChecked(true);
                            mCbSbjNineOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject ten has a single option, so only key "1" ticks a box in m9Layout.
                if (alwayskey.equals("动物胰岛素")) {
                    disableSubControls(m9Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectTen.setChecked(true);
                    mSbjTenMap = mTempMap.get(alwayskey);
                    for (String s : mSbjTenMap.keySet()) {
                        if (s.equals("1")) {
                            mCbSbjTenOpOne.setChecked(true);
                            mCbSbjTenOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject eleven is ticked through mCbSubjectEvelen and fills mSbjElevenMap; it
                // uses group m10Layout and keys "1" to "4".
                if (alwayskey.equals("人胰岛素")) {
                    disableSubControls(m10Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectEvelen.setChecked(true);
                    mSbjElevenMap = mTempMap.get(alwayskey);
                    for (String key : mSbjElevenMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjEvelenOpOne.setChecked(true);
                            mCbSbjEvelenOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjEvelenOpTwo.setChecked(true);
                            mCbSbjEvelenOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjEvelenOpThree.setChecked(true);
                            mCbSbjEvelenOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjEvelenOpFour.setChecked(true);
                            mCbSbjEvelenOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject twelve uses group m11Layout and option keys "1" to "5".
                if (alwayskey.equals("人胰岛素类似物")) {
                    disableSubControls(m11Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectTwelve.setChecked(true);
                    mSbjTwelveMap = mTempMap.get(alwayskey);
                    for (String key : mSbjTwelveMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjTwelveOpOne.setChecked(true);
                            mCbSbjTwelveOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjTwelveOpTwo.setChecked(true);
                            mCbSbjTwelveOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjTwelveOpThree.setChecked(true);
                            mCbSbjTwelveOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjTwelveOpFour.setChecked(true);
                            mCbSbjTwelveOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("5")) {
                            mCbSbjTwelveOpFive.setChecked(true);
                            mCbSbjTwelveOpFive.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
                // Subject thirteen uses group m12Layout and the largest key set, "1" to "8".
                if (alwayskey.equals("预混胰岛素")) {
                    disableSubControls(m12Layout, 1);
                    mCbSubjectOne.setChecked(false);
                    mCbSubjectThirteen.setChecked(true);
                    mSbjThirteenMap = mTempMap.get(alwayskey);
                    for (String key : mSbjThirteenMap.keySet()) {
                        if (key.equals("1")) {
                            mCbSbjThirteenOpOne.setChecked(true);
                            mCbSbjThirteenOpOne.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("2")) {
                            mCbSbjThirteenOpTwo.setChecked(true);
                            mCbSbjThirteenOpTwo.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("3")) {
                            mCbSbjThirteenOpThree.setChecked(true);
                            mCbSbjThirteenOpThree.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("4")) {
                            mCbSbjThirteenOpFour.setChecked(true);
                            mCbSbjThirteenOpFour.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("5")) {
                            mCbSbjThirteenOpFive.setChecked(true);
                            mCbSbjThirteenOpFive.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("6")) {
                            mCbSbjThirteenOpSix.setChecked(true);
                            mCbSbjThirteenOpSix.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("7")) {
                            mCbSbjThirteenOpSeven.setChecked(true);
                            mCbSbjThirteenOpSeven.setTextColor(Color.parseColor("#ffffff"));
                        }
                        if (key.equals("8")) {
                            mCbSbjThirteenOpEight.setChecked(true);
                            mCbSbjThirteenOpEight.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
            // After the replay, each category whose map is still empty is unticked and its group
            // greyed. Example: a saved answer holding only "双胍类" with key "1" leaves subject two
            // ticked with option one, and subjects three to thirteen greyed and unclickable.
            NoclearAllState(0);
            // Drops only the outer entries. The inner maps live on in the category fields, and
            // onClick or backSaveAnswer rebuild the outer map from them before saving.
            mTempMap.clear();
        } else {
            // With no saved answer, every option group starts greyed and unclickable, so an option
            // can be reached only after ticking its category.
            clearAllState(0);
        }
        // From here on the listeners react to every state change, whether it comes from a tap or
        // from code. CompoundButton calls them only when the checked state actually changes, so
        // unchecking a box that is already unticked does nothing.
        mCbSubjectOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    // clearAllState unticks each ticked category, which fires that category's
                    // listener and greys its group. The "无" map itself is not cleared there, so
                    // the entry added next is the only answer left.
                    clearAllState(0);
                    getmSbjOneMap().put("1", "无");
                } else {
                    // Runs when the user unticks "无" and also when a category listener unticks it,
                    // so ticking a category removes a previously ticked "无" answer.
                    getmSbjOneMap().remove("1");
                }
            }
        });
        // Subject two's box controls m1Layout and appends to mSbjTwoList.
        mCbSubjectTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                // The static list records that this category was ticked.
                // Option boxes are enabled (type 1), which also unchecks them. "无" is unticked,
                // which fires its listener and removes its entry.
                if (isCheck) {
                    mSbjTwoList.add("2");
                    disableSubControls(m1Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    // Unticking greys the group. Unchecking its ticked options fires their
                    // listeners, which remove those keys, so the category is left with an empty
                    // map that the save paths skip.
                    disableSubControls(m1Layout, 0);
                    mSbjTwoList.remove(0);
                }
            }
        });
        // Every option box uses this pattern: ticking whitens the text and stores the box's label
        // under a fixed key, and unticking restores #333333 and removes that key. Because each box
        // has its own fixed key, the map holds at most one entry per option.
        mCbSbjTwoOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwoOpOne.setTextColor(Color.WHITE);
                    // The stored value is the displayed label, so the saved answer carries the box
                    // text rather than a position number.
                    getmSbjTwoMap().put("1", cbButton.getText().toString());
                } else {
                    // This branch also runs when disableSubControls unchecks the box. For type 0
                    // that method sets grey right afterwards, replacing this colour.
                    mCbSbjTwoOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwoMap().remove("1");
                }
            }
        });
        // Option two of subject two stores key "2". With both options ticked, the map is {"1":
        // first label, "2": second label} and is saved under "双胍类".
        mCbSbjTwoOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwoOpTwo.setTextColor(Color.WHITE);
                    getmSbjTwoMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjTwoOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwoMap().remove("2");
                }
            }
        });

        mCbSubjectThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                // Subject three follows subject two: "3" is appended to its list, m2Layout is
                // enabled and its boxes unchecked, and "无" is unticked.
                if (isCheck) {
                    mSbjThreeList.add("3");
                    disableSubControls(m2Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    // Unticking subject three greys m2Layout, and unchecking its ticked options
                    // empties getmSbjThreeMap through their listeners.
                    disableSubControls(m2Layout, 0);
                    mSbjThreeList.remove(0);
                }
            }
        });
        // Option one of subject three writes key "1" into getmSbjThreeMap, the same key loadData
        // ticks back on restore.
        mCbSbjThreeOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThreeOpOne.setTextColor(Color.WHITE);
                    getmSbjThreeMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjThreeOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjThreeMap().remove("1");
                }
            }
        });
        // Option two of subject three can be tapped only while its group is enabled, that is after
        // subject three has been ticked or restored.
        mCbSbjThreeOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThreeOpTwo.setTextColor(Color.WHITE);
                    getmSbjThreeMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjThreeOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjThreeMap().remove("2");
                }
            }
        });
        // Key "3" of subject three; unticking subject three later unchecks this box and so removes
        // the key again.
        mCbSbjThreeOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThreeOpThree.setTextColor(Color.WHITE);
                    getmSbjThreeMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjThreeOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjThreeMap().remove("3");
                }
            }
        });
        mCbSbjThreeOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThreeOpFour.setTextColor(Color.WHITE);
                    // Key "4" is the highest key subject three uses; loadData ticks no box for any
                    // higher key.
                    getmSbjThreeMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjThreeOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjThreeMap().remove("4");
                }
            }
        });

        // Subject four appends "4" to its list and switches group m3Layout.
        mCbSubjectFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjFourList.add("4");
                    disableSubControls(m3Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m3Layout, 0);
                    // Example: subject four is ticked with options one and three, then unticked.
                    // Both boxes are unchecked, their listeners remove keys "1" and "3", and the
                    // map ends empty, so nothing is saved under subject four's name.
                    mSbjFourList.remove(0);
                }
            }
        });
        // Subject four's first option writes key "1" into getmSbjFourMap, which is saved under
        // "α糖苷酶抑制剂类".
        mCbSbjFourOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFourOpOne.setTextColor(Color.WHITE);
                    getmSbjFourMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjFourOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjFourMap().remove("1");
                }
            }
        });
        // Key "2"; one ticked option is enough for subject four to pass checkAnswer.
        mCbSbjFourOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFourOpTwo.setTextColor(Color.WHITE);
                    getmSbjFourMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjFourOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjFourMap().remove("2");
                }
            }
        });
        // Key "3" is the last of subject four's three options.
        mCbSbjFourOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFourOpThree.setTextColor(Color.WHITE);
                    getmSbjFourMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjFourOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjFourMap().remove("3");
                }
            }
        });

        // Subject five appends "5" to its list and switches group m4Layout with its five options.
        mCbSubjectFive.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjFiveList.add("5");
                    disableSubControls(m4Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m4Layout, 0);
                    mSbjFiveList.remove(0);
                }
            }
        });
        // Subject five's options fill getmSbjFiveMap under keys "1" to "5"; the map is saved under
        // "磺脲类".
        mCbSbjFiveOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFiveOpOne.setTextColor(Color.WHITE);
                    getmSbjFiveMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjFiveOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjFiveMap().remove("1");
                }
            }
        });
        mCbSbjFiveOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFiveOpTwo.setTextColor(Color.WHITE);
                    getmSbjFiveMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjFiveOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjFiveMap().remove("2");
                }
            }
        });
        mCbSbjFiveOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFiveOpThree.setTextColor(Color.WHITE);
                    getmSbjFiveMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjFiveOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjFiveMap().remove("3");
                }
            }
        });
        mCbSbjFiveOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFiveOpFour.setTextColor(Color.WHITE);
                    getmSbjFiveMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjFiveOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjFiveMap().remove("4");
                }
            }
        });
        mCbSbjFiveOpFive.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjFiveOpFive.setTextColor(Color.WHITE);
                    // Key "5" is the last of subject five's options and the highest key loadData
                    // restores for it.
                    getmSbjFiveMap().put("5", cbButton.getText().toString());
                } else {
                    mCbSbjFiveOpFive.setTextColor(Color.parseColor("#333333"));
                    getmSbjFiveMap().remove("5");
                }
            }
        });

        // Subject six appends "6" to its list and switches group m5Layout.
        mCbSubjectSix.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjSixList.add("6");
                    disableSubControls(m5Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m5Layout, 0);
                    mSbjSixList.remove(0);
                }
            }
        });
        // Subject six's options fill getmSbjSixMap, which is saved under "格列奈类".
        mCbSbjSixOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjSixOpOne.setTextColor(Color.WHITE);
                    getmSbjSixMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjSixOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjSixMap().remove("1");
                }
            }
        });
        mCbSbjSixOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjSixOpTwo.setTextColor(Color.WHITE);
                    getmSbjSixMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjSixOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjSixMap().remove("2");
                }
            }
        });
        mCbSbjSixOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjSixOpThree.setTextColor(Color.WHITE);
                    // Key "3" is the last of subject six's three options.
                    getmSbjSixMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjSixOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjSixMap().remove("3");
                }
            }
        });

        // Subject seven appends "7" to its list and switches group m6Layout with its two options.
        mCbSubjectSeven.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjSevenList.add("7");
                    disableSubControls(m6Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m6Layout, 0);
                    mSbjSevenList.remove(0);
                }
            }
        });
        // Subject seven's options fill getmSbjSevenMap, which is saved under "噻唑烷二酮类".
        mCbSbjSevenOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjSevenOpOne.setTextColor(Color.WHITE);
                    getmSbjSevenMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjSevenOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjSevenMap().remove("1");
                }
            }
        });
        mCbSbjSevenOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjSevenOpTwo.setTextColor(Color.WHITE);
                    getmSbjSevenMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjSevenOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjSevenMap().remove("2");
                }
            }
        });

        // Subject eight appends "8" to its list and switches group m7Layout with its two options.
        mCbSubjectEight.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjEightList.add("8");
                    disableSubControls(m7Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m7Layout, 0);
                    mSbjEightList.remove(0);
                }
            }
        });
        // Subject eight's options fill getmSbjEightMap, which is saved under "GLP-1受体激动剂类".
        mCbSbjEightOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEightOpOne.setTextColor(Color.WHITE);
                    getmSbjEightMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjEightOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjEightMap().remove("1");
                }
            }
        });
        mCbSbjEightOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEightOpTwo.setTextColor(Color.WHITE);
                    getmSbjEightMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjEightOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjEightMap().remove("2");
                }
            }
        });

        // Subject nine appends "9" to its list and switches group m8Layout with its four options.
        mCbSubjectNine.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjNineList.add("9");
                    disableSubControls(m8Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m8Layout, 0);
                    mSbjNineList.remove(0);
                }
            }
        });
        // Subject nine's options fill getmSbjNineMap, which is saved under "复方降糖药".
        mCbSbjNineOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjNineOpOne.setTextColor(Color.WHITE);
                    getmSbjNineMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjNineOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjNineMap().remove("1");
                }
            }
        });
        mCbSbjNineOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjNineOpTwo.setTextColor(Color.WHITE);
                    getmSbjNineMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjNineOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjNineMap().remove("2");
                }
            }
        });
        mCbSbjNineOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjNineOpThree.setTextColor(Color.WHITE);
                    getmSbjNineMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjNineOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjNineMap().remove("3");
                }
            }
        });
        mCbSbjNineOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjNineOpFour.setTextColor(Color.WHITE);
                    getmSbjNineMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjNineOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjNineMap().remove("4");
                }
            }
        });

        // Subject ten appends "10" to its list and switches group m9Layout with its single option.
        mCbSubjectTen.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjTenList.add("10");
                    disableSubControls(m9Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m9Layout, 0);
                    mSbjTenList.remove(0);
                }
            }
        });
        mCbSbjTenOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTenOpOne.setTextColor(Color.WHITE);
                    // Key "1" is the only entry a tap can put in subject ten's map, so ticking
                    // subject ten without this option fails checkAnswer.
                    getmSbjTenMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjTenOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjTenMap().remove("1");
                }
            }
        });

        // Subject eleven's box is mCbSubjectEvelen but its answers go to getmSbjElevenMap. It
        // appends "11" to its list and switches group m10Layout.
        mCbSubjectEvelen.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjElevenList.add("11");
                    disableSubControls(m10Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m10Layout, 0);
                    mSbjElevenList.remove(0);
                }
            }
        });
        // Subject eleven's options are the mCbSbjEvelenOp boxes and write into getmSbjElevenMap,
        // which is saved under "人胰岛素".
        mCbSbjEvelenOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEvelenOpOne.setTextColor(Color.WHITE);
                    getmSbjElevenMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjEvelenOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjElevenMap().remove("1");
                }
            }
        });
        mCbSbjEvelenOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEvelenOpTwo.setTextColor(Color.WHITE);
                    getmSbjElevenMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjEvelenOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjElevenMap().remove("2");
                }
            }
        });
        mCbSbjEvelenOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEvelenOpThree.setTextColor(Color.WHITE);
                    getmSbjElevenMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjEvelenOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjElevenMap().remove("3");
                }
            }
        });
        mCbSbjEvelenOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjEvelenOpFour.setTextColor(Color.WHITE);
                    getmSbjElevenMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjEvelenOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjElevenMap().remove("4");
                }
            }
        });

        // Subject twelve appends "12" to its list and switches group m11Layout with its five
        // options.
        mCbSubjectTwelve.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjTwelveList.add("12");
                    disableSubControls(m11Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m11Layout, 0);
                    mSbjTwelveList.remove(0);
                }
            }
        });
        // Subject twelve's options fill getmSbjTwelveMap, which is saved under "人胰岛素类似物".
        mCbSbjTwelveOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwelveOpOne.setTextColor(Color.WHITE);
                    getmSbjTwelveMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjTwelveOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwelveMap().remove("1");
                }
            }
        });
        mCbSbjTwelveOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwelveOpTwo.setTextColor(Color.WHITE);
                    getmSbjTwelveMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjTwelveOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwelveMap().remove("2");
                }
            }
        });
        mCbSbjTwelveOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwelveOpThree.setTextColor(Color.WHITE);
                    getmSbjTwelveMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjTwelveOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwelveMap().remove("3");
                }
            }
        });
        mCbSbjTwelveOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwelveOpFour.setTextColor(Color.WHITE);
                    getmSbjTwelveMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjTwelveOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwelveMap().remove("4");
                }
            }
        });
        mCbSbjTwelveOpFive.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjTwelveOpFive.setTextColor(Color.WHITE);
                    getmSbjTwelveMap().put("5", cbButton.getText().toString());
                } else {
                    mCbSbjTwelveOpFive.setTextColor(Color.parseColor("#333333"));
                    getmSbjTwelveMap().remove("5");
                }
            }
        });

        // Subject thirteen appends "13" to its list and switches group m12Layout with its eight
        // options.
        mCbSubjectThirteen.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mSbjThirteenList.add("13");
                    disableSubControls(m12Layout, 1);
                    mCbSubjectOne.setChecked(false);
                } else {
                    disableSubControls(m12Layout, 0);
                    mSbjThirteenList.remove(0);
                }
            }
        });
        // Subject thirteen's options fill getmSbjThirteenMap, which is saved under "预混胰岛素".
        mCbSbjThirteenOpOne.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpOne.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("1", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpOne.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("1");
                }
            }
        });
        mCbSbjThirteenOpTwo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpTwo.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("2", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpTwo.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("2");
                }
            }
        });
        mCbSbjThirteenOpThree.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpThree.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("3", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpThree.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("3");
                }
            }
        });
        mCbSbjThirteenOpFour.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpFour.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("4", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpFour.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("4");
                }
            }
        });
        mCbSbjThirteenOpFive.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpFive.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("5", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpFive.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("5");
                }
            }
        });
        mCbSbjThirteenOpSix.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpSix.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("6", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpSix.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("6");
                }
            }
        });
        mCbSbjThirteenOpSeven.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpSeven.setTextColor(Color.WHITE);
                    getmSbjThirteenMap().put("7", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpSeven.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("7");
                }
            }
        });
        mCbSbjThirteenOpEight.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton cbButton, boolean isCheck) {
                if (isCheck) {
                    mCbSbjThirteenOpEight.setTextColor(Color.WHITE);
                    // Key "8" is the highest option key in the page and is used only by subject
                    // thirteen.
                    getmSbjThirteenMap().put("8", cbButton.getText().toString());
                } else {
                    mCbSbjThirteenOpEight.setTextColor(Color.parseColor("#333333"));
                    getmSbjThirteenMap().remove("8");
                }
            }
        });
        // initList runs after the listeners are attached but before any tap can reach them, so the
        // category listeners find their lists already created.
        initList();
    }

    /**
     * Creates each static list only when it is null, so an instance opened before destroyList has
     * run reuses the entries left by earlier ones.
     */
    private void initList() {
        if (mSbjTwoList == null) {
            mSbjTwoList = new ArrayList<String>();
        }
        if (mSbjThreeList == null) {
            mSbjThreeList = new ArrayList<String>();
        }
        if (mSbjFourList == null) {
            mSbjFourList = new ArrayList<String>();
        }
        if (mSbjFiveList == null) {
            mSbjFiveList = new ArrayList<String>();
        }
        if (mSbjSixList == null) {
            mSbjSixList = new ArrayList<String>();
        }
        if (mSbjSevenList == null) {
            mSbjSevenList = new ArrayList<String>();
        }
        if (mSbjEightList == null) {
            mSbjEightList = new ArrayList<String>();
        }
        if (mSbjNineList == null) {
            mSbjNineList = new ArrayList<String>();
        }
        if (mSbjTenList == null) {
            mSbjTenList = new ArrayList<String>();
        }
        if (mSbjElevenList == null) {
            mSbjElevenList = new ArrayList<String>();
        }
        if (mSbjTwelveList == null) {
            mSbjTwelveList = new ArrayList<String>();
        }
        if (mSbjThirteenList == null) {
            mSbjThirteenList = new ArrayList<String>();
        }
    }

    /**
     * Resets every category. Option groups are switched by type first, and then each category is
     * unticked, which fires its listener once one is attached. Finally all twelve category maps
     * and mTempMap are emptied; the "无" map is not touched.
     */
    private void clearAllState(int type) {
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
        // The maps are cleared directly because loadData calls this before any listener exists,
        // when unchecking the boxes removes no entries.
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
        // After loadData mTempMap shares its object with mMap, so this empties mMap as well.
        mTempMap.clear();
    }

    /**
     * Unlike clearAllState, this leaves restored categories alone: only a category whose map is
     * empty is unticked and has its group switched by type. loadData calls it with 0 after
     * replaying a saved answer.
     */
    private void NoclearAllState(int type) {
        // size() < 1 is the empty test. One stored option, even under a key with no box, keeps the
        // category ticked.
        if (getmSbjTwoMap().size() < 1) {
            // When called from loadData the listeners do not exist yet, so unticking here fires
            // nothing and leaves the lists untouched.
            mCbSubjectTwo.setChecked(false);
            disableSubControls(m1Layout, type);
        }
        if (getmSbjThreeMap().size() < 1) {
            mCbSubjectThree.setChecked(false);
            disableSubControls(m2Layout, type);
        }
        if (getmSbjFourMap().size() < 1) {
            mCbSubjectFour.setChecked(false);
            disableSubControls(m3Layout, type);
        }
        if (getmSbjFiveMap().size() < 1) {
            mCbSubjectFive.setChecked(false);
            disableSubControls(m4Layout, type);
        }
        if (getmSbjSixMap().size() < 1) {
            mCbSubjectSix.setChecked(false);
            disableSubControls(m5Layout, type);
        }
        if (getmSbjSevenMap().size() < 1) {
            mCbSubjectSeven.setChecked(false);
            disableSubControls(m6Layout, type);
        }
        if (getmSbjEightMap().size() < 1) {
            mCbSubjectEight.setChecked(false);
            disableSubControls(m7Layout, type);
        }
        if (getmSbjNineMap().size() < 1) {
            mCbSubjectNine.setChecked(false);
            disableSubControls(m8Layout, type);
        }
        if (getmSbjTenMap().size() < 1) {
            mCbSubjectTen.setChecked(false);
            disableSubControls(m9Layout, type);
        }
        if (getmSbjElevenMap().size() < 1) {
            mCbSubjectEvelen.setChecked(false);
            disableSubControls(m10Layout, type);
        }
        if (getmSbjTwelveMap().size() < 1) {
            mCbSubjectTwelve.setChecked(false);
            disableSubControls(m11Layout, type);
        }
        if (getmSbjThirteenMap().size() < 1) {
            mCbSubjectThirteen.setChecked(false);
            disableSubControls(m12Layout, type);
        }
    }

    /**
     * Applies one type to all twelve option groups. Type 0 greys and locks them, any other value
     * enables them, and either way every option box is unticked.
     */
    private void setCheckBoxState(int type) {
        disableSubControls(m1Layout, type);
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

    /**
     * Walks only the direct children of the group and skips anything that is not a CheckBox, so an
     * option box wrapped in another layout inside the group would not be switched. Type 0 makes
     * each box unclickable with #808080 text; any other type makes it clickable with #333333 text.
     */
    private void disableSubControls(ViewGroup viewGroup, int type) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if (v instanceof CheckBox) {
                // Both branches uncheck the box before colouring it. With listeners attached, the
                // uncheck removes the option's key and sets #333333, and the setTextColor that
                // follows decides the final colour. setClickable(false) blocks only taps, not
                // setChecked called from code.
                if (type == 0) {
                    ((CheckBox) v).setClickable(false);
                    ((CheckBox) v).setChecked(false);
                    ((CheckBox) v).setTextColor(Color.parseColor("#808080"));
                } else {
                    ((CheckBox) v).setClickable(true);
                    ((CheckBox) v).setChecked(false);
                    ((CheckBox) v).setTextColor(Color.parseColor("#333333"));
                }

            }
        }
    }

    /**
     * Lazily creates the "无" map. Every getter below follows the same pattern, so callers never
     * get null, even before loadData has run.
     */
    public HashMap<String, String> getmSbjOneMap() {
        if (mSbjOneMap == null) {
            mSbjOneMap = new HashMap<String, String>();
        }
        return mSbjOneMap;
    }

    /**
     * May return the inner map adopted from the saved "双胍类" entry rather than a new one.
     */
    public HashMap<String, String> getmSbjTwoMap() {
        if (mSbjTwoMap == null) {
            mSbjTwoMap = new HashMap<String, String>();
        }
        return mSbjTwoMap;
    }

    /**
     * Subject three's map, saved under "DPP-4类" and holding at most keys "1" to "4" from taps.
     */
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

    /**
     * Subject ten's map, which taps can fill only with key "1".
     */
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

    /**
     * Subject thirteen's map, which taps can fill with keys "1" to "8".
     */
    public HashMap<String, String> getmSbjThirteenMap() {
        if (mSbjThirteenMap == null) {
            mSbjThirteenMap = new HashMap<String, String>();
        }
        return mSbjThirteenMap;
    }

    /**
     * Returns true when a category box is ticked but none of its
     * options is stored in the matching map. It shows the "incomplete" toast itself, so callers
     * only branch on the result. The chain stops at the first category that fails, so only one
     * toast is shown.
     */
    private boolean checkAnswer() {//判断是否有已勾选的大项未选择子项
        // Starts as an error and is cleared only when no category fails. Example: subjects two and
        // five are ticked, two with option one and five with none. Subject two passes, three and
        // four are unticked, and subject five fails, so one toast is shown and true is returned.
        // "无" is not tested here; the all-empty check in onClick covers it.
        boolean iserror = true;
        if (getmSbjTwoMap().isEmpty() && mCbSubjectTwo.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjThreeMap().isEmpty() && mCbSubjectThree.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjFourMap().isEmpty() && mCbSubjectFour.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjFiveMap().isEmpty() && mCbSubjectFive.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjSixMap().isEmpty() && mCbSubjectSix.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjSevenMap().isEmpty() && mCbSubjectSeven.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjEightMap().isEmpty() && mCbSubjectEight.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjNineMap().isEmpty() && mCbSubjectNine.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjTenMap().isEmpty() && mCbSubjectTen.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjElevenMap().isEmpty() && mCbSubjectEvelen.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjTwelveMap().isEmpty() && mCbSubjectTwelve.isChecked()) {
            toast("请将问卷填写完整");
        } else if (getmSbjThirteenMap().isEmpty() && mCbSubjectThirteen.isChecked()) {
            toast("请将问卷填写完整");
        } else {
            iserror = false;
        }
        return iserror;
    }

    /**
     * Nulls the static lists so that the next instance starts with empty ones through initList.
     * Until then the lists carry ticks from one instance into the next.
     */
    public static void destroyList() {
        // All twelve lists are nulled, the same twelve that initList recreates when the next
        // instance loads its data.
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
