/*
 * Shows a statistics page with no content. Its header title is chosen from an optional "name"
 * extra in the launching intent.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.statistics;

import android.os.Bundle;
import android.view.View;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class NoHttpActivity extends BaseActivity {
	Bundle  bundle;
	String  name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_nohttp);
		// getExtras can return null when the intent has no extras. In that case name stays null.
		bundle =getIntent().getExtras();
		if(bundle!=null){
			name =bundle.getString("name");
		}
		initHeader();
		initView();
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initView() {
		// Calling equals on the literal avoids an exception when name is null, and a null name
		// falls through to the other title.
		if("我的统计".equals(name)){
			setHeanderTitle("我的统计");
		}else{
			setHeanderTitle("全部统计");
		}
	}
	
	@Override
	public void loadData() {
		
	}
}
