/*
 * Shows one stored treatment record as a read-only questionnaire screen. onCreate reads the
 * OneRecord passed in the Intent, binds about a hundred views from activity_threatment_detail, and
 * then calls Show, which fills them in. Show first hides whole sections depending on whether the
 * record's first_vistit flag equals "1". It then parses the record's answer JSON and routes each
 * known question key to its text view. The two medication-list keys fill the part-four and
 * part-seven rows, and each of those rows becomes visible only when its drug class appears in the
 * answers.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.logic.look.data.OneRecord;

import java.util.List;
import java.util.Map;

/**
 * The header and title helpers used here come from BaseActivity. All state lives in the public
 * fields below, which are filled in onCreate and read once by Show.
 */
public class ThreatmentDetailActivity extends BaseActivity {

    /**
     * Section containers. Show hides some of them with GONE based on the visit flag. Parts two and
     * seven have no container field, so this code never hides them.
     */
    public RelativeLayout show_part_one_layout, show_part_three_layout,
	    show_part_four_layout, show_part_five_layout, show_part_six_layout;
    /**
     * Question rows of part one. Show only changes the visibility of rows two, four and five, and
     * only when their keys are present. The other rows keep whatever visibility the layout gives
     * them.
     */
    public LinearLayout show_part_one_ques_one, show_part_one_ques_two,
	    show_part_one_ques_three, show_part_one_ques_four,
	    show_part_one_ques_five, show_part_one_ques_six,
	    show_part_one_ques_seven, show_part_one_ques_eight;

    /**
     * Question rows of part two. Rows four to nine are switched to VISIBLE when their key is
     * found. Rows one to three are never touched.
     */
    public LinearLayout show_part_two_ques_one, show_part_two_ques_two,
	    show_part_two_ques_three, show_part_two_ques_four,
	    show_part_two_ques_five, show_part_two_ques_six,
	    show_part_two_ques_seven, show_part_two_ques_eight,
	    show_part_two_ques_nine;

    /**
     * One row per drug class for the 既往使用降糖药物 list, in the fixed order Show matches them. A row
     * becomes VISIBLE only when its class name appears as a key in that list.
     */
    public LinearLayout show_part_four_ques_one, show_part_four_ques_two,
	    show_part_four_ques_three, show_part_four_ques_four,
	    show_part_four_ques_five, show_part_four_ques_six,
	    show_part_four_ques_seven, show_part_four_ques_eight,
	    show_part_four_ques_nine, show_part_four_ques_ten,
	    show_part_four_ques_eleven, show_part_four_ques_twelve,
	    show_part_four_ques_thirteen;

    /**
     * Same thirteen drug-class rows as part four, but filled from the 本次处方降糖药物 list.
     */
    public LinearLayout show_part_seven_ques_one, show_part_seven_ques_two,
	    show_part_seven_ques_three, show_part_seven_ques_four,
	    show_part_seven_ques_five, show_part_seven_ques_six,
	    show_part_seven_ques_seven, show_part_seven_ques_eight,
	    show_part_seven_ques_nine, show_part_seven_ques_ten,
	    show_part_seven_ques_eleven, show_part_seven_ques_twelve,
	    show_part_seven_ques_thirteen;

    /**
     * Answer text views, named show_<part>_<question>. show_two_four_one and show_two_four_two
     * hold the two elements of the 血压 answer. Parts three, five, six, eight, nine and ten each
     * have a single view.
     */
    public TextView show_one_one, show_one_two, show_one_three,
	    show_one_four, show_one_five, show_one_six, show_one_seven,
	    show_one_eight, show_two_one, show_two_two, show_two_three,
	    show_two_four_one, show_two_four_two, show_two_five, show_two_six,
	    show_two_seven, show_two_eight, show_two_nine, show_three_one,
	    show_four_one, show_four_two, show_four_three, show_four_four,
	    show_four_five, show_four_six, show_four_seven, show_four_eight,
	    show_four_nine, show_four_ten, show_four_eleven, show_four_twelve,
	    show_four_thirteen, show_five_one, show_six_one, show_seven_one,
	    show_seven_two, show_seven_three, show_seven_four, show_seven_five,
	    show_seven_six, show_seven_seven, show_seven_eight, show_seven_nine,
	    show_seven_ten, show_seven_eleven, show_seven_twelve,
	    show_seven_thirteen, show_eight_one, show_nine_one, show_ten_one;

    /**
     * Record received through the Intent extra "oneRecord". Show reads its first_vistit and answer
     * fields, and initView reads its time field.
     */
    public OneRecord mOneRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_threatment_detail);
	// The order matters here. initView sets mOneRecord, and loadData binds the views. Show
	// dereferences both, so calling it earlier would throw a NullPointerException.
	initHeader();
	initView();
	loadData();
	Show();
    }

    /**
     * The body is empty, so any click routed here does nothing; the screen only displays data.
     */
    @Override
    public void onClick(View arg0) {

    }

    @Override
    public void initView() {
	// The cast requires the extra to be a OneRecord. If the extra is absent, mOneRecord is null
	// and the next line throws.
	mOneRecord = (OneRecord) getIntent().getSerializableExtra("oneRecord");
	// The title uses the first ten characters of time, so a value such as "YYYY-MM-DD hh:mm"
	// yields "YYYY-MM-DD". A time shorter than ten characters makes substring throw
	// StringIndexOutOfBoundsException.
	setHeanderTitle("就诊于" + mOneRecord.time.substring(0, 10));

    }

    @Override
    public void loadData() {
	// findViewById returns null for an id not in the inflated layout. Every id here must therefore
	// exist in activity_threatment_detail, or Show fails when it touches that field.
	show_part_one_layout = (RelativeLayout) findViewById(R.id.show_part_one_layout);
	show_part_one_ques_one = (LinearLayout) findViewById(R.id.show_part_one_ques_one);
	show_part_one_ques_two = (LinearLayout) findViewById(R.id.show_part_one_ques_two);
	show_part_one_ques_three = (LinearLayout) findViewById(R.id.show_part_one_ques_three);
	show_part_one_ques_four = (LinearLayout) findViewById(R.id.show_part_one_ques_four);
	show_part_one_ques_five = (LinearLayout) findViewById(R.id.show_part_one_ques_five);
	show_part_one_ques_six = (LinearLayout) findViewById(R.id.show_part_one_ques_six);
	show_part_one_ques_seven = (LinearLayout) findViewById(R.id.show_part_one_ques_seven);
	show_part_one_ques_eight = (LinearLayout) findViewById(R.id.show_part_one_ques_eight);

	show_one_one = (TextView) findViewById(R.id.show_one_one);
	show_one_two = (TextView) findViewById(R.id.show_one_two);
	show_one_three = (TextView) findViewById(R.id.show_one_three);
	show_one_four = (TextView) findViewById(R.id.show_one_four);
	show_one_five = (TextView) findViewById(R.id.show_one_five);
	show_one_six = (TextView) findViewById(R.id.show_one_six);
	show_one_seven = (TextView) findViewById(R.id.show_one_seven);
	show_one_eight = (TextView) findViewById(R.id.show_one_eight);

	show_part_two_ques_one = (LinearLayout) findViewById(R.id.show_part_two_ques_one);
	show_part_two_ques_two = (LinearLayout) findViewById(R.id.show_part_two_ques_two);
	show_part_two_ques_three = (LinearLayout) findViewById(R.id.show_part_two_ques_three);
	show_part_two_ques_four = (LinearLayout) findViewById(R.id.show_part_two_ques_four);
	show_part_two_ques_five = (LinearLayout) findViewById(R.id.show_part_two_ques_five);
	show_part_two_ques_six = (LinearLayout) findViewById(R.id.show_part_two_ques_six);
	show_part_two_ques_seven = (LinearLayout) findViewById(R.id.show_part_two_ques_seven);
	show_part_two_ques_eight = (LinearLayout) findViewById(R.id.show_part_two_ques_eight);
	show_part_two_ques_nine = (LinearLayout) findViewById(R.id.show_part_two_ques_nine);

	show_two_one = (TextView) findViewById(R.id.show_two_one);
	show_two_two = (TextView) findViewById(R.id.show_two_two);
	show_two_three = (TextView) findViewById(R.id.show_two_three);
	show_two_four_one = (TextView) findViewById(R.id.show_two_four_one);
	show_two_four_two = (TextView) findViewById(R.id.show_two_four_two);
	show_two_five = (TextView) findViewById(R.id.show_two_five);
	show_two_six = (TextView) findViewById(R.id.show_two_six);
	show_two_seven = (TextView) findViewById(R.id.show_two_seven);
	show_two_eight = (TextView) findViewById(R.id.show_two_eight);
	show_two_nine = (TextView) findViewById(R.id.show_two_nine);

	// Part three has a single answer view inside a container that non-first visits hide.
	show_part_three_layout = (RelativeLayout) findViewById(R.id.show_part_three_layout);
	show_three_one = (TextView) findViewById(R.id.show_three_one);

	show_part_four_layout = (RelativeLayout) findViewById(R.id.show_part_four_layout);

	show_part_four_ques_one = (LinearLayout) findViewById(R.id.show_part_four_ques_one);
	show_part_four_ques_two = (LinearLayout) findViewById(R.id.show_part_four_ques_two);
	show_part_four_ques_three = (LinearLayout) findViewById(R.id.show_part_four_ques_three);
	show_part_four_ques_four = (LinearLayout) findViewById(R.id.show_part_four_ques_four);
	show_part_four_ques_five = (LinearLayout) findViewById(R.id.show_part_four_ques_five);
	show_part_four_ques_six = (LinearLayout) findViewById(R.id.show_part_four_ques_six);
	show_part_four_ques_seven = (LinearLayout) findViewById(R.id.show_part_four_ques_seven);
	show_part_four_ques_eight = (LinearLayout) findViewById(R.id.show_part_four_ques_eight);
	show_part_four_ques_nine = (LinearLayout) findViewById(R.id.show_part_four_ques_nine);
	show_part_four_ques_ten = (LinearLayout) findViewById(R.id.show_part_four_ques_ten);
	show_part_four_ques_eleven = (LinearLayout) findViewById(R.id.show_part_four_ques_eleven);
	show_part_four_ques_twelve = (LinearLayout) findViewById(R.id.show_part_four_ques_twelve);
	show_part_four_ques_thirteen = (LinearLayout) findViewById(R.id.show_part_four_ques_thirteen);

	show_four_one = (TextView) findViewById(R.id.show_four_one);
	show_four_two = (TextView) findViewById(R.id.show_four_two);
	show_four_three = (TextView) findViewById(R.id.show_four_three);
	show_four_four = (TextView) findViewById(R.id.show_four_four);
	show_four_five = (TextView) findViewById(R.id.show_four_five);
	show_four_six = (TextView) findViewById(R.id.show_four_six);
	show_four_seven = (TextView) findViewById(R.id.show_four_seven);
	show_four_eight = (TextView) findViewById(R.id.show_four_eight);
	show_four_nine = (TextView) findViewById(R.id.show_four_nine);
	show_four_ten = (TextView) findViewById(R.id.show_four_ten);
	show_four_eleven = (TextView) findViewById(R.id.show_four_eleven);
	show_four_twelve = (TextView) findViewById(R.id.show_four_twelve);
	show_four_thirteen = (TextView) findViewById(R.id.show_four_thirteen);

	// Parts five and six are each one container with one answer view, and the visit flag hides one
	// or the other.
	show_part_five_layout = (RelativeLayout) findViewById(R.id.show_part_five_layout);
	show_five_one = (TextView) findViewById(R.id.show_five_one);

	show_part_six_layout = (RelativeLayout) findViewById(R.id.show_part_six_layout);
	show_six_one = (TextView) findViewById(R.id.show_six_one);

	show_part_seven_ques_one = (LinearLayout) findViewById(R.id.show_part_seven_ques_one);
	show_part_seven_ques_two = (LinearLayout) findViewById(R.id.show_part_seven_ques_two);
	show_part_seven_ques_three = (LinearLayout) findViewById(R.id.show_part_seven_ques_three);
	show_part_seven_ques_four = (LinearLayout) findViewById(R.id.show_part_seven_ques_four);
	show_part_seven_ques_five = (LinearLayout) findViewById(R.id.show_part_seven_ques_five);
	show_part_seven_ques_six = (LinearLayout) findViewById(R.id.show_part_seven_ques_six);
	show_part_seven_ques_seven = (LinearLayout) findViewById(R.id.show_part_seven_ques_seven);
	show_part_seven_ques_eight = (LinearLayout) findViewById(R.id.show_part_seven_ques_eight);
	show_part_seven_ques_nine = (LinearLayout) findViewById(R.id.show_part_seven_ques_nine);
	show_part_seven_ques_ten = (LinearLayout) findViewById(R.id.show_part_seven_ques_ten);
	show_part_seven_ques_eleven = (LinearLayout) findViewById(R.id.show_part_seven_ques_eleven);
	show_part_seven_ques_twelve = (LinearLayout) findViewById(R.id.show_part_seven_ques_twelve);
	show_part_seven_ques_thirteen = (LinearLayout) findViewById(R.id.show_part_seven_ques_thirteen);

	show_seven_one = (TextView) findViewById(R.id.show_seven_one);
	show_seven_two = (TextView) findViewById(R.id.show_seven_two);
	show_seven_three = (TextView) findViewById(R.id.show_seven_three);
	show_seven_four = (TextView) findViewById(R.id.show_seven_four);
	show_seven_five = (TextView) findViewById(R.id.show_seven_five);
	show_seven_six = (TextView) findViewById(R.id.show_seven_six);
	show_seven_seven = (TextView) findViewById(R.id.show_seven_seven);
	show_seven_eight = (TextView) findViewById(R.id.show_seven_eight);
	show_seven_nine = (TextView) findViewById(R.id.show_seven_nine);
	show_seven_ten = (TextView) findViewById(R.id.show_seven_ten);
	show_seven_eleven = (TextView) findViewById(R.id.show_seven_eleven);
	show_seven_twelve = (TextView) findViewById(R.id.show_seven_twelve);
	show_seven_thirteen = (TextView) findViewById(R.id.show_seven_thirteen);

	// Parts eight, nine and ten have no container or row fields, so their views always keep the
	// layout's visibility.
	show_eight_one = (TextView) findViewById(R.id.show_eight_one);
	show_nine_one = (TextView) findViewById(R.id.show_nine_one);
	show_ten_one = (TextView) findViewById(R.id.show_ten_one);

    }

    /**
     * Show applies the visit-flag rules first, then walks every key of the parsed answer object
     * once. Each key is compared against a chain of independent ifs; the key strings are distinct,
     * so at most one branch handles a given key. Unknown keys are ignored, and views whose key is
     * missing keep the text and visibility from the layout.
     */
    public void Show() {

	/* 判断是否初次就诊，隐藏某些问题 */

	if (mOneRecord.first_vistit.equals("1")) {
	    show_part_six_layout.setVisibility(View.GONE);
	} else {
	    show_part_one_layout.setVisibility(View.GONE);
	    show_part_three_layout.setVisibility(View.GONE);
	    show_part_four_layout.setVisibility(View.GONE);
	    show_part_five_layout.setVisibility(View.GONE);
	}

	// fastjson's parseObject returns a JSONObject, which implements Map<String, Object>. Values
	// arrive as strings, numbers, JSONArrays or nested JSONObjects, and the branches below call
	// toString on them or cast them to List.
	Map<String, Object> answerArray = JSON.parseObject(mOneRecord.answer);
	// Iteration order does not affect the result, because each top-level key writes to its own
	// views.
	for (String questName : answerArray.keySet()) {

	    // Keys handled this way only set text and never change row visibility.
	    if ("性别".equals(questName)) {
		show_one_one.setText(answerArray.get(questName).toString());
	    }
	    // Like 身高, 体重 and the part-two lab keys below, this key also forces its row VISIBLE, so
	    // the row appears only when the answer exists.
	    if ("吸烟".equals(questName)) {
		show_one_two.setText(answerArray.get(questName).toString());
		show_part_one_ques_two.setVisibility(View.VISIBLE);
	    }

	    if ("年龄".equals(questName)) {
		show_one_three.setText(answerArray.get(questName).toString());
	    }
	    if ("身高".equals(questName)) {
		show_one_four.setText(answerArray.get(questName).toString());
		show_part_one_ques_four.setVisibility(View.VISIBLE);
	    }
	    if ("体重".equals(questName)) {
		show_one_five.setText(answerArray.get(questName).toString());
		show_part_one_ques_five.setVisibility(View.VISIBLE);
	    }
	    if ("确诊糖尿病".equals(questName)) {
		show_one_six.setText(answerArray.get(questName).toString());
	    }
	    if ("口服药物治疗已服用".equals(questName)) {
		show_one_seven.setText(answerArray.get(questName).toString());
	    }
	    if ("胰岛素治疗已使用".equals(questName)) {
		show_one_eight.setText(answerArray.get(questName).toString());
	    }
	    if ("空腹血糖".equals(questName)) {
		show_two_one.setText(answerArray.get(questName).toString());
	    }
	    if ("随机血糖".equals(questName)) {
		show_two_two.setText(answerArray.get(questName).toString());
	    }
	    if ("HbA1c".equals(questName)) {
		show_two_three.setText(answerArray.get(questName).toString());
	    }
	    // The value must be a JSON array with at least two elements. For example, ["120","80"]
	    // puts "120" in show_two_four_one and "80" in show_two_four_two. A shorter array throws
	    // IndexOutOfBoundsException, and a non-array value throws ClassCastException.
	    if ("血压".equals(questName)) {
		List<String> show_two_fourList = (List) answerArray.get(questName);
		show_two_four_one.setText(show_two_fourList.get(0).toString());
		show_two_four_two.setText(show_two_fourList.get(1).toString());
		show_part_two_ques_four.setVisibility(View.VISIBLE);
	    }
	    if ("甘油三酯".equals(questName)) {
		show_two_five.setText(answerArray.get(questName).toString());
		show_part_two_ques_five.setVisibility(View.VISIBLE);
	    }
	    if ("低密度脂蛋白".equals(questName)) {
		show_two_six.setText(answerArray.get(questName).toString());
		show_part_two_ques_six.setVisibility(View.VISIBLE);
	    }
	    if ("高密度脂蛋白".equals(questName)) {
		show_two_seven.setText(answerArray.get(questName).toString());
		show_part_two_ques_seven.setVisibility(View.VISIBLE);
	    }
	    if ("血清肌酐".equals(questName)) {
		show_two_eight.setText(answerArray.get(questName).toString());
		show_part_two_ques_eight.setVisibility(View.VISIBLE);
	    }
	    if ("尿蛋白".equals(questName)) {
		show_two_nine.setText(answerArray.get(questName).toString());
		show_part_two_ques_nine.setVisibility(View.VISIBLE);
	    }
	    // The diagnosis text, and the part-four, seven, eight and nine answers, go through
	    // MedicalDoctorApplication.getText. Other answers are shown as their raw toString.
	    if ("诊断".equals(questName)) {
		show_three_one.setText(MedicalDoctorApplication.getText(answerArray.get(
			questName).toString()));
	    }

	    // Previous medication arrives as an array of objects, each mapping a drug-class name to
	    // its detail. Every key of every object is matched against thirteen class names. A match
	    // reveals that class's row and writes the converted value into it.
	    if ("既往使用降糖药物".equals(questName)) {

		// The raw cast succeeds for a JSONArray. Each element must be a Map (a JSONObject), or the
		// enhanced for loop throws ClassCastException.
		List<Map<String, Object>> alwaysList = (List) answerArray.get(questName);
		for (Map alwaysmap : alwaysList) {
		    // If two objects in the list share a class key, the later one overwrites the earlier
		    // text. For example, [{"双胍类":"a"},{"双胍类":"b"}] leaves show_four_two showing the result
		    // for "b".
		    for (Object alwayskey : alwaysmap.keySet()) {
			if (alwayskey.equals("无")) {
			    // For non-first visits, part_four_layout is GONE. Revealing a row inside it still
			    // leaves the row off screen.
			    show_part_four_ques_one.setVisibility(View.VISIBLE);
			    show_four_one.setText(MedicalDoctorApplication
				    .getText(alwaysmap.get(alwayskey).toString()));
			}
			if (alwayskey.equals("双胍类")) {
			    show_part_four_ques_two.setVisibility(View.VISIBLE);
			    show_four_two.setText(MedicalDoctorApplication
				    .getText(alwaysmap.get(alwayskey).toString()));
			}
			if (alwayskey.equals("DPP-4类")) {
			    show_part_four_ques_three.setVisibility(View.VISIBLE);
			    show_four_three.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));
			}
			if (alwayskey.equals("α糖苷酶抑制剂类")) {
			    show_part_four_ques_four.setVisibility(View.VISIBLE);
			    show_four_four.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));
			}
			if (alwayskey.equals("磺脲类")) {
			    show_part_four_ques_five.setVisibility(View.VISIBLE);
			    show_four_five.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));

			}
			if (alwayskey.equals("格列奈类")) {
			    show_part_four_ques_six.setVisibility(View.VISIBLE);
			    show_four_six.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));

			}
			if (alwayskey.equals("噻唑烷二酮类")) {
			    show_part_four_ques_seven.setVisibility(View.VISIBLE);
			    show_four_seven.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));
			}
			if (alwayskey.equals("GLP-1受体激动剂类")) {
			    show_part_four_ques_eight.setVisibility(View.VISIBLE);
			    show_four_eight.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));
			}
			if (alwayskey.equals("复方降糖药")) {
			    show_part_four_ques_nine.setVisibility(View.VISIBLE);
			    show_four_nine.setText(MedicalDoctorApplication.getText(alwaysmap
				    .get(alwayskey).toString()));
			}
			if (alwayskey.equals("动物胰岛素")) {
			    show_part_four_ques_ten.setVisibility(View.VISIBLE);
			    show_four_ten.setText(MedicalDoctorApplication.getText(alwaysmap.get(
				    alwayskey).toString()));
			}
			if (alwayskey.equals("人胰岛素")) {
			    show_part_four_ques_eleven.setVisibility(View.VISIBLE);
			    show_four_eleven.setText(MedicalDoctorApplication
				    .getText(alwaysmap.get(alwayskey).toString()));

			}
			if (alwayskey.equals("人胰岛素类似物")) {
			    show_part_four_ques_twelve.setVisibility(View.VISIBLE);
			    show_four_twelve.setText(MedicalDoctorApplication
				    .getText(alwaysmap.get(alwayskey).toString()));

			}
			if (alwayskey.equals("预混胰岛素")) {
			    show_part_four_ques_thirteen.setVisibility(View.VISIBLE);
			    show_four_thirteen.setText(MedicalDoctorApplication
				    .getText(alwaysmap.get(alwayskey).toString()));

			}
		    }
		}
	    }

	    // Besides setting the text, this branch prints the raw value to standard output.
	    if ("是否漏服/漏注射".equals(questName)) {
		show_five_one.setText(answerArray.get(questName).toString());

		System.out.println("----------------answerArray.get(questName).toString()===" + answerArray.get(questName).toString());
	    }
	    if ("是否频繁发生低血糖".equals(questName)) {
		show_six_one.setText(answerArray.get(questName).toString());
	    }
	    // Same matching as 既往使用降糖药物, with the same thirteen class names, but the rows are in part
	    // seven. Part seven has no container that the visit flag hides, so matched rows show for
	    // every record.
	    if ("本次处方降糖药物".equals(questName)) {
		List<Map<String, Object>> nowList = (List) answerArray.get(questName);
		for (Map nowmap : nowList) {
		    for (Object nowkey : nowmap.keySet()) {
			if (nowkey.equals("无")) {
			    // Matching keys use Object.equals against the class name. A key that differs only
			    // by whitespace or case finds no row and is ignored.
			    show_part_seven_ques_one.setVisibility(View.VISIBLE);
			    show_seven_one.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("双胍类")) {
			    show_part_seven_ques_two.setVisibility(View.VISIBLE);
			    show_seven_two.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("DPP-4类")) {
			    show_part_seven_ques_three.setVisibility(View.VISIBLE);
			    show_seven_three.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("α糖苷酶抑制剂类")) {
			    show_part_seven_ques_four.setVisibility(View.VISIBLE);
			    show_seven_four.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("磺脲类")) {
			    show_part_seven_ques_five.setVisibility(View.VISIBLE);
			    show_seven_five.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("格列奈类")) {
			    show_part_seven_ques_six.setVisibility(View.VISIBLE);
			    show_seven_six.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("噻唑烷二酮类")) {
			    show_part_seven_ques_seven.setVisibility(View.VISIBLE);
			    show_seven_seven.setText(MedicalDoctorApplication
				    .getText(nowmap.get(nowkey).toString()));
			}
			if (nowkey.equals("GLP-1受体激动剂类")) {
			    show_part_seven_ques_eight.setVisibility(View.VISIBLE);
			    show_seven_eight.setText(MedicalDoctorApplication
				    .getText(nowmap.get(nowkey).toString()));
			}
			if (nowkey.equals("复方降糖药")) {
			    show_part_seven_ques_nine.setVisibility(View.VISIBLE);
			    show_seven_nine.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("动物胰岛素")) {
			    show_part_seven_ques_ten.setVisibility(View.VISIBLE);
			    show_seven_ten.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("人胰岛素")) {
			    show_part_seven_ques_eleven.setVisibility(View.VISIBLE);
			    show_seven_eleven.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("人胰岛素类似物")) {
			    show_part_seven_ques_twelve.setVisibility(View.VISIBLE);
			    show_seven_twelve.setText(MedicalDoctorApplication.getText(nowmap
				    .get(nowkey).toString()));
			}
			if (nowkey.equals("预混胰岛素")) {
			    show_part_seven_ques_thirteen.setVisibility(View.VISIBLE);
			    show_seven_thirteen.setText(MedicalDoctorApplication
				    .getText(nowmap.get(nowkey).toString()));
			}
		    }
		}
	    }
	    // The prescription reason and the medication type are both converted through
	    // MedicalDoctorApplication.getText before display.
	    if ("本次处方原因".equals(questName)) {
		show_eight_one.setText(MedicalDoctorApplication.getText(answerArray.get(
			questName).toString()));

	    }
	    if ("本次用药类型".equals(questName)) {
		show_nine_one.setText(MedicalDoctorApplication.getText(answerArray.get(
			questName).toString()));

	    }
	    // Like every simple-text branch, this calls toString on the value. A JSON null stored
	    // under this key would make it throw.
	    if ("是否参加患者教育".equals(questName)) {
		show_ten_one.setText(answerArray.get(questName).toString());
	    }

	}

    }

}
