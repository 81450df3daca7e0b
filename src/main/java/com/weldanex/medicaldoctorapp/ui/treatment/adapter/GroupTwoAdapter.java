/*
 * Follow-up dropdown adapter that keeps all of GroupOneAdapter's behavior unchanged.
 */
package com.weldanex.medicaldoctorapp.ui.treatment.adapter;

import android.content.Context;

import java.util.List;

/**
 * 复诊问卷的下拉菜单（全部问题/必填题），与首诊的相同
 */
public class GroupTwoAdapter extends GroupOneAdapter {

	public GroupTwoAdapter(Context context, List<String> list) {
		super(context, list);
	}
}
