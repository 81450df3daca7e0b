/*
 * Lists the patients whose relationship is still waiting for audit, in a pull-to-refresh list that
 * loads ten at a time. onCreate checks the network and either starts the list's refresh or shows
 * the network-error layout. The refresh and load-more listeners call FindRelationshipFirstStayData
 * with the offset mBegin and page size mPageSize, and pass this activity as the callback. Results
 * arrive in getRelationshipFirstPassData, while getDataStopState and getDataMoreState end the
 * refresh animation and switch pull-to-load on or off. Tapping a row opens
 * PatientAuditStayDetailsActivity for that patient.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.relationship.RelationshipFactory;
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipFirstInface;
import com.weldanex.medicaldoctorapp.dal.patient.Patient;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.auditrelation.PatientAuditStayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能:待审核列表
 */
public class PatientAuditStayActivity extends Activity implements AdapterView.OnItemClickListener,
        RelationshipFirstInface {
    // ListView
    public XListView mAuditStayListview;
    public PatientAuditStayAdapter mAuditStayAdapter;
    // 用来存储服务器返回来的数据
    public List<Patient> mPatientData = new ArrayList<Patient>();
    // 没网络不可用请求网络
    public RelativeLayout mHttpEroor;
    // 重新获取数据
    public ImageView mHttpButton;
    //可用请求网络,但是没有数据
    public RelativeLayout mNoMsg;
  //没有数据时显示的图片
    public ImageView mMsgImageView;
    // 每一页获取条数
    public String mPageSize = "10";
    // 起始位置
    public String mBegin = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        // 初始化控件
        init();
        if (CheckNetWork.isConnect(PatientAuditStayActivity.this)) {
            // When connected, only the list is visible; the no-data layout stays hidden until a
            // callback reports an empty result.
            mAuditStayListview.startRefresh();
            mHttpEroor.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            mAuditStayListview.setVisibility(View.VISIBLE);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mAuditStayListview.setVisibility(View.GONE);
        }

    }

    public void init() {
        mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
        mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
        mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
        mMsgImageView = (ImageView) findViewById(R.id.NomsgImageView);
        mAuditStayListview = (XListView) findViewById(R.id.All_XListView);
        // 设置适配器
        mAuditStayAdapter = new PatientAuditStayAdapter(this, null);
        // Load-more stays off until getDataMoreState turns it on after a page arrives.
        mAuditStayListview.setPullLoadEnable(false);
        mAuditStayListview.setAdapter(mAuditStayAdapter);
        mAuditStayListview.setOnItemClickListener(this);
        mAuditStayListview.setXListViewListener(new XListView.IXListViewListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // A refresh always restarts from offset "0" so the first page is fetched again.
                mBegin = "0";
                RelationshipFactory.getRelationshipAb().FindRelationshipFirstStayData(
                        PatientAuditStayActivity.this.mBegin, mPageSize,
                        MedicalDoctorApplication.getLoginUserId(PatientAuditStayActivity.this), "0",
                        PatientAuditStayActivity.this);
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                // The next offset is the number of patients held now; after a first page of 10,
                // mBegin becomes "10". Offset and page size are sent as strings.
                int number = mPatientData.size();
                mBegin = number + "";
                RelationshipFactory.getRelationshipAb().FindRelationshipFirstStayData(
                        PatientAuditStayActivity.this.mBegin, mPageSize,
                        MedicalDoctorApplication.getLoginUserId(PatientAuditStayActivity.this), "0",
                        PatientAuditStayActivity.this);
            }
        });

    }

    // 重新获取数据
    public void HttpError(View v) {
        // Retry handler; it takes a View so it can serve as a click handler, and it repeats the
        // onCreate connectivity check with a toast when still offline.
        if (CheckNetWork.isConnect(PatientAuditStayActivity.this)) {
            mAuditStayListview.startRefresh();
            mHttpEroor.setVisibility(View.GONE);
            mAuditStayListview.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mAuditStayListview.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            Toast.makeText(PatientAuditStayActivity.this, "当前网络不可用", 1000).show();
        }

    }

    /**
     * 
     *停止加载
     */
    private void stopXListRefresh() {
        // Both animations are stopped because either a refresh or a load-more may be the request
        // that just ended.
        mAuditStayListview.stopLoadMore();
        mAuditStayListview.stopRefresh();
        // The refresh time is stored as the current epoch milliseconds in string form.
        mAuditStayListview.setRefreshTime(System.currentTimeMillis() + "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The adapter is asked for position - 1, so list position 1 maps to the first patient.
        Patient patient = mAuditStayAdapter.getPatient(position - 1);
        String patientname = patient.getPatientName();
        String patientid = patient.getPatientId();
        Bundle bundle = new Bundle();
        // These keys must match the ones PatientAuditStayDetailsActivity reads in its onCreate.
        bundle.putString("patientid", patientid);
        bundle.putString("patientname", patientname);
        intent.putExtras(bundle);
        intent.setClass(PatientAuditStayActivity.this, PatientAuditStayDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * setBackground below needs API level 16, which is why the NewApi lint check is suppressed.
     */
    @SuppressLint("NewApi")
    @Override
    public void getRelationshipFirstPassData(List<Patient> patientdata, boolean msg) {
        // msg true means the request succeeded: a non-empty list replaces mPatientData and the
        // adapter contents, and an empty one shows the no-data layout with the audit-stay picture.
        // msg false shows the network-error layout.
        if (msg) {
            if (patientdata.size() > 0) {
                mPatientData = patientdata;
                mAuditStayAdapter.refresh(mPatientData);
            } else {
                mHttpEroor.setVisibility(View.GONE);
                mNoMsg.setVisibility(View.VISIBLE);
                mMsgImageView.setBackground(getResources().getDrawable(R.drawable.nomsgauditstay));
                mAuditStayListview.setVisibility(View.GONE);
            }
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mAuditStayListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataStopState(boolean stopState) {
        // stopState is not read; every call stops the animations and updates the refresh time.
        stopXListRefresh();
    }

    @Override
    public void getDataMoreState(boolean moreState) {
        // moreState directly enables or disables pull-to-load for the next page.
        mAuditStayListview.setPullLoadEnable(moreState);
    }
}
