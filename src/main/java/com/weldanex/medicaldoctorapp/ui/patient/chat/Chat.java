/*
 * Runs a paged message screen between the logged-in user and one patient, with typed or spoken
 * input. Data flows out through ChatControl calls (a fetch by begin offset and pagesize, or a
 * send) and comes back through the ChatInface callbacks, which swap mData into the adapter and
 * switch among three mutually exclusive views: the list, the network-error layout and the
 * no-message layout. Speech input fills the same EditText as typing, so the send button reads one
 * source of text. onCreate must build views before the first fetch, because the error branch and
 * the callbacks touch them.
 */
package com.weldanex.medicaldoctorapp.ui.patient.chat;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.chat.ChatControl;
import com.weldanex.medicaldoctorapp.bal.chat.inface.ChatInface;
import com.weldanex.medicaldoctorapp.dal.chat.ChatData;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.speech.JsonParser;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.chat.ChatAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Chat extends BaseActivity implements
		android.view.View.OnTouchListener, ChatInface {

	private Bundle mBundle;
	private String mUserID;
	private String mDoctorName;
	private String mDoctorID;
	private String mPatientName;
	private ImageButton text_input, speech_input;
	private Button btn_speech;
	private Button mSendButton;
	public RelativeLayout mHttpEroor;
	public RelativeLayout mNoMsg;
	public ImageView mHttpButton;
	public ImageView mMsgImageView;
	// 语音听写对象
	private SpeechRecognizer mIat;
	private String mEditContent;
	private EditText mEditText;
	private Toast mToast;
	private RecognizerDialog iatDialog;
	private SharedPreferences mSharedPreferences;
	private XListView mChatListview;
	private ChatAdapter mAdapter;
	/**
	 * Offset and page size are kept as strings because getChatData takes them as strings; begin is
	 * rewritten before every fetch.
	 */
	private String begin = "0";// 开始的条数
	private String pagesize = "10";// 每页展示的条数
	private List<ChatData> mData = new ArrayList<ChatData>();
	/**
	 * Holds the last startListening return code; anything but 0 means listening did not start.
	 */
	int ret = 0;// 函数调用返回值

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientchat);
		// Extras can be absent, leaving the IDs and names null; they are then passed on to
		// ChatControl as null.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			mUserID = mBundle.getString("patientid");
			mPatientName = mBundle.getString("patientname");// 病患名称
			mDoctorName = mBundle.getString("doctorname");// 医生名称
		}
		initHeader();
		loadData();
		initView();
		// The first fetch uses type 0, so a successful reply scrolls to the newest message.
		// Offline, only the error layout is shown and no request is made.
		if (CheckNetWork.isConnect(this)) {
			ChatControl
					.getChatControl()
					.getChatData(begin, pagesize,
							MedicalDoctorApplication.getLoginUserId(this),
							mUserID, this, 0);
			mChatListview.setVisibility(View.VISIBLE);
			mChatListview.startRefresh();
			mHttpEroor.setVisibility(View.GONE);
			mNoMsg.setVisibility(View.GONE);

		} else {
			mChatListview.setVisibility(View.GONE);
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 语音听写开始
	 */

	public void startSpeech() {
		mEditText.setText(null);// 清空显示内容
		// 设置参数
		setParam();
		// The iat_show preference defaults to true, so the recognizer dialog is used unless it has
		// been turned off; otherwise the recognizer runs headless and reports through
		// recognizerListener.
		boolean isShowDialog = mSharedPreferences.getBoolean("iat_show", true);
		if (isShowDialog) {
			// 显示听写对话框
			iatDialog.setListener(recognizerDialogListener);
			iatDialog.show();
			showTip("请开始说话");
		} else {
			// 不显示听写对话框
			ret = mIat.startListening(recognizerListener);
			if (ret != 0) {
				showTip("听写失败，请重说");
			} else {
				showTip("请开始说话");
			}
		}
	}

	/**
	 * 语音听写
	 */
	private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			showTip("开始说话");
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
			// Partial results arrive one at a time and are appended, not replaced, so the EditText
			// builds up the whole utterance. The caret is moved to the end after each append.
			String text = JsonParser.parseIatResult(results.getResultString());

			mEditText.append(text);
			mEditText.setSelection(mEditText.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			showTip("当前正在说话，音量大小：" + volume);
		}

		@Override
		public void onEvent(int eventType, int arg1, int arg2, String msg) {
		}
	};

	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			// Switches back to text mode first so the recognized text lands in a visible EditText.
			reSet();
			mEditText.append(text);
			mEditText.setSelection(mEditText.length());

		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
		}

	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return false;
		}
		return false;
	}

	@Override
	public void initView() {
		setHeanderTitle("问医留言");
		mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
		mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
		mMsgImageView = (ImageView) findViewById(R.id.NomsgImageView);
		mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
		text_input = (ImageButton) findViewById(R.id.text_input);
		text_input.setOnTouchListener(this);
		speech_input = (ImageButton) findViewById(R.id.speech_input);
		speech_input.setOnTouchListener(this);
		btn_speech = (Button) findViewById(R.id.doctor_chat_button);
		btn_speech.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 开始语音识别
				startSpeech();

			}
		});
		// 留言记录展示的listview
		mChatListview = (XListView) findViewById(R.id.doctor_chat_list);
		mChatListview.setPullLoadEnable(false);// 设置不可滑动到底部加载更多
		// Pulling down (onRefresh) asks for the page after the messages already held. For example,
		// with 10 items in mData, begin becomes "10" and the request uses type 1. onLoadMore
		// instead clears mData and restarts from offset 0 with type 0; pull-up loading is disabled
		// above.
		mChatListview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				int next = mData.size();
				begin = next + "";
				ChatControl.getChatControl().getChatData(begin, pagesize,
						MedicalDoctorApplication.getLoginUserId(Chat.this),
						mUserID, Chat.this, 1);

			}

			@Override
			public void onLoadMore() {
				mData.clear();
				begin = "0";
				ChatControl.getChatControl().getChatData(begin, pagesize,
						MedicalDoctorApplication.getLoginUserId(Chat.this),
						mUserID, Chat.this, 0);

			}
		});
		mAdapter = new ChatAdapter(this, mData);
		mChatListview.setAdapter(mAdapter);
		mChatListview.setSelection(mChatListview.getCount());

		mEditText = (EditText) findViewById(R.id.doctor_chat_edit);
		mEditText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// The 500 ms delay gives the keyboard time to open before the list scrolls to the
				// last item. Returning false lets the EditText still take focus.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mEditText.setHint(null);
						mChatListview.setSelection(mChatListview.getCount());
					}
				}, 500);
				return false;
			}
		});

		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// mEditContent mirrors the field on every change. Because setText("") after
				// sending also fires this, an empty field always fails the isEmpty check on the
				// next send.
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
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(mEditContent)) {
					toast("信息不能为空");
				} else {
					mChatListview.setVisibility(View.VISIBLE);
					mNoMsg.setVisibility(View.GONE);
					// The message is added to the list and shown before the server call returns;
					// chatFrom = 1 marks it as outgoing for the adapter. Success or failure is
					// only reported later through getAddChatState, and the local entry stays
					// either way.
					ChatData myChatData = new ChatData();
					myChatData.chatFrom = 1;
					myChatData.doctorName = mDoctorName;
					myChatData.chatMsg = mEditText.getText().toString();
					myChatData.chatTime = getData();
					mData.add(myChatData);
					mAdapter.refresh(mData);
					ChatControl.getChatControl().httpAddChat(
							MedicalDoctorApplication.getLoginUserId(Chat.this),
							myChatData.doctorName, myChatData.chatMsg, mUserID,
							mPatientName, Chat.this);
					mChatListview.setSelection(mChatListview.getCount());
					mEditText.setText("");
				}

			}
		});
	}

	@Override
	public void loadData() {
		// A single Toast is reused by showTip, so rapid tips such as volume updates replace each
		// other instead of queuing.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// 使用SpeechRecognizer对象，可根据回调消息自定义界面；
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

		// 使用 UI听写功能
		iatDialog = new RecognizerDialog(this, mInitListener);
		mSharedPreferences = getSharedPreferences("com.wdk.medicalapp.speech",
				MODE_PRIVATE);
	}

	public String getData() {
		// Produces the local timestamp stored in chatTime for messages sent from this screen.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String dateString = formatter.format(curDate);
		return dateString;
	}

	/**
	 * 初始化监听器
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
		}
	};

	/**
	 * Used for both pull directions, so both indicators are stopped whichever one is running. The
	 * refresh label is set to the raw millisecond count.
	 */
	private void stopXListRefresh() {
		mChatListview.stopLoadMore();
		mChatListview.stopRefresh();
		mChatListview.setRefreshTime("" + System.currentTimeMillis());
	}

	/**
	 * Posting to the UI thread lets this be called from any recognizer callback without touching
	 * the Toast off the main thread.
	 */
	private void showTip(final String str) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();
			}
		});
	}

	@SuppressLint("SdCardPath")
	public void setParam() {
		// Any language value other than "en_us", including the default "mandarin", selects Chinese
		// with an accent setting. The end-point and punctuation values come from preferences as
		// strings, with the defaults shown when unset.
		String lag = mSharedPreferences.getString("iat_language_preference",
				"mandarin");
		if (lag.equals("en_us")) {
			// 设置语言
			mIat.setParameter("language", "en_us");
		} else {
			// 设置语言
			mIat.setParameter("language", "zh_cn");
			// 设置语言区域
			mIat.setParameter("accent", "中文");
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", mSharedPreferences.getString(
				"iat_vadbos_preference", "4000"));

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter("vad_eos", mSharedPreferences.getString(
				"iat_vadeos_preference", "1000"));

		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt",
				mSharedPreferences.getString("iat_punc_preference", "1"));

		// 设置音频保存路径
		mIat.setParameter("asr_audio_path", "/sdcard/iflytek/"
				+ "wavaudio.pcm");
	}

	/**
	 * Text mode: the EditText and the speech toggle are shown, and the hold-to-speak button and
	 * text toggle are hidden; onTouch does the same on text_input release.
	 */
	private void reSet() {
		btn_speech.setVisibility(View.GONE);
		mEditText.setVisibility(View.VISIBLE);
		speech_input.setVisibility(View.VISIBLE);
		text_input.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Modes switch only on ACTION_UP, so a touch that is cancelled does not switch. Returning
		// false leaves the event for the button's own handling.
		switch (v.getId()) {
		case R.id.text_input:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				speech_input.setBackgroundResource(R.drawable.speech_input);
				text_input.setVisibility(View.GONE);
				speech_input.setVisibility(View.VISIBLE);
				mEditText.setVisibility(View.VISIBLE);
				btn_speech.setVisibility(View.GONE);
			}
			break;
		case R.id.speech_input:
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				mEditText.setHint("请输入您的问题");
				text_input.setBackgroundResource(R.drawable.text_input);
				speech_input.setVisibility(View.GONE);
				text_input.setVisibility(View.VISIBLE);
				mEditText.setVisibility(View.GONE);
				btn_speech.setVisibility(View.VISIBLE);
			}
			break;
		}
		return false;
	}

	@Override
	public void backClickListener() {
		super.backClickListener();
	}

	@Override
	public void getChatList(List<ChatData> chatList, boolean finish, int type) {
		// When the fetch succeeded with items, they replace mData wholesale. When it succeeded
		// with none, the no-message layout is shown. When a pull-down (type 1) fails while
		// messages are already shown, only a toast appears and the list stays. Any other failure
		// shows the error layout.
		if (finish) {
			if (chatList.size() > 0) {
				mData = chatList;
				mAdapter.refresh(mData);
				Handler handler = new Handler();
				// Selection is deferred to a later message so it applies after the adapter
				// refresh. Type 0 jumps to the last item; type 1 selects by the current child
				// count, keeping the view near the top where older items were added.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (type == 0) {
							mChatListview
									.setSelection(mChatListview.getCount());
						} else if (type == 1) {
							mChatListview.setSelection(mChatListview
									.getChildCount());
						}
					}
				});
			} else {
				mChatListview.setVisibility(View.GONE);
				mHttpEroor.setVisibility(View.GONE);
				mNoMsg.setVisibility(View.VISIBLE);
			}
		} else if (type == 1 && !mData.isEmpty()) {
			toast("加载失败");
		} else {
			mChatListview.setVisibility(View.GONE);
			mHttpEroor.setVisibility(View.VISIBLE);
			mNoMsg.setVisibility(View.GONE);
		}
	}

	@Override
	public void getChatListMore(boolean finish) {
		// The finish flag directly enables or disables further pull-down requests.
		mChatListview.setPullRefreshEnable(finish);
	}

	@Override
	public void getChatListStop(boolean finish) {
		stopXListRefresh();
	}

	@Override
	public void getAddChatState(boolean finish) {
		// Reports only the outcome of httpAddChat; the list was already updated when the message
		// was sent.
		if (finish) {
			toast("发送成功");
		} else {
			toast("发送失败");
		}
	}

}
