/*
 * Patient list screen with two tabs: the doctor's own patients and patients referred by other
 * doctors. Each tab is an XListView with its own adapter, pull-to-refresh and load-more. The field
 * type (0 own, 1 other) records the active tab; it is set from the "name" extra and by the tab
 * buttons, and HttpError uses it to choose which list to reload. Refresh and load-more call
 * RelationshipFactory or PatientOtherControl with this activity as the callback. The callbacks
 * store the returned list, refresh the adapter, stop the refresh animation and toggle load-more.
 * Both lists share mBegin and mPageSize. A long press on the other-doctor list opens a confirm
 * dialog whose "yes" asks for deletion, and getDeleteState then removes the stored item. Back,
 * from the header or the key, starts the main screen chosen by MedicalDoctorApplication.versions
 * and finishes this one.
 */
package com.weldanex.medicaldoctorapp.ui.patient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.patientother.PatientOtherControl;
import com.weldanex.medicaldoctorapp.bal.patientother.inface.OtherPatientInface;
import com.weldanex.medicaldoctorapp.bal.relationship.RelationshipFactory;
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.dal.patient.OtherPatient;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainCastrateActivity;
import com.weldanex.medicaldoctorapp.ui.main.MainMeetingActivity;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.PatientMainAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.PatientMainOtherAdapter;
import com.weldanex.medicaldoctorapp.ui.patient.auditrelation.PatientAuditRelationActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者列表，点击ListView的条目跳转到具体的患者条目
 */

public class PatientMainActivity extends BaseActivity implements AdapterView.OnItemClickListener, RelationshipFirstInface, OtherPatientInface, AdapterView.OnItemLongClickListener {
    public ImageView mHttpButton;        //网络错误按钮
    public ImageButton mNoMsgButton;    //找不到错误按钮
    public LinearLayout mMsg;            //listView的布局
    public RelativeLayout mNoMsg;        //无数据时，布局
    public RelativeLayout mHttpEroor;    //网络错误布局
    public RelativeLayout mNomsgTwo;     //其他医生无数据时，提示
    public Button mButtonLeft;           //左边按钮自己患者
    public Button mButtonRight;          //右边按钮其他医生
    public LinearLayout mLinearLayoutTwo;//其他医生布局
    //其他医生患者列表
    public XListView mPatientMainListViewTwo;
    //其他医生适配器
    public PatientMainOtherAdapter mPatientMainOtherAdapter;
    /**
     * Rebuilt by show() on each long press, so it always refers to the most recently pressed item.
     */
    private BasicDialog mDialog;
    //为true时表示正在长按删除，不响应单击
    private boolean mIsLongTuch;
    /**
     * mIsLongTuch is set true in onItemLongClick and cleared on every dialog exit: no, yes, or the
     * back key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientmain);

        Bundle bundle = getIntent().getExtras();
        // type becomes 1 only when "name" equals "other"; otherwise it keeps its initial 0 and the
        // own-patient tab is shown.
        if (bundle != null) {
            mName = bundle.getString("name");
            if ("other".equals(mName)) {
                type = 1;
            }
        }

        // initView, and initTwo inside it, must run before the branches below, which use the view
        // fields they assign.
        this.initHeader();
        this.initView();
        //判断网络是否可用
        if (CheckNetWork.isConnect(this)) {
            // On a fresh start mOtherPatientList is empty, so this branch normally starts a
            // refresh rather than reusing data.
            if ("other".equals(mName)) {
                //设置左边按钮背景
                mButtonLeft.setBackgroundResource(R.drawable.public_service_left);
                //设置右边按钮背景
                mButtonRight.setBackgroundResource(R.drawable.public_service_right);
                //自己添加患者布局隐藏
                mMsg.setVisibility(View.GONE);
                //判断其他医生患者集合是否为空
                if (mOtherPatientList.isEmpty()) {
                    //刷新
                    mPatientMainListViewTwo.startRefresh();
                } else {
                    //适配其他医生患者列表
                    mPatientMainOtherAdapter.refresh(mOtherPatientList);
                }
                //设置其他医生布局展示
                mLinearLayoutTwo.setVisibility(View.VISIBLE);
            } else {
                // The actual query is issued by the onRefresh listener set in initView, which
                // resets the offset to "0".
                mPatientMainListView.startRefresh();
                //设置左边按钮背景
                mButtonLeft.setBackgroundResource(R.drawable.service_tab_left);
                //设置右边按钮背景
                mButtonRight.setBackgroundResource(R.drawable.service_tab_right);
                //隐藏其他医生布局
                mLinearLayoutTwo.setVisibility(View.GONE);
                //显示自己患者布局
                mMsg.setVisibility(View.VISIBLE);
                // Hides the empty-state layout until a successful empty result shows it again.
                mNoMsg.setVisibility(View.GONE);
            }
        } else {
            //网络提示布局显示
            mHttpEroor.setVisibility(View.VISIBLE);
            //自己患者布局隐藏
            mMsg.setVisibility(View.GONE);
            //无数据布局隐藏
            mNoMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the main screen by MedicalDoctorApplication.versions (0, 1 or 2). CLEAR_TOP brings an
     * existing instance forward, and finish removes this screen from the stack.
     */
    @Override
    public void backClickListener() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (MedicalDoctorApplication.versions == 0) {
            intent.setClass(this, MainActivity.class);
        } else if (MedicalDoctorApplication.versions == 1) {
            intent.setClass(this, MainMeetingActivity.class);
        } else if (MedicalDoctorApplication.versions == 2) {
            intent.setClass(this, MainCastrateActivity.class);
        }
        startActivity(intent);
        finish();
        super.backClickListener();
    }

    //按下键盘监听事件点击Back返回主界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same navigation as backClickListener. The event is still passed to super afterwards.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (MedicalDoctorApplication.versions == 0)
                intent.setClass(this, MainActivity.class);
            else if (MedicalDoctorApplication.versions == 1)
                intent.setClass(this, MainMeetingActivity.class);
            else if (MedicalDoctorApplication.versions == 2)
                intent.setClass(this, MainCastrateActivity.class);

            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The header's right option, whose icon is set in initView, opens the relationship-audit
        // screen; other clicks do nothing.
        if (v.getId() == R.id.ib_header_right) {
            Intent intent = new Intent();
            intent.setClass(this, PatientAuditRelationActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 跳转个人页面
     *
     * @param v
     */
    public void GotoShowSelf(View v) {
        Intent intentIntent = new Intent();
        intentIntent.setClass(this, ShowSelfActivity.class);
        startActivity(intentIntent);
    }

    /**
     * 网络加载失败时，重新加载
     *
     * @param v
     */
    public void HttpError(View v) {
    	/*0，代表自己的患者,1，代表其他医生的患者*/
        if (type == 0) {
            // type 0 retries the own list. With no connection, the error layout stays visible and
            // a toast explains why.
            if (CheckNetWork.isConnect(this)) {
                mPatientMainListView.startRefresh();
                mHttpEroor.setVisibility(View.GONE);
                mMsg.setVisibility(View.VISIBLE);
                mLinearLayoutTwo.setVisibility(View.GONE);
            } else {
                mHttpEroor.setVisibility(View.VISIBLE);
                mMsg.setVisibility(View.GONE);
                mNoMsg.setVisibility(View.GONE);
                this.toast("当前网络不可用，请稍后再试");
            }
        } else {
            // type 1 retries the other-doctor list in the same way, showing its container instead
            // of mMsg.
            if (CheckNetWork.isConnect(this)) {
                mPatientMainListViewTwo.startRefresh();
                mLinearLayoutTwo.setVisibility(View.VISIBLE);
                mHttpEroor.setVisibility(View.GONE);
                mMsg.setVisibility(View.GONE);
            } else {
                mHttpEroor.setVisibility(View.VISIBLE);
                mMsg.setVisibility(View.GONE);
                mNoMsg.setVisibility(View.GONE);
                this.toast("当前网络不可用，请稍后再试");
            }
        }

    }

    @Override
    public void initView() {

        setHeaderTitle(R.string.mainpatient_title_name);
        // The header's right icon, whose click is handled in onClick.
        setHeaderOption(R.drawable.mainpatient_noaudit);

        //自己添加患者列表布局
        mMsg = (LinearLayout) findViewById(R.id.LinearLayoutListView);
        //无网络活服务器数据为空的时候显示的布局
        mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
        //加载为空的时候显示的布局
        mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
        // Empty-state layout used only by the other-doctor tab; mNoMsg serves the own tab.
        mNomsgTwo = (RelativeLayout) findViewById(R.id.nomsgtwo);
        //初始化网络错误的按钮
        mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
        //初始化服务器数据显示为空的按钮
        mNoMsgButton = (ImageButton) findViewById(R.id.ImageNoPatientButton);
        //自己添加的患者列表
        mPatientMainListView = (XListView) findViewById(R.id.mainPatientListView);
        //适配器
        mPatientMainAdapter = new PatientMainAdapter(this, null);
        //设置上拉加载更多
        mPatientMainListView.setPullLoadEnable(false);
        //设置适配器
        mPatientMainListView.setAdapter(mPatientMainAdapter);
        //设置监听
        mPatientMainListView.setOnItemClickListener(new onItemClick());
        //刷新接口
        mPatientMainListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always queries from offset "0", page size "10".
                mBegin = "0";
                RelationshipFactory.getRelationshipAb().FindRelationshipFirstPassData(mBegin, mPageSize, MedicalDoctorApplication.getLoginUserId(PatientMainActivity.this), "1", PatientMainActivity.this);
            }

            @Override
            public void onLoadMore() {
                // The offset is the number of patients currently held. For example, with 10
                // loaded, mBegin becomes "10" and the next 10 are requested. The callback assigns
                // whatever list it receives to mPatientData.
                int begin = mPatientData.size();
                mBegin = begin + "";
                RelationshipFactory.getRelationshipAb().FindRelationshipFirstPassData(mBegin, mPageSize, MedicalDoctorApplication.getLoginUserId(PatientMainActivity.this), "1", PatientMainActivity.this);
            }
        });

        // Sets up the second tab's views and listeners on the same layout.
        initTwo();
    }

    /**
     * 自己添加的患者集合
     */
    public List<Patient> mPatientData = new ArrayList<Patient>();
    //查询条数
    public String mPageSize = "10";
    //查询开始位置
    public String mBegin = "0";
    //自己添加患者列表
    public XListView mPatientMainListView;
    //自己添加患者的适配器
    public PatientMainAdapter mPatientMainAdapter;
    //其他医生添加的患者
    public List<OtherPatient> mOtherPatientList = new ArrayList<OtherPatient>();
    /**
     * 初始化其他医生患者列表布局
     */
    private void initTwo() {
        //左边按钮，（自己患者）
        mButtonLeft = (Button) findViewById(R.id.patient_left);
        //右边按钮（其他医生患者）
        mButtonRight = (Button) findViewById(R.id.patient_right);
        //其他医生患者列表布局
        mLinearLayoutTwo = (LinearLayout) findViewById(R.id.LinearLayoutListViewTwo);
        //其他医生患者列表
        mPatientMainListViewTwo = (XListView) findViewById(R.id.mainPatientListViewTwo);
        //其他医生患者适配器
        mPatientMainOtherAdapter = new PatientMainOtherAdapter(this, null);
        //上拉加载更多为false
        mPatientMainListViewTwo.setPullLoadEnable(false);
        //设置适配器
        mPatientMainListViewTwo.setAdapter(mPatientMainOtherAdapter);
        //点击事件
        mPatientMainListViewTwo.setOnItemClickListener(this);
        //长点中事件
        mPatientMainListViewTwo.setOnItemLongClickListener(this);
        // Uses the same mBegin and mPageSize fields as the own list, so each request sets mBegin
        // itself before calling.
        mPatientMainListViewTwo.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                mBegin = "0";
                PatientOtherControl.getPatientOtherControl()
                        .getOtherPatientList(mBegin, mPageSize, MedicalDoctorApplication.getLoginUserId(PatientMainActivity.this), "4", PatientMainActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Offset equals the number of other-doctor patients held, as in the own list's
                // load-more.
                int i = mOtherPatientList.size();
                mBegin = i + "";
                PatientOtherControl.getPatientOtherControl()
                        .getOtherPatientList(mBegin, mPageSize, MedicalDoctorApplication.getLoginUserId(PatientMainActivity.this), "4", PatientMainActivity.this);

            }
        });
    }

    /**
     * 点击左边按钮
     *
     * @param v
     */
    public void OnClickLeft(View v) {
        // Switches to the own tab. A cached list is redrawn without a request, an empty cache
        // triggers a refresh, and offline shows the error layout.
        type = 0;
        mButtonLeft.setBackgroundResource(R.drawable.service_tab_left);
        mButtonRight.setBackgroundResource(R.drawable.service_tab_right);
        mLinearLayoutTwo.setVisibility(View.GONE);
        mMsg.setVisibility(View.VISIBLE);
        mNoMsg.setVisibility(View.GONE);
        if (mPatientData.isEmpty()) {
            if (CheckNetWork.isConnect(this)) {
                mPatientMainListView.startRefresh();
            } else {
                mHttpEroor.setVisibility(View.VISIBLE);
            }
        } else {
            mPatientMainAdapter.refresh(mPatientData);
        }

    }

    /**
     * 点击右边按钮
     *
     * @param v
     */
    public void onClickRight(View v) {
        // Mirror of OnClickLeft for the other-doctor tab, setting type to 1.
        type = 1;
        mButtonLeft.setBackgroundResource(R.drawable.public_service_left);
        mButtonRight.setBackgroundResource(R.drawable.public_service_right);
        mLinearLayoutTwo.setVisibility(View.VISIBLE);
        mMsg.setVisibility(View.GONE);
        if (mOtherPatientList.isEmpty()) {
            if (CheckNetWork.isConnect(this)) {
                mPatientMainListViewTwo.startRefresh();
            } else {
                mHttpEroor.setVisibility(View.VISIBLE);
            }
        } else {
            mPatientMainOtherAdapter.refresh(mOtherPatientList);
        }

    }

    /**
     * 停止刷新加载
     */
    private void stopXListRefresh() {
        // Stops both the load-more and refresh indicators and records the current epoch
        // milliseconds, as text, as the refresh time.
        mPatientMainListView.stopLoadMore();
        mPatientMainListView.stopRefresh();
        mPatientMainListView.setRefreshTime(System.currentTimeMillis() + "");
    }

    /**
     * Same as stopXListRefresh, for the other-doctor list.
     */
    private void stopXListRefreshTwo() {
        mPatientMainListViewTwo.stopLoadMore();
        mPatientMainListViewTwo.stopRefresh();
        mPatientMainListViewTwo.setRefreshTime(System.currentTimeMillis() + "");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void getRelationshipFirstPassData(List<Patient> patientdata, boolean msg) {
        // msg true means the query succeeded. Then a non-empty list replaces mPatientData and an
        // empty one shows mNoMsg inside mMsg. msg false shows the network-error layout.
        if (msg) {
            if (patientdata.size() > 0) {
                this.mPatientData = patientdata;
                mPatientMainAdapter.refresh(mPatientData);
            } else {
                mHttpEroor.setVisibility(View.GONE);
                mMsg.setVisibility(View.VISIBLE);
                mNoMsg.setVisibility(View.VISIBLE);
            }
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mMsg.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
        }

    }

    /**
     * ListView关联的监听类
     */
    public class onItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent,
				/*当前View*/View view,
				/*对应ListView某条*/int postion,
                                long id/*id（顺序）*/) {
            // Positions are shifted by one to skip the list's first row, so tapped row 1 maps to
            // adapter index 0.
            Patient patient = mPatientMainAdapter.getPatient(postion - 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("patientid", patient.patientId);
            intent.putExtras(bundle);
            intent.setClass(PatientMainActivity.this, PatientDetailsActivity.class);
            startActivity(intent);

        }

    }

    /**
     * 来源标识，为other时显示其他医生的患者
     */
    private String mName;

    /**
     * 查询后清除加载数据的接口、
     */
    @Override
    public void getDataStopState(boolean msg) {
        // The msg flag is ignored; the own list's indicators are always stopped.
        stopXListRefresh();
    }

    /**
     * 是否有下一页数据
     */
    @Override
    public void getDataMoreState(boolean msg) {
        // msg enables or disables pull-up loading of the next page on the own list.
        mPatientMainListView.setPullLoadEnable(msg);
    }

    /**
     * 获取其他医生过来的患者集合
     */
    @Override
    public void getOtherPatientList(List<OtherPatient> patientdata, boolean msg) {
        // A non-empty success replaces mOtherPatientList. An empty success hides the list itself
        // and shows mNomsgTwo. A failure shows the network-error layout.
        if (msg) {
            if (patientdata.size() > 0) {
                this.mOtherPatientList = patientdata;
                mPatientMainOtherAdapter.refresh(this.mOtherPatientList);
            } else {
                mHttpEroor.setVisibility(View.GONE);
                mPatientMainListViewTwo.setVisibility(View.GONE);
                mNomsgTwo.setVisibility(View.VISIBLE);
            }
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mMsg.setVisibility(View.GONE);
            mNomsgTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 查询后清除加载数据的接口、
     */
    @Override
    public void getOtherStopState(boolean msg) {
        // Called after each other-doctor query to stop that list's indicators; msg is not read.
        stopXListRefreshTwo();
    }

    /**
     * 是否有下一页数据
     */
    @Override
    public void getOtherMoreState(boolean msg) {
        // msg enables or disables load-more on the other-doctor list.
        mPatientMainListViewTwo.setPullLoadEnable(msg);
    }

    /**
     * 其他医生患者列表，条目单击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int postion,
                            long id) {
        // Ignored while a long press has the delete dialog open, so releasing a long press does
        // not also open the details screen.
        if(!mIsLongTuch) {
            // Same one-row shift as the own list: row 1 reads adapter index 0.
            OtherPatient otherPatient = mPatientMainOtherAdapter.getPatient(postion - 1);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("patientid", otherPatient.PatientId);
            // Marks the details screen as opened from another doctor's patient, using the same
            // "other" tag this screen reads.
            bundle.putString("name", "other");
            intent.putExtras(bundle);
            intent.setClass(this, PatientDetailsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取提醒信息的条目
     */
    public OtherPatient otherPatient;

    /**
     * 删除成功后刷新列表，成功是Ture，失败是False
     */
    @Override
    public void getDeleteState(boolean msg, boolean baster) {
        // Removes the patient stored by the last long press, then tells the adapter to redraw.
        // baster is not read, and nothing changes when msg is false.
        if (msg) {
            mOtherPatientList.remove(otherPatient);
            mPatientMainOtherAdapter.notifyDataSetChanged();
            /*表示此列表为空*/
            if (mOtherPatientList.size()==0) {
                mHttpEroor.setVisibility(View.GONE);
                mPatientMainListViewTwo.setVisibility(View.GONE);
                mNomsgTwo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 其他医生患者列表长点中事件
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int postion,
                                   long id) {
        // Stored in a field so getDeleteState can remove this exact entry once the server reply
        // arrives.
        otherPatient = mPatientMainOtherAdapter.getPatient(postion - 1);
        // show() must run first because it creates mDialog, which is shown on the next line.
        this.show(otherPatient);
        mDialog.show();
        mIsLongTuch = true;
        // Returning false leaves the event unconsumed, so a click may still follow; the
        // mIsLongTuch flag set above makes onItemClick ignore it.
        return false;
    }

    /**
     * 是不是删除了其他医生患者
     *
     * @param otherPatient
     */
    public void show(final OtherPatient otherPatient) {
        // Builds a yes/no dialog for deleting this entry. Every way of closing it clears
        // mIsLongTuch.
        BasicDialog.Builder builder = new BasicDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除此条提醒？");
        builder.setBackButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mIsLongTuch = false;
            }
        });
        builder.setConfirmButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion uses the entry's id field, while navigation uses PatientId; the result
                // comes back through getDeleteState.
                PatientOtherControl.getPatientOtherControl()
                        .deleteOtherPatient(otherPatient.id, PatientMainActivity.this);
                dialog.dismiss();
                mIsLongTuch = false;
            }
        });
        mDialog = builder.create();
        // Back closes the dialog and clears the long-press flag; returning true keeps the key from
        // also reaching the activity.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == event.KEYCODE_BACK) {
                    dialog.dismiss();
                    mIsLongTuch = false;
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 0,自己添加的患者
     * 1,其他医生列表
     */
    public int type = 0;

}
