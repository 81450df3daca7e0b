/*
 * Shows one patient's photo records in a grid, with a bottom bar of buttons that open other
 * screens for the same patient. onCreate reads the doctor name, patient id, source tag and patient
 * state from the launching intent, takes the doctor id from the logged-in user, and measures the
 * screen. It then builds the views and asks PicControl for the patient's pictures, passing this
 * activity as the callback. getListPic either refreshes the grid adapter or swaps the grid for an
 * empty-state image. The bottom-button handlers and the grid listener only pack ids or the tapped
 * position into a bundle and start another activity.
 */
package com.weldanex.medicaldoctorapp.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.pic.PicControl;
import com.weldanex.medicaldoctorapp.bal.pic.inface.PicInface;
import com.weldanex.medicaldoctorapp.dal.pic.PicData;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.PatientGridAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.auditserve.ServeAuditActivity;
import com.weldanex.medicaldoctorapp.ui.patient.chat.Chat;
import com.weldanex.medicaldoctorapp.ui.patient.questionnaire.QuestionnaireMain;
import com.weldanex.medicaldoctorapp.ui.patient.remarks.RemarksMainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片病历界面
 */
public class PatientCasePicActivity extends BaseActivity implements PicInface{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientcasepic);
        //获取上一个界面传入的值
        mBundle=this.getIntent().getExtras();
        // Without extras every field keeps its default: the ids stay null, and state stays 0, so
        // the chat button only shows a toast.
        if(mBundle!=null)
        {
            mDoctorName=mBundle.getString("doctorname");
            // The doctor id comes from the logged-in user, not from the extras, so every screen
            // opened from here is tied to the current login.
            mDoctorid= MedicalDoctorApplication.getLoginUserId(this);
            mPatientid=mBundle.getString("patientid");
            name=mBundle.getString("name");
            // getInt returns 0 when the key is absent; only the value 1 later enables chat.
            state=mBundle.getInt("state");
        }
        //获取屏幕
        mdiplay=getWindowManager().getDefaultDisplay();
        //屏幕宽度
        screenWidth=mdiplay.getWidth();
        //屏幕高度
        screenHeigh=mdiplay.getHeight();
        //初始化
        this.initHeader();
        // initView must run after the screen size and "name" are read, because it passes the size
        // to the adapter and checks "other" to pick which bottom row is shown.
        this.initView();
        //调用图片病历查询方法
        PicControl.getPicControl().getPicList(mPatientid,this);
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initView() {
        //设置头部标题
        setHeanderTitle("照片病历");
        //图片病历为空的时候显示的图片
        mNomsgImageView=(ImageView)findViewById(R.id.Nomsg);
        //底部第一横排的布局
        mLayoutone=(RelativeLayout)findViewById(R.id.bottom_column);
        //底部第二横排的布局
        mLayoutTwo=(RelativeLayout)findViewById(R.id.bottom_column_two);
        //底部5个小布局
        mBottonLinearOne=(LinearLayout)findViewById(R.id.msgbottonone);
        mBottonLinearTwo=(LinearLayout)findViewById(R.id.msgbottontwo);
        mBottonLinearThree=(LinearLayout)findViewById(R.id.msgbottonthree);
        mBottonLinearFour=(LinearLayout)findViewById(R.id.msgbottonfout);
        mBottonLinearFive=(RelativeLayout)findViewById(R.id.msgbottonfive);
        //如果是其他医生过来的
        if("other".equals(name))
        {
            //底部第一横排布局隐藏
            mLayoutone.setVisibility(View.GONE);
            //底部第二横排布局显示
            mLayoutTwo.setVisibility(View.VISIBLE);
        }
        //显示图片病历的GridView
        mGridView=(GridView)findViewById(R.id.GridView1);
        //适配器
        mPatientGridAdapter=new PatientGridAdapter(this,mData,screenWidth,screenHeigh);
        //设置适配器
        mGridView.setAdapter(mPatientGridAdapter);
        //GridView设置监听
        mGridView.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public void loadData() {

    }

    /**
     * 底部第一个按钮点击事件,跳转留言界面
     * @param v
     */
    public void MsgBottomOne(View v)
    {
        // The first and fifth buttons send the same doctorid/patientid bundle to the same remarks
        // screen.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("doctorid", mDoctorid);
        bundle.putString("patientid",mPatientid);
        intent.putExtras(bundle);
        intent.setClass(this, RemarksMainActivity.class);
        startActivity(intent);
    }

    /**
     * 底部第二个按钮点击事件，跳转服务单界面
     * @param v
     */
    public void MsgBottomTwo(View v)
    {
        // Opens the service-order audit screen with the same two ids as the other buttons.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("doctorid", mDoctorid);
        bundle.putString("patientid",mPatientid);
        intent.putExtras(bundle);
        intent.setClass(this, ServeAuditActivity.class);
        startActivity(intent);
    }

    /**
     * 底部第三个按钮点击事件，跳转聊天界面
     * @param v
     */
    public void MsgBottomThree(View v)
    {
        // Chat opens only when state is exactly 1; any other value, including the default 0, shows
        // the toast and starts nothing.
        if(state==1)
        {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("doctorid", mDoctorid);
            bundle.putString("patientid",mPatientid);
            bundle.putString("patientname", mDoctorName);
            bundle.putString("doctorname",MedicalDoctorApplication.getLoginUserName(this));
            intent.putExtras(bundle);
            intent.setClass(this, Chat.class);
            startActivity(intent);
        }else
        {
            this.toast("该患者未参与服务，不可互动交流");
        }
    }

    /**
     * 底部第四个按钮点击事件，跳转问卷界面
     * @param v
     */
    public void MsgBottomFour(View v)
    {
        // Opens the questionnaire screen with the doctor and patient ids.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("doctorid", mDoctorid);
        bundle.putString("patientid",mPatientid);
        intent.putExtras(bundle);
        intent.setClass(this, QuestionnaireMain.class);
        startActivity(intent);
    }

    /**
     * 底部第五个按钮点击事件，跳转留言界面
     * @param v
     */
    public void MsgBottomFive(View v)
    {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("doctorid", mDoctorid);
        bundle.putString("patientid",mPatientid);
        intent.putExtras(bundle);
        intent.setClass(this, RemarksMainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 图片病历GridView监听类
     *
     */
    class ItemClickListener implements AdapterView.OnItemClickListener{

        /**
         * Only the grid position is put in the bundle; the picture list itself is not sent to
         * ImagePagerActivity from here.
         */
        @Override
        public void onItemClick(AdapterView<?> parent,
				/*当前的View*/View view,
        /*点击的位置*/int position,
				/*id*/long id) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("position",position);
            intent.putExtras(bundle);
            intent.setClass(PatientCasePicActivity.this,ImagePagerActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 获取图片病历集合
     * @param data
     * @param msg
     */
    @Override
    public void getListPic(List<PicData> data, boolean msg) {
        // The msg flag is not read. A non-empty result replaces mData and refreshes the adapter.
        // The adapter was built with the initial empty list. An empty result hides the grid and
        // shows the no-data image instead.
        if(data.size()>0)
        {
            mData=data;
            mPatientGridAdapter.refresh(mData);
        }else{
            mGridView.setVisibility(View.GONE);
            mNomsgImageView.setVisibility(View.VISIBLE);
        }
    }

    //患者ID
    public String mPatientid;
    //医生ID
    public String mDoctorid;
    /**
     * Doctor name read from the "doctorname" extra; it is only used in the chat bundle.
     */
    public String mDoctorName;
    //图片病历集合
    public List<PicData> mData=new ArrayList<PicData>();
    //GridView
    public GridView mGridView;
    //图片病历适配器
    public PatientGridAdapter mPatientGridAdapter;
    //屏幕宽高
    public Display mdiplay;
    /**
     * Pixel size of the default display, read once in onCreate and handed to the grid adapter.
     */
    public int screenWidth,screenHeigh;
    //底部第一个小横排布局
    public RelativeLayout mLayoutone;
    //底部第二个小横排布局,外联的话显示
    public RelativeLayout mLayoutTwo;
    //底部的5个小布局
    public LinearLayout mBottonLinearOne,mBottonLinearTwo,mBottonLinearThree,mBottonLinearFour;
    //底部第五个小布局
    RelativeLayout mBottonLinearFive;
    /**
     * Extras of the launching intent, kept after onCreate reads them.
     */
    public Bundle mBundle;
    //图片病历为空的时候显示的图片
    public ImageView mNomsgImageView;
    //是否是外联
    public String name;
    //患者状态
    public int state;
}
