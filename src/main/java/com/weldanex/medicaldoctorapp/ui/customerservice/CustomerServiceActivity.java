/*
 * Collects feedback, typed or dictated, and posts it to the feedback endpoint. A TextWatcher
 * copies every edit of etContent into mContent, so typing and appended speech results both feed
 * the value that the text-submit button checks and sends. Touching the two mode icons swaps which
 * icon and which submit button are visible. The speech button starts dictation, either in the
 * recognizer's dialog or headless, as a stored preference decides. Submitting shows a loading
 * dialog first, and the response callbacks dismiss it.
 */
package com.weldanex.medicaldoctorapp.ui.customerservice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.common.RegularExpression;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.tools.speech.JsonParser;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈界面
 */
public class CustomerServiceActivity extends BaseActivity implements View.OnTouchListener{
	private EditText etContent;
	private String mContent;
	/**
	 * Assigned in showProgressDialog before the request starts, so both response callbacks can
	 * dismiss it.
	 */
	private Dialog mDialog;
	private Button btnSubmit_for_text,btnSubmit_for_speech;
	private ImageButton speech_input,text_input;
	
	//语音转换
	private Toast mToast;
	private SpeechRecognizer mIat;
	private RecognizerDialog iatDialog;
	private SharedPreferences mSharedPreferences;
	/**
	 * Holds the return code of the last headless startListening call; any nonzero value is
	 * reported as a failed dictation.
	 */
	int ret = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_feedback_submit_for_text) {
			// When RegularExpression.isEmputy reports the content empty, only a toast is shown and
			// no request is made.
			if (RegularExpression.isEmputy(mContent)) {
				toast(getResources().getString(R.string.toast_feedback_emputy));
			} else {
				showProgressDialog();
			}
		}else if(v.getId() ==  R.id.btn_feedback_submit_for_speech){
			startSpeech();
		}
	}
	
	/**
	 * 联网请求，提交意见反馈
	 */
	private void httpRequestFeedBack(String content) {
		RequestParams params = new RequestParams();
		params.put("doctorInfoId", MedicalDoctorApplication.getLoginUserId(this));
		params.put("clientType" , "1");
		params.put("content", content);
		HttpUtils.post(Constant.Url_Feedback_Add, params, new AsyncHttpResponseHandler() {    
			@Override
			public void onSuccess(int statusCode, String JsonData) {
				System.out.println("-----------------JsonData===" + JsonData);
				try {
					// The reply must be JSON with an int "type" and a string "msg". A missing key
					// throws JSONException, which is printed and skips the rest of this block,
					// including the dismiss.
					JSONObject object = new JSONObject(JsonData);
					int type = object.getInt("type");
					String msg = object.getString("msg");
					// type 1 means accepted, so a thank-you toast is shown and the screen closes.
					// Any other value shows the server's msg and keeps the screen open.
					if (type == 1) {
						toast("感谢您的宝贵意见");
						CustomerServiceActivity.this.finish();
					} else {
						toast(msg);
					}
					mDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				super.onSuccess(statusCode, JsonData);
			}

			
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// Any transport failure is reported as no network, and the loading dialog is
				// dismissed so the screen can be used again.
				toast(getResources().getString(R.string.toast_no_network));
				mDialog.dismiss();
			}
		}, null);
	}
	
	
	@Override
	public void initView() {
		setHeaderTitle(R.string.feedback);
		etContent = (EditText) findViewById(R.id.et_feedback_content);
		btnSubmit_for_text = (Button) findViewById(R.id.btn_feedback_submit_for_text);
		btnSubmit_for_text.setOnClickListener(this);
		btnSubmit_for_speech = (Button) findViewById(R.id.btn_feedback_submit_for_speech);
		btnSubmit_for_speech.setOnClickListener(this);
		speech_input =(ImageButton) findViewById(R.id.btn_speech);
		speech_input.setOnTouchListener(this);
		text_input =(ImageButton) findViewById(R.id.btn_text);
		text_input.setOnTouchListener(this);
		// Mirrors the field into mContent on each change, which also catches setText(null) in
		// startSpeech and the append calls from recognition results.
		etContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mContent= s.toString(); 
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}

		});
	}
	
	@Override
	public void loadData() {
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);//初始化识别对象
		iatDialog = new RecognizerDialog(this, mInitListener);//初始化识别Dialog
		// startSpeech and setParam read their dictation settings from this private preferences
		// file. A key that is absent falls back to the default passed at that read.
		mSharedPreferences = getSharedPreferences("com.wdk.medicalapp.speech", MODE_PRIVATE);
	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.btn_speech://按住说话按钮
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN://听写按钮按下
				
				break;
			// Releasing the speech icon enters speech mode: the text icon and the speech submit
			// button appear, and the speech icon and the text submit button hide.
			case MotionEvent.ACTION_UP:
				speech_input.setVisibility(View.GONE);
				text_input.setVisibility(View.VISIBLE);
				btnSubmit_for_text.setVisibility(View.GONE);
				btnSubmit_for_speech.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.btn_text:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				
				break;
			// Releasing the text icon restores text mode, the same visibility state that reSet
			// sets after a dialog result.
			case MotionEvent.ACTION_UP:
				speech_input.setVisibility(View.VISIBLE);
				text_input.setVisibility(View.GONE);
				btnSubmit_for_text.setVisibility(View.VISIBLE);
				btnSubmit_for_speech.setVisibility(View.GONE);
				break;
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	private void showProgressDialog() {
		// The dialog is created and shown before the request so it exists when a callback
		// dismisses it; each submit replaces mDialog with a new one.
		mDialog = LoadingDialog.createLoadingDialog(this, "提交中请稍后.....");
		mDialog.show();
		httpRequestFeedBack(mContent);
	}
	/**
	 * 初始化监听器。
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
			
		}
	};
	
	
	/**
	 * 开始语音识别
	 */
	public void startSpeech(){
		// 清空显示内容
		etContent.setText(null);
		// 设置参数
		setParam();
		// 显示听写对话框
		boolean isShowDialog = mSharedPreferences.getBoolean("iat_show", true);
		// The iat_show preference, true when unset, chooses between the recognizer dialog and
		// headless listening through recognizerListener.
		if (isShowDialog) {
			// 显示听写对话框
			iatDialog.setListener(recognizerDialogListener);
			iatDialog.show();
			showTip("请开始说话");
		} else {
			// 不显示听写对话框
			ret = mIat.startListening(recognizerListener);
			// A nonzero code from startListening means listening did not start, so the user is
			// asked to speak again.
			if (ret != 0) {
				showTip("听写失败，请重说");
			} else {
				showTip("请开始说话");
			}
		}
	}
	
    /**
     * 听写监听器。
     */
    private RecognizerListener recognizerListener = new RecognizerListener() {

		@Override
		public void onBeginOfSpeech() {
			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
			showTip("开始说话");
		}

		@Override
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}

		@Override
		public void onEndOfSpeech() {
			// 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
			showTip("结束说话");
		}

		@Override
		public void onResult(RecognizerResult results, boolean isLast) {
				// Every result chunk is appended whether or not isLast is set, and the cursor
				// moves to the end so the next chunk follows it.
				String text = JsonParser.parseIatResult(results.getResultString());
			etContent.append(text);
			etContent.setSelection(etContent.length());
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
			// Unlike the headless listener, a dialog result first returns the screen to text mode,
			// so the text submit button can send what was recognized.
			reSet();
			etContent.append(text);
			etContent.setSelection(etContent.length());
		}
		
		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			
		}

    };

	private void showTip(final String str) {
		// Posting to the UI thread lets callbacks on any thread show tips. Reusing one Toast
		// replaces its text instead of queueing a new toast for each call.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mToast.setText(str);
				mToast.show();				
			}
		});	
	}
	
	/**
	 * 参数设置
	 */
	@SuppressLint("SdCardPath")
	public void setParam() {
		String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
		// Only the exact value "en_us" selects English; the default "mandarin" and any other value
		// fall through to Chinese with a Chinese accent.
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
		mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1000"));
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));
		
		//音频保存路径
		mIat.setParameter("asr_audio_path","/sdcard/iflytek/wavaudio.pcm");
	}
	
	private void reSet(){
		speech_input.setVisibility(View.VISIBLE);
		text_input.setVisibility(View.GONE);
		btnSubmit_for_text.setVisibility(View.VISIBLE);
		btnSubmit_for_speech.setVisibility(View.GONE);
	}
}
