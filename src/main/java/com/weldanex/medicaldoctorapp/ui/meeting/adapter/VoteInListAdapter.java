/*
 * Shows each voting option of an online meeting as a row with its title, its vote count and a
 * coloured bar scaled from the largest count. The constructor finds that count and its row through
 * ArrayListMax, then fixes the per-vote width and the isMax mode that getView uses for every row.
 * While voteName is the text "null" no vote has been cast. Tapping an option then sends a VotePush
 * through MeetingControl. On success the adapter records the choice, adds one to that count in the
 * shared list and redraws, and from then on every option button is disabled.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.vote.inface.StateVoteInface;
import com.weldanex.medicaldoctorapp.entity.VotePush;
import com.weldanex.medicaldoctorapp.entity.VoteStatistics;
import com.weldanex.medicaldoctorapp.ui.meeting.vote.VoteActivity;

import java.util.List;

/**
 * 在线会议投票适配器
 */
public class VoteInListAdapter extends BaseAdapter{
	private Context mContext;
	/**投票数据*/
	List<VoteStatistics> mData;
	/**每一票对应的进度宽度*/
	int widthone;
	/**投票数据最大的投票数*/
	int maxWidth;
	/**
	 * Content of the option the user voted for, or the text "null" while no vote has been cast;
	 * each row's content is compared with it to pick the highlighted button.
	 */
	String voteName;
	VoteActivity mAcitivity;
	/**
	 * Index of the row with the highest count, set by ArrayListMax; stays 0 when the first row is
	 * highest or the list is empty.
	 */
	int maxWidthPosition;
	int id;
	int voteConferenceId;
	int voteId;
	int conferenceId;
	/**
	 * 是否超过限定宽度
	 * 默认没有超过
	 */
	boolean isMax = false;

	
	/**
	 * The scale is computed once here, so counts raised later by a vote are drawn with the same
	 * per-vote width and mode. Example: mMobilewidth 1080 and a top count of 300 give widthone =
	 * (int)(756 / 300) = 2.
	 */
	public VoteInListAdapter(Context context,List<VoteStatistics> mVoteList, String voteName ,int id,int voteConferenceId , int voteId , int conferenceId, VoteActivity mAcitivity) {
		super();
		mContext = context;
		this.voteName = voteName;
		mData = mVoteList;
		this.mAcitivity = mAcitivity;
		//获取最大投票数
		maxWidth = ArrayListMax(mVoteList);
		//以最大值为基准获取进度长度
		widthone = (int) (MedicalDoctorApplication.mMobilewidth*0.7/maxWidth);
		/*
		 * 设置默认是否有超过限定宽度
		 */
		if (maxWidth*3>MedicalDoctorApplication.mMobilewidth*0.7) {
			// Example: with mMobilewidth 1080 the limit is 756, so a top count above 252 sets
			// isMax and bars are scaled; at 252 or below each vote is drawn 5 pixels wide.
			isMax = true;
		}
		this.id = id;
		this.voteConferenceId = voteConferenceId;
		this.voteId = voteId;
		this.conferenceId = conferenceId;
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
		return position;
	}

	/**
	 * Reuses the ViewHolder stored as the row's tag so recycled rows skip the findViewById
	 * lookups; colour, texts and bar width are set again on every call so a recycled row shows the
	 * current option.
	 */
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		final ViewHolder holder;
		if (convertView==null) {
			holder = new ViewHolder();
			convertView  = LayoutInflater.from(mContext).inflate(R.layout.inlist_item, null);
			holder.mButton = (ImageButton) convertView.findViewById(R.id.vote_options_buuton);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.vote_title_tv);
			holder.mViewProgress = convertView.findViewById(R.id.progress);
			holder.tvVoteNum = (TextView) convertView.findViewById(R.id.votenum);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		/*
		 * 初始化数据
		 */
		setProgressColor(position, holder);
		// The count is joined to an empty string so setText receives text rather than an int,
		// which TextView would treat as a string resource id.
		holder.tvVoteNum.setText(""+mData.get(position).getVoteNum());
		holder.tvTitle.setText(mData.get(position).getContent());
		RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.mViewProgress.getLayoutParams();
		//判断是否超过合理值。需要进行特殊处理
		if (isMax) {
			//判断是否是最大值
			if (position==maxWidthPosition) {
				// The top row gets exactly 70% of the width because the truncated widthone times
				// the top count can fall short; with widthone 2 and 300 votes the bar would be
				// only 600 instead of 756.
				mParams.width = (int) (MedicalDoctorApplication.mMobilewidth*0.7);
			}else {
				mParams.width = mData.get(position).getVoteNum()*widthone;
			}
		}else {
			// Unscaled mode: a fixed 5 pixels per vote, so 40 votes give a 200-pixel bar.
			mParams.width = mData.get(position).getVoteNum()*5;
		}
		
		holder.mViewProgress.setLayoutParams(mParams);
		/*
		 * 判断当前是否已经投票，已经投票的话不可再点击
		 */
		if (!(voteName .equals("null"))) {
			
			if (voteName.equals(mData.get(position).getContent())) {
				holder.mButton.setBackgroundResource(R.drawable.vote_options_bg_hl);
			}else {
				holder.mButton.setBackgroundResource(R.drawable.vote_options_bg);
			}
			//不可重复点击
			holder.mButton.setEnabled(false);
		}
		/*
		 * 点击选项时，如果还没有投票则提交投票
		 */
		holder.mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//点击事件
				if (voteName.equals("null")) {
					//投票
					VotePush mVotePush = new VotePush();
					mVotePush.setId(id);
					mVotePush.setContent(mData.get(position).getContent());
					mVotePush.setVoteConferenceId(voteConferenceId);
					// The logged-in user id is kept as text and parsed here; Integer.parseInt
					// throws NumberFormatException if it is not numeric.
					mVotePush.setDoctorId(Integer.parseInt(
							MedicalDoctorApplication.getLoginUserId(mContext)));
					mVotePush.setVoteId(voteId);
					mVotePush.setConferenceId(conferenceId);
					
					MeetingControl.getMeetingControl().getVoteControl().getgetVoteResult(mVotePush, new StateVoteInface() {
						
						@Override
						public void getVotoResult(int isSuccess , String mMsg) {
							// On success the option's content becomes voteName and its local count
							// rises by one; notifyDataSetChanged then redraws all rows, which now
							// take the voted branch that highlights this option and disables every
							// button.
							if (isSuccess == 1) {
								holder.mButton.setClickable(false);
								voteName =  mData.get(position).getContent();
								int voteNum = mData.get(position).getVoteNum();
								//投票数值加1
								mData.get(position).setVoteNum(voteNum+1);
								notifyDataSetChanged();
								Toast.makeText(mContext, "投票成功", 100)
								.show();
								holder.mButton.setBackgroundResource(R.drawable.vote_options_bg_hl);
							}else {
								Toast.makeText(mContext, "投票失败", 100)
								.show();
							}
						}

						@Override
						public void UiState(int type, String value) {
						}
					});
					
				}   
			}
		});
		
		return convertView;
	}
	/**设置进度条的背景颜色*/
	public void setProgressColor(int position , ViewHolder holder) {
		// Colours the bar's GradientDrawable background and the count text by row order. Rows 1 to
		// 8 each get a fixed colour, and rows past the eighth keep whatever colour their
		// background already has.
		GradientDrawable myGrad = (GradientDrawable) holder.mViewProgress.getBackground();
		switch (position+1) {
		case 1:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_red));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_red));
			break;
		case 2:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_yellow));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_yellow));
			break;
		case 3:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_green));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_green));
			break;
		case 4:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_blue));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_blue));
			break;
		case 5:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_black));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_black));
			break;
		case 6:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_orange));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_orange));
			break;
		case 7:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_low_green));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_green));
			break;
		case 8:
			myGrad.setColor(mContext.getResources().getColor(R.color.vote_options_pink));
			holder.tvVoteNum.setTextColor(mContext.getResources().getColor(R.color.vote_options_pink));
			break;
		default:
			break;
		}
	}
	
	
	/**获取最大投票数，并记录其位置*/
	public int ArrayListMax(List<VoteStatistics> sampleList){  
	    // Starts from the first count and replaces it only on a strictly larger one, so ties keep
	    // the earliest row; inside the loop null counts are read as 0. Example: counts 3, 7, 7
	    // return 7 with maxWidthPosition 1. An empty list returns 0 and leaves maxWidthPosition
	    // unchanged.
	    int maxDevation = 0;
	    int totalCount = sampleList.size();
	    if (totalCount >= 1) {
	      int max = sampleList.get(0).getVoteNum();
	      for(int i = 0;i < totalCount;i++){  
	        int temp;
	        if(sampleList.get(i).getVoteNum()!=null){  
	          temp = sampleList.get(i).getVoteNum();
	        } else {
	          temp = 0;
	        }
	        if (temp > max) {
	          max = temp;
	          maxWidthPosition = i;
	        }
	      }  
	      maxDevation = max;
	      return maxDevation;
	    }
	    return maxDevation;  
	}   
	
	/**
	 * Caches one row's views; getView stores it as the row view's tag.
	 */
	class ViewHolder{
		ImageButton mButton;
		TextView tvVoteNum;
		TextView tvTitle;
		View mViewProgress;
	}

}
