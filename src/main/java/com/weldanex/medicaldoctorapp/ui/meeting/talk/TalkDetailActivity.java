/*
 * Shows one interaction topic's replies in a pull-to-refresh list and lets the logged-in doctor
 * post new replies to it. The topic comes from the shared talk control, read in initView. Every
 * page request goes to that control with this activity as the callback, and getTalkContentList
 * swaps in the whole list it receives. A send adds the reply to the list at once and then asks the
 * control to store it. A conferenceType of -1 from the intent, or a topic type of -1, closes the
 * topic to new replies.
 */
package com.weldanex.medicaldoctorapp.ui.meeting.talk;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.meeting.MeetingControl;
import com.weldanex.medicaldoctorapp.bal.meeting.talk.inface.TalkContentInface;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsConferenceReply;
import com.weldanex.medicaldoctorapp.entity.InteractionQuestionsPush;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.meeting.adapter.TalkDetailAdatper;

import java.util.ArrayList;
import java.util.List;

public class TalkDetailActivity extends BaseActivity implements TalkContentInface {

	private XListView mTalkListView;
	private TalkDetailAdatper mTalkDetailAdatper;
	/**
	 * Backing list handed to the adapter; a non-empty page from the control replaces it outright,
	 * while sends append to it and failed sends trim it.
	 */
	private List<InteractionQuestionsConferenceReply> mTalkList = new ArrayList<InteractionQuestionsConferenceReply>();
	private InteractionQuestionsPush mInteractionQuestionsPush;
	private int conferenceType;

	private EditText mEditText;
	private Button mSendButton;
	private TextView mTalkName;
	private String mEditContent;
	/**
	 * Offset sent with page requests: 0 for the first page, the current list size for a pull-down
	 * refresh.
	 */
	private int begin = 0;
	/**
	 * Rows asked for per request, passed through setPage.
	 */
	private int pagesize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talkdetail);
		// Defaults to 0 when the extra is missing; only -1 is acted on, in the send handler.
		conferenceType = getIntent()
				.getIntExtra("conferenceType", 0);
		initHeader();
		// initView must run before the request below, because it fills mInteractionQuestionsPush,
		// whose conference id the request needs.
		initView();
		if (CheckNetWork.isConnect(this)) {
			InteractionQuestionsConferenceReply talk = new InteractionQuestionsConferenceReply();
			talk.setBegin(begin);
			talk.setPage(pagesize);
			talk.setInteractionQuestionsConferenceId(mInteractionQuestionsPush
					.getInteractionQuestionsConferenceId());
			// The last argument, 0, makes the callback scroll to the last row once the page
			// arrives.
			MeetingControl
					.getMeetingControl()
					.getTalkControl()
					.getTalkContentList(
							talk,
							TalkDetailActivity.this,
							MeetingControl.getMeetingControl()
									.getTalkControl(), 0);
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		mInteractionQuestionsPush = MeetingControl.getMeetingControl()
				.getTalkControl().getmInteractionQuestionsPush();
		setHeanderTitle("话题互动");
		mTalkName = (TextView) findViewById(R.id.talk_title_name);
		mTalkName.setText(mInteractionQuestionsPush
				.getInteractionQuestionsContent());
		mTalkListView = (XListView) findViewById(R.id.TalkListView);
		mTalkDetailAdatper = new TalkDetailAdatper(TalkDetailActivity.this,
				mTalkList);
		mTalkListView.setAdapter(mTalkDetailAdatper);
		mTalkListView.setSelection(mTalkListView.getCount());

		// Only the pull-down gesture is used; getTalkContentListMore turns it on or off from the
		// control's answer.
		mTalkListView.setPullLoadEnable(false);
		mTalkListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Pulling down asks for rows beyond those already held: with 10 rows loaded the
				// request starts at offset 10. Type 1 makes the callback select the row whose
				// index equals the visible child count, instead of the last row.
				int size = mTalkList.size();
				begin = size;
				InteractionQuestionsConferenceReply talk = new InteractionQuestionsConferenceReply();
				talk.setBegin(begin);
				talk.setPage(pagesize);
				talk.setInteractionQuestionsConferenceId(mInteractionQuestionsPush
						.getInteractionQuestionsConferenceId());
				MeetingControl
						.getMeetingControl()
						.getTalkControl()
						.getTalkContentList(
								talk,
								TalkDetailActivity.this,
								MeetingControl.getMeetingControl()
										.getTalkControl(), 1);
			}

			@Override
			public void onLoadMore() {
				// Reloads the first page from offset 0 with type 0, the same request onCreate
				// sends.
				begin = 0;
				InteractionQuestionsConferenceReply talk = new InteractionQuestionsConferenceReply();
				talk.setBegin(begin);
				talk.setPage(pagesize);
				talk.setInteractionQuestionsConferenceId(mInteractionQuestionsPush
						.getInteractionQuestionsConferenceId());
				MeetingControl
						.getMeetingControl()
						.getTalkControl()
						.getTalkContentList(
								talk,
								TalkDetailActivity.this,
								MeetingControl.getMeetingControl()
										.getTalkControl(), 0);
			}
		});

		mEditText = (EditText) findViewById(R.id.doctor_chat_edit);
		mEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the field's own touch handling
				// still runs. After 500 ms the hint is cleared and the list jumps to its last row.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						mEditText.setHint(null);
						mTalkListView.setSelection(mTalkListView.getCount());
					}
				}, 500);
				return false;
			}
		});
		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Tracks the field's text for the send button; clearing the field after a send
				// resets this to an empty string through this same callback.
				mEditContent = s.toString();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mSendButton = (Button) findViewById(R.id.doctor_chat_send);
		mSendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty or null text is refused before the closed check. The topic counts as
				// closed when either the topic's own type or the intent's conferenceType is -1.
				if (TextUtils.isEmpty(mEditContent)) {
					toast("请输入您的评论内容");
				} else if (mInteractionQuestionsPush
						.getInteractionQuestionsConferenceType() == -1
						|| conferenceType == -1) {
					toast("话题已关闭");
				} else {
					InteractionQuestionsConferenceReply talkData = new InteractionQuestionsConferenceReply();
					talkData.setInteractionQuestionsId(mInteractionQuestionsPush
							.getInteractionQuestionsId());
					talkData.setInteractionQuestionsConferenceId(mInteractionQuestionsPush
							.getInteractionQuestionsConferenceId());
					talkData.setTitle(mInteractionQuestionsPush
							.getInteractionQuestionsTitle());
					talkData.setContent(mEditContent);
					// The stored login user id must be a decimal integer string, otherwise
					// parseInt throws NumberFormatException.
					talkData.setDoctorInfoId(Integer
							.parseInt(MedicalDoctorApplication
									.getLoginUserId(TalkDetailActivity.this)));
					talkData.setDoctorName(MedicalDoctorApplication
							.getLoginUserName(TalkDetailActivity.this));
					talkData.setConferenceId(mInteractionQuestionsPush
							.getConferenceId());
					talkData.setCreateTime(MedicalDoctorApplication.getNewDate());
					// The reply is added and shown locally before the send request goes out;
					// getAddTalkContentState takes it back if the request fails.
					mTalkList.add(talkData);
					mTalkDetailAdatper.refresh(mTalkList);
					MeetingControl
							.getMeetingControl()
							.getTalkControl()
							.getAddTalkState(talkData, TalkDetailActivity.this);
					mTalkListView.setSelection(mTalkListView.getCount());
					mEditText.setText("");
				}

			}
		});
	}

	private void stopXListRefresh() {
		mTalkListView.stopLoadMore();
		mTalkListView.stopRefresh();
		// Stops both list animations and stamps the refresh label with the current epoch
		// milliseconds as text.
		mTalkListView.setRefreshTime(System.currentTimeMillis() + "");
	}

	@Override
	public void loadData() {
	}

	@Override
	public void UiState(int type, String msg) {

	}

	@Override
	public void getTalkContentList(
			List<InteractionQuestionsConferenceReply> interactionQuestionsConferenceReplieList,
			final int type) {
		// An empty page leaves the list and the scroll position unchanged. The selection is posted
		// to the current thread's queue, so it runs after this callback and the adapter refresh
		// have returned.
		if (interactionQuestionsConferenceReplieList.size() > 0) {
			mTalkList = interactionQuestionsConferenceReplieList;
			mTalkDetailAdatper.refresh(mTalkList);
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if (type == 0) {
						mTalkListView.setSelection(mTalkListView.getCount());
					} else if (type == 1) {
						mTalkListView.setSelection(mTalkListView
								.getChildCount());
					}
				}
			});
		}
	}

	@Override
	public void getTalkContentListMore(boolean type) {
		// True re-enables pull-down refresh and false disables it, so the control's flag decides
		// whether another pull can start.
		mTalkListView.setPullRefreshEnable(type);
	}

	@Override
	public void getTalkContentListStop() {
		// Ends whichever list animation is running once a request has finished.
		stopXListRefresh();
	}

	@Override
	public void getAddTalkContentState(int type, String msg) {
		System.out.println("-----------nnnn=" + type);
		// Result code 1 is the only one treated as success; any other shows the control's message
		// as a toast.
		if (type != 1) {
			// The refused reply was the last one added before sending; take it back and say why.
			mTalkList.remove(mTalkList.size() - 1);
			mTalkDetailAdatper.refresh(mTalkList);
			toast(msg);
		}
	}

}
