/*
 * Numbered list of question titles over any list of CreatQuestionnaireBean subtypes. refresh swaps
 * the list reference and redraws, and getView recycles rows through a ViewHolder.
 */
package com.weldanex.medicaldoctorapp.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

import java.util.List;

/**
 * 调查表的问题列表（创建调查表时和查看调查表时共用）
 */
public class CreatQuestionnaireAdatper extends BaseAdapter {
	//列表数据
	private List<? extends CreatQuestionnaireBean> mData;
	private LayoutInflater mInflater;

	/**
	 * Keeps the caller's list itself; getCount reads its size directly.
	 */
	public CreatQuestionnaireAdatper(Context context, List<? extends CreatQuestionnaireBean> data) {
		this.mData = data;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	public void refresh(List<? extends CreatQuestionnaireBean> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its two text views are cached in the tag; recycled rows read
		// them back from the tag.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.questionnaire_item, null);
			holder.tvNum = (TextView) convertView.findViewById(R.id.questionnaire_item_num);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.questionnaire_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Numbers start at 1: position 0 shows "1." and position 4 shows "5.".
		holder.tvNum.setText((position + 1) + ".");
		holder.tvTitle.setText(mData.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		TextView tvNum;
		TextView tvTitle;
	}
}
