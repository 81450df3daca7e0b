/*
 * Binds a list of ServeBase records into rows of item_remarksmain, each showing the serve name,
 * its apply time and a coloured status label picked from AuidtType. The list comes in through the
 * constructor or refresh, and getView reuses recycled rows through a ViewHolder tag, so the three
 * TextView lookups happen only when a row is first inflated.
 */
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

public class ServeAuditAlreadAdapter extends BaseAdapter {

	public List<ServeBase> mList;

	public LayoutInflater mInflater;

	public Context mContext;

	public ServeAuditAlreadAdapter(Context ctx, List<ServeBase> list) {
		mInflater = LayoutInflater.from(ctx);
		// A null list becomes an empty one, so getCount returns 0 instead of failing before the
		// first refresh.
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

	/**
	 * Swaps in the list as given, with no null substitution, and redraws; the caller must pass a
	 * non-null list because getCount reads its size.
	 */
	public void refresh(List<ServeBase> list) {
		mList = list;
		notifyDataSetChanged();
	}

	public ServeBase getServeBase(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ServeBase serverbase = mList.get(position);
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_remarksmain, null);
			holder.serveName = (TextView) convertView
					.findViewById(R.id.all_textOne);
			holder.serveTime = (TextView) convertView
					.findViewById(R.id.all_textthree);
			holder.servetype = (TextView) convertView
					.findViewById(R.id.all_textTwo);
			// The holder is stored on the row so a recycled convertView skips the findViewById
			// calls.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (serverbase != null) {
			holder.serveName.setText(serverbase.ServeName);
			holder.serveTime.setText("申请日期:" + serverbase.ServeApplyTime);
			// AuidtType "1" gives the pass label in text1, "3" the unpaid label, and every other
			// value falls to the rejected label; the last two share text_auditno.
			if (serverbase.AuidtType.equals("1")) {
				holder.servetype.setTextColor(convertView.getResources()
						.getColor(R.color.text1));
				holder.servetype.setText("审核通过");
			} else if (serverbase.AuidtType.equals("3")) {
				holder.servetype.setTextColor(convertView.getResources()
						.getColor(R.color.text_auditno));
				holder.servetype.setText("未支付");
			} else {
				holder.servetype.setTextColor(convertView.getResources()
						.getColor(R.color.text_auditno));
				holder.servetype.setText("审核拒绝");
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView serveName;
		TextView serveTime;
		TextView servetype;
	}

}
