/*
 * Binds a list of DataBankColumn to rows that each show a picture loaded by BitmapManager and the
 * item's name. The list is the caller's own object, held by reference; refresh swaps in a new one
 * and tells the view to redraw. The id and title getters read the same index space as getView.
 */
package com.weldanex.medicaldoctorapp.ui.news.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.entity.DataBankColumn;
import com.weldanex.medicaldoctorapp.tools.loadimage.BitmapManager;

import java.util.ArrayList;
import java.util.List;

public class TabOneAdapter extends BaseAdapter
{
	LayoutInflater mLayoutInflater;
	List<DataBankColumn> mList;
	BitmapManager mBitmanager;


	public TabOneAdapter(Context context, List<DataBankColumn> list)
	{
		mLayoutInflater = LayoutInflater.from(context);
		// BitmapManager is given the decoded loading_news_icon drawable.
		mBitmanager = new BitmapManager(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_news_icon));
		if (mList == null) {
			mList = new ArrayList<DataBankColumn>(); 
		}
		mList = list;
	}

	@Override
	public int getCount()
	{
		return mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row position doubles as the item id.
		return position;
	}

	public int getDataBankColunmnId(int position){
		// Takes an adapter index, not a list position; callers shift by one.
		return mList.get(position).getId();
	}
	public String getTitle(int position)
	{
		return mList.get(position).getName();
	}
	@Override
	public View getView(int position, View viewContent, ViewGroup viewGroup)
	{
		ViewHolder holder;
		DataBankColumn mColumu = mList.get(position);
		// New rows are inflated once and keep their views in a ViewHolder tag; recycled rows reuse
		// that holder.
		if (viewContent == null)
		{
			holder = new ViewHolder();
			viewContent = mLayoutInflater.inflate(R.layout.item_knowledgecategory_list, null);
			
			holder.KnowledgeImageView =  (ImageView) viewContent.findViewById(R.id.iv_item_knowledgecategorylist_indicator);
			holder.KnowledgeTextView = (TextView) viewContent.findViewById(R.id.tv_item_knowledgecategorylist_title);
			viewContent.setTag(holder);
		}
		else {
			holder = (ViewHolder) viewContent.getTag();
		}
		// A null entry leaves the recycled row's old picture and text in place.
		if (null != mColumu) {
			mBitmanager.loadBitmap(mColumu.getPictureUrl(), holder.KnowledgeImageView, 0, 0);
			holder.KnowledgeTextView.setText(mColumu.getName());
		}
		
		
		return viewContent;
	}
	
	/**
	 * Replaces the backing list by reference and redraws; no copy is made.
	 */
	public void refresh(List<DataBankColumn> list){
		mList = list;
		this.notifyDataSetChanged();
	}
	
	
	class ViewHolder{
		ImageView KnowledgeImageView;
		TextView KnowledgeTextView;
	}

}
