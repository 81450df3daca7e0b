/*
 * Binds SpecialistConference entries to item_sperker rows with a photo and six text fields: name,
 * sex, job title, department, hospital and resume. Photos go through a BitmapManager built once
 * per adapter from the decoded expert_icon drawable. Rows are recycled via a ViewHolder tag, and
 * refresh replaces the list and redraws.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.SpecialistConference;
import com.weldanex.medicaldoctorapp.tools.loadimage.BitmapManager;

import java.util.List;

/**
 * 专家Adapter
 * 
 */
public class SpeakerAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * The backing list, kept by reference and replaced as a whole by refresh.
	 */
	List<SpecialistConference> specialConference;
	// 图片加载工具
	BitmapManager bitmapManager;

	/**
	 * Reused across getView calls and reassigned each time to the row being bound.
	 */
	ViewHolder holder = null;

	class ViewHolder {
		ImageView speakerImage;
		TextView speakerName, speakerSex, speakerTitle, speakerDept,
				speakerHospital, speakerIntroduct, speakerContext;
	}

	/**
	 * expert_icon is decoded here once per adapter rather than once per row.
	 */
	public SpeakerAdapter(Context context, List<SpecialistConference> list) {
		super();
		this.specialConference = list;
		this.mInflater = LayoutInflater.from(context);
		// 图片加载工具
		this.bitmapManager = new BitmapManager(BitmapFactory.decodeResource(context.getResources(), R.drawable.expert_icon));
	}

	@Override
	public int getCount() {
		return specialConference.size();
	}

	@Override
	public Object getItem(int position) {
		return specialConference.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions in the current list.
		return position;
	}

	public void refresh(List<SpecialistConference> mData) {
		specialConference = mData;
		this.notifyDataSetChanged();
	}

	/**
	 * Each call asks bitmapManager to load the specialist picture into the row image with size
	 * arguments 90 and 90, then sets all six text fields. A recycled row therefore keeps no text
	 * from its previous item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_sperker, null);
			holder.speakerImage = (ImageView) convertView
					.findViewById(R.id.imageview_speaker);
			holder.speakerName = (TextView) convertView
					.findViewById(R.id.speaker_name);
			holder.speakerSex = (TextView) convertView
					.findViewById(R.id.speaker_sex);
			holder.speakerTitle = (TextView) convertView
					.findViewById(R.id.speaker_title);
			holder.speakerDept = (TextView) convertView
					.findViewById(R.id.speaker_department);
			holder.speakerHospital = (TextView) convertView
					.findViewById(R.id.speaker_hospital);
			holder.speakerContext = (TextView) convertView
					.findViewById(R.id.speaker_description);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 加载图片
		bitmapManager.loadBitmap(specialConference.get(position).getSpecialistPicture(), holder.speakerImage, 90, 90);
		holder.speakerName.setText(specialConference.get(position).getSpecialistName());
		holder.speakerSex.setText(specialConference.get(position).getSpecialistSex());
		holder.speakerTitle.setText(specialConference.get(position).getSpecialistJobName());
		holder.speakerDept.setText(specialConference.get(position).getSpecialistDepartmentName());
		holder.speakerHospital.setText(specialConference.get(position).getSpecialistHospitalName());
		holder.speakerContext.setText(specialConference.get(position).getSpecialistResume());

		return convertView;
	}
}
