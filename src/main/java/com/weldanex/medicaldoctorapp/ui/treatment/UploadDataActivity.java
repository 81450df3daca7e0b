/*
 * Lets the user upload at most once per calendar day and shows the date of the last upload.
 * onCreate builds the header and views, then loadData takes the animation from the image
 * background and shows the stored date if one exists. On a new day, a click on the upload button
 * calls PalpationControl.getHttpData, starts the animation and posts message 1 with a 4000 ms
 * delay. The handler then stores today's date, displays it, stops the animation and shows a
 * success toast.
 */
package com.weldanex.medicaldoctorapp.ui.treatment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.palpation.PalpationControl;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadDataActivity extends BaseActivity{
    private ImageView mImageGif;
    TextView mTvLastTime;
    AnimationDrawable anim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_data);
        initHeader();
        // initView must run before loadData, because loadData reads mImageGif and mTvLastTime.
        initView();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_upload){
            // The stored state is null before the first upload. Calling equals on today's non-null
            // string keeps that case from throwing and lets the upload go ahead.
            if(getDate().equals(MedicalDoctorApplication.getUploadDataState(UploadDataActivity.this))) {
                toast("您今天已经上传过数据,请明天再上传");
            }else{
                PalpationControl.getPalpationControl().getHttpData(UploadDataActivity.this);
                mImageGif.setVisibility(View.VISIBLE);
                anim.start();
                Message message = new Message();
                message.what = 1;
                // The handler reacts only to what == 1. Completion is shown after this fixed
                // delay.
                handler.sendMessageDelayed(message,4000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case 1:
                    MedicalDoctorApplication.setUploadDataState(UploadDataActivity.this,getDate());
                    mTvLastTime.setText(MedicalDoctorApplication.getUploadDataState(UploadDataActivity.this));
                    mImageGif.setVisibility(View.GONE);
                    anim.stop();
                    toast("上传成功");
                    break;
            }
        }
    };

    @Override
    public void initView() {
        setHeaderTitle(R.string.treatment_upload_data);
        mImageGif = (ImageView) findViewById(R.id.gif_img);
        mTvLastTime = (TextView) findViewById(R.id.tv_last_upload_time);
    }

    @Override
    public void loadData() {
        // 获取动画背景图
        Drawable drawable = mImageGif.getBackground();
        // anim is set only here, and onClick starts it, so loadData must run before any click.
        anim = (AnimationDrawable) drawable;
        if(MedicalDoctorApplication.getUploadDataState(UploadDataActivity.this) == null){
            mTvLastTime.setVisibility(View.GONE);
        }else {
            mTvLastTime.setVisibility(View.VISIBLE);
            mTvLastTime.setText(MedicalDoctorApplication.getUploadDataState(UploadDataActivity.this));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String getDate(){
        // Formats in the device's default time zone, so the once-a-day limit resets at local
        // midnight.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String date = formatter.format(curDate);
        return date;
    }
}
