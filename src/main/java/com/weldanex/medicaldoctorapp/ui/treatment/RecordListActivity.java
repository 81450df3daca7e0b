/*
 * Lists palpation answers loaded through PalpationControl. Tapping a row opens
 * ThreatmentDetailActivity with that answer's JSON, a first-visit flag and the first ten
 * characters of its creation time. Both the header back action and the hardware back key open
 * SecondTreatQuestionnaireActivity with CLEAR_TOP and finish this screen, so leaving always lands
 * on that questionnaire.
 */
package com.weldanex.medicaldoctorapp.ui.treatment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.palpation.PalpationControl;
import com.weldanex.medicaldoctorapp.dal.palpationdb.prescriotionsurveyanswer.PalpationAnswer;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.adapter.RecordAdapter;
import com.weldanex.medicaldoctorapp.ui.treatment.question.ThreatmentDetailActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.question.second.SecondTreatQuestionnaireActivity;

import java.util.List;

public class RecordListActivity extends BaseActivity {
	ListView mListView;
	List<PalpationAnswer> mData;
	RecordAdapter mAdapter;
	 PalpationAnswer mInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_list);
		initHeader();
		initView();
		loadData();
	}
	@Override
	public void onClick(View v) { 
	} 
	@Override
	public void initView() {
		setHeaderTitle(R.string.treatment_list_title);
		mListView=(ListView) findViewById(R.id.record_list);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position indexes mData directly, which is the same list the adapter was
				// given in loadData.
				String data=mData.get(position).answerJson;
				Intent intent=new Intent(RecordListActivity.this,ThreatmentDetailActivity.class);
				intent.putExtra("mData", data);
				// The int flag is sent as a string. Only 1 gives "1", and every other value gives
				// "0".
				if(mData.get(position).firstVisit==1){
					intent.putExtra("firstVisit", "1");
				}else{
					intent.putExtra("firstVisit", "0");
				}
				// Keeps the first ten characters of createTime. A shorter or null value throws.
				intent.putExtra("mTime", mData.get(position).createTime.substring(0, 10));
				startActivity(intent);
				
			}
			
		});
	}
	@Override
	public void loadData() { 
		mData=PalpationControl.getPalpationControl().getData(this);
		mAdapter=new RecordAdapter(this,mData);
		mListView.setAdapter(mAdapter);
		mAdapter.refresh(mData);
	}
	@Override
	public void backClickListener() {
		// Base handling runs first, then this navigation follows.
		super.backClickListener(); 
		Intent intent=new Intent(this,SecondTreatQuestionnaireActivity.class);
	  	 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  	 startActivity(intent);
			finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats backClickListener's navigation for the hardware key. The method returns false
		// for every key, and super is not called.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			 Intent intent=new Intent(this,SecondTreatQuestionnaireActivity.class);
		  	 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
			finish();
		}
		return false;
	}
}
