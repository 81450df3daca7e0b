/*
 * Pending service audit list: it uses the list and inflater inherited from ServeAuditAlreadAdapter
 * but binds its own rows. Each row shows the service name and labelled amount and apply date, and
 * a StayHolder kept in the view tag holds the row's views.
 */
package com.weldanex.medicaldoctorapp.ui.patient.adapter.auditserve;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.List;

/**
 * 待审核服务列表适配器：每行显示服务名称、金额和申请日期；列表与行布局同已审核列表的适配器
 */
public class ServeAuditStayAdapter extends ServeAuditAlreadAdapter {

	public ServeAuditStayAdapter(Context ctx, List<ServeBase> list) {
		super(ctx, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The entry is read before inflation so the null check below covers new and recycled rows
		// alike.
		ServeBase serverbase = mList.get(position);
		StayHolder holder;
		if (convertView == null) {
			holder = new StayHolder();
			convertView = mInflater.inflate(R.layout.item_remarksmain, null);
			holder.serveName = (TextView) convertView.findViewById(R.id.all_textOne);
			holder.serveMoney = (TextView) convertView.findViewById(R.id.all_textTwo);
			holder.serveTime = (TextView) convertView.findViewById(R.id.all_textthree);
			convertView.setTag(holder);
		} else {
			holder = (StayHolder) convertView.getTag();
		}
		// A null entry is not bound.
		if (serverbase != null) {
			holder.serveName.setText(serverbase.ServeName);
			holder.serveMoney.setText("服务金额:" + serverbase.ServeMoney);
			holder.serveTime.setText("申请日期:" + serverbase.ServeApplyTime);
		}
		return convertView;
	}

	class StayHolder {
		TextView serveName;
		TextView serveMoney;
		TextView serveTime;
	}
}
