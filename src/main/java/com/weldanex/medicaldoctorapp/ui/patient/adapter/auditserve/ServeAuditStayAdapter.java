package com.weldanex.medicaldoctorapp.ui.patient.adapter.auditserve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核服务列表适配器：每行显示服务名称、金额和申请日期
 */
public class ServeAuditStayAdapter extends BaseAdapter {

	public List<ServeBase> mList;

	public LayoutInflater mInflater;

	public ServeAuditStayAdapter(Context ctx, List<ServeBase> list) {
		mInflater = LayoutInflater.from(ctx);
		mList = list == null ? new ArrayList<ServeBase>() : list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void refresh(List<ServeBase> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public ServeBase getServeBase(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServeBase serverbase = mList.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_remarksmain, null);
			holder.serveName = (TextView) convertView.findViewById(R.id.all_textOne);
			holder.serveMoney = (TextView) convertView.findViewById(R.id.all_textTwo);
			holder.serveTime = (TextView) convertView.findViewById(R.id.all_textthree);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (serverbase != null) {
			holder.serveName.setText(serverbase.ServeName);
			holder.serveMoney.setText("服务金额:" + serverbase.ServeMoney);
			holder.serveTime.setText("申请日期:" + serverbase.ServeApplyTime);
		}
		return convertView;
	}

	class ViewHolder {
		TextView serveName;
		TextView serveMoney;
		TextView serveTime;
	}
}
