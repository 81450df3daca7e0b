/*
 * Supplies ListView rows for DoctorSurveyPush items, built from the servey_item layout. getView
 * reuses recycled rows through a ViewHolder stored as the view tag. It fills each row with the
 * title, an optional conference source, the points value, and a filled or unfilled label. refresh
 * swaps in a new list reference and asks the ListView to redraw, so getCount and getItem always
 * read the latest list.
 */
package com.weldanex.medicaldoctorapp.ui.survey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.DoctorSurveyPush;

import java.util.List;

public class ServeyAdatper extends BaseAdapter {
	private LayoutInflater mInflater;  
    /**
     * Shared field reassigned on every getView call. It only refers to the row being bound at that
     * moment.
     */
    ViewHolder holder = null;
    private Context mContext;
    private List<DoctorSurveyPush> mData;
    
	public ServeyAdatper(Context context, List<DoctorSurveyPush> list){
        mContext = context;
        // The caller's list is kept by reference and is not copied.
        mData = list;
        mInflater = LayoutInflater.from(context);
        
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
		// The row id is the position, not the survey id. Callers read the real id through getItem.
		return position; 
	} 
	
	/**
	 * Replacing the reference and then notifying makes the ListView query getCount and getView
	 * again.
	 */
	public void refresh(List<DoctorSurveyPush> data){
        mData = data;
        notifyDataSetChanged();   
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		// A new row is inflated only when nothing is recycled. Its holder is cached in the tag so
		// later bindings skip findViewById.
		if(convertView==null){
			holder=new ViewHolder();
			convertView = mInflater.inflate(R.layout.servey_item, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.servey_title);
			holder.tvFrom=(TextView) convertView.findViewById(R.id.servey_from);
			  holder.tvState=(TextView) convertView.findViewById(R.id.servey_state);
			  holder.tvPoint=(TextView) convertView.findViewById(R.id.servey_point_num);
			  holder.pointIcon=(ImageView) convertView.findViewById(R.id.servey_point_icon);
			  holder.stateIcon=(ImageView) convertView.findViewById(R.id.servey_state_icon);
			  convertView.setTag(holder);
		}else{
			 holder = (ViewHolder) convertView.getTag();
		}
		holder.tvTitle.setText(mData.get(position).getDoctorSurveyTitle());
		// A null conference sets empty text, so a recycled row does not keep another item's
		// source.
		if(mData.get(position).getConference()!=null){
			holder.tvFrom.setText("来自:"+mData.get(position).getConference().getName());
		}else{
			  holder.tvFrom.setText("");
		}
		// The points value is turned into text with toString, so a null value throws here.
		holder.tvPoint.setText(mData.get(position).getDoctorSurveyIntegral().toString());
		
		holder.pointIcon.setBackgroundResource(R.drawable.servey_point_icon);
		// Only an isWrite of exactly 1 counts as filled. Any other value gets the unfilled label,
		// and only that branch sets the state icon.
		if(mData.get(position).getIsWrite()==1){
			holder.tvState.setText("已填写");
		}else{
			holder.tvState.setText("未填写");
			holder.stateIcon.setBackgroundResource(R.drawable.servey_state_icon);
		}
		return convertView;
	} 
    class ViewHolder {   
        TextView tvTitle;  
        TextView tvFrom,tvState,tvPoint;
        ImageView stateIcon,pointIcon;
    } 

}
