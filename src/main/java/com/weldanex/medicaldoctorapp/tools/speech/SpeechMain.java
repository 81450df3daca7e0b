/*
 * Runs voice dictation with the iFlytek recognizer and appends the recognized text to mResultText.
 * onCreate builds the recognizer, its dialog and a private preferences file. startSpeech clears
 * the text, applies the preference-driven settings from setParam, then either shows the dialog or
 * starts listening directly, depending on the "iat_show" preference (default true). Both listener
 * paths parse each result with JsonParser and append it, and all messages go through one shared
 * Toast.
 */
package com.weldanex.medicaldoctorapp.tools.speech;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class SpeechMain extends Activity {
	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音听写UI
	private RecognizerDialog iatDialog;
	// 缓存
	private SharedPreferences mSharedPreferences;
	/**
	 * Status from startListening; only 0 is treated as success.
	 */
	int ret = 0; // 函数调用返回值
	private Toast mToast;
	EditText mResultText;
	Button btn;

	/**
	 * The initialization code is ignored, and the recognizer and dialog are used without checking
	 * it.
	 */
	private InitListener mInitListener = new InitListener() {

		@Override
		public void onInit(int code) {
		}
	};

	/**
	 * 听写监听器。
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
			// Every result, partial or last, is appended, so a session's text builds up; moving
			// the selection to the end keeps the newest text at the cursor.
			String text = JsonParser.parseIatResult(results.getResultString());
			mResultText.append(text);
			mResultText.setSelection(mResultText.length());
		}

		@Override
		public void onVolumeChanged(int volume) {
			// Called repeatedly while recording, so the shared Toast's text keeps changing to the
			// current level.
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
			
			mResultText.append(text);
			mResultText.setSelection(mResultText.length());
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			showTip(error.getPlainDescription(true));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One Toast is created up front and reused, so each tip replaces the previous one instead
		// of queuing.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
		iatDialog = new RecognizerDialog(this, mInitListener);
		mSharedPreferences = getSharedPreferences("com.wdk.medicalapp.speech",
				Activity.MODE_PRIVATE);
		
	}
	public void startSpeech() {
		// mResultText must refer to an EditText before this is called; earlier text is cleared
		// first.
		mResultText.setText(null);
		// Preferences are read again on every start, so changes take effect on the next session.
		setParam();
		boolean isShowDialog = mSharedPreferences.getBoolean(
				"iat_show", true);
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

	private void showTip(final String str) {
		// Posts to the UI thread, so recognizer callbacks can call it from whatever thread they
		// run on.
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
		// Any stored language other than "en_us", including the default "mandarin", selects
		// Chinese with the Mandarin accent.
		String lang = mSharedPreferences.getString("iat_language_preference",
				"mandarin");
		if (lang.equals("en_us")) {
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
		mIat.setParameter("asr_ptt", mSharedPreferences.getString(
				"iat_punc_preference", "1"));

		// 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		mIat.setParameter("asr_audio_path",
				"/sdcard/iflytek/wavaudio.pcm");
	}
}
