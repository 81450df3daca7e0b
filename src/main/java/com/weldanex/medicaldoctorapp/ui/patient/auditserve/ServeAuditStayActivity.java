/*
 * Lists the services still awaiting audit for one patient, ten per page, with the same XListView
 * setup as the audited list. onCreate reads patientid, and init binds the views and installs
 * refresh and load-more listeners that call FidnRelationshipSecondStayData with this activity as
 * the callback. getRelationshipSecondStayData fills the adapter or shows the empty or error
 * layout, getStayDataStopState ends the indicators, and getStayDataMoreState turns paging on or
 * off. Tapping a row opens ServeAuditStayDetailsActivity with the ids and the service name it uses
 * as its title.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditserve;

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
import com.weldanex.medicaldoctorapp.bal.relationship.inface.RelationshipSecondInface;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.auditserve.ServeAuditStayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核服务列表界面
 */
public class ServeAuditStayActivity extends Activity implements
        AdapterView.OnItemClickListener, RelationshipSecondInface {

    public XListView mServeAuditStayListView;
    public ServeAuditStayAdapter mServeAuditStayAdapter;

    /**
     * Each visibility switch in this class shows one of the list, this empty-state layout or
     * mHttpEroor and hides the other two.
     */
    public RelativeLayout mNoMsg;
    public RelativeLayout mHttpEroor;
    public ImageView mHttpButton;
    public ImageView mMsgImageView;

    /**
     * Page size and offset are strings passed straight to the query; mBegin is "0" on refresh and
     * the number of held items on load more.
     */
    public String mPageSize = "10";
    public String mBegin = "0";
    public Bundle mBundle;
    public String mPatientid;

    /**
     * Replaced by each non-empty page, and its size sets the next load-more offset.
     */
    public List<ServeBase> mServeData = new ArrayList<ServeBase>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);

        // Missing extras leave mPatientid null, and that null is then passed to the queries.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mPatientid = mBundle.getString("patientid");
        }
        // Views must be bound by init before the connectivity branch changes their visibility.
        init();
        // A request starts only when connected; offline, the error layout replaces the list.
        if (CheckNetWork.isConnect(this)) {
            mServeAuditStayListView.setVisibility(View.VISIBLE);
            mHttpEroor.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditStayListView.startRefresh();
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditStayListView.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化
     */
    public void init() {
        mNoMsg = (RelativeLayout) findViewById(R.id.RelativeLayoutNoMsg);
        mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
        mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
        mMsgImageView = (ImageView) findViewById(R.id.NomsgImageView);

        mServeAuditStayListView = (XListView) findViewById(R.id.All_XListView);
        // The adapter begins empty, and data arrives only through refresh in the callback.
        mServeAuditStayAdapter = new ServeAuditStayAdapter(this, null);
        // Paging stays off until getStayDataMoreState turns it on.
        mServeAuditStayListView.setPullLoadEnable(false);
        mServeAuditStayListView.setAdapter(mServeAuditStayAdapter);
        mServeAuditStayListView.setOnItemClickListener(this);
        mServeAuditStayListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // "0" is the status argument for this pending list, while the audited list sends
                // "1"; a refresh always starts from offset "0".
                mBegin = "0";
                RelationshipFactory.getRelationshipAb()
                        .FidnRelationshipSecondStayData(
                                mBegin,
                                mPageSize,
                                MedicalDoctorApplication
                                        .getLoginUserId(ServeAuditStayActivity.this),
                                mPatientid, "0", ServeAuditStayActivity.this);

            }

            @Override
            public void onLoadMore() {
                // With 10 items held, the next request starts at offset "10".
                int begin = mServeData.size();
                mBegin = begin + "";
                RelationshipFactory.getRelationshipAb()
                        .FidnRelationshipSecondStayData(
                                mBegin,
                                mPageSize,
                                MedicalDoctorApplication
                                        .getLoginUserId(ServeAuditStayActivity.this),
                                mPatientid, "0", ServeAuditStayActivity.this);

            }
        });

    }

    // 重新获取数据（布局中错误图片的点击事件）
    public void HttpError(View v) {
        // Same check as onCreate, plus a toast when the connection is still missing.
        if (CheckNetWork.isConnect(this)) {
            mServeAuditStayListView.setVisibility(View.VISIBLE);
            mHttpEroor.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditStayListView.startRefresh();
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditStayListView.setVisibility(View.GONE);
            Toast.makeText(this, "当前网络不可用，请稍后再试", 1000).show();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.bal.relationship.inface.
     * RelationshipSecondInface
     * #getRelationshipSecondStayData(java.util.List,boolean)
     */
    @Override
    public void getRelationshipSecondStayData(List<ServeBase> list, boolean msg) {

        // Here the size print sits inside the success branch, so list is dereferenced only when
        // msg is true.
        if (msg) {
            System.out.println("------------------stay=++++" + list.size());

            // An empty page switches to the pending-service empty image and hides the list.
            if (list.size() > 0) {
                mServeData = list;
                mServeAuditStayAdapter.refresh(list);
            } else {
                mHttpEroor.setVisibility(View.GONE);
                mNoMsg.setVisibility(View.VISIBLE);
                mMsgImageView.setBackgroundResource(R.drawable.nomsgauditstayserve);
                mServeAuditStayListView.setVisibility(View.GONE);
            }
        } else {
            // On failure, the list and the empty layout are hidden and the error layout is shown.
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditStayListView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both indicators, whichever was active, and sets the refresh time to the current epoch
     * milliseconds as a string.
     */
    private void stopXListRefresh() {
        mServeAuditStayListView.stopLoadMore();
        mServeAuditStayListView.stopRefresh();
        mServeAuditStayListView.setRefreshTime(System.currentTimeMillis() + "");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.bal.relationship.inface.
     * RelationshipSecondInface#getStayDataStopState(boolean)
     */
    @Override
    public void getStayDataStopState(boolean stopState) {
        // The flag is not used, so every call stops the indicators.
        stopXListRefresh();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.bal.relationship.inface.
     * RelationshipSecondInface#getStayDataMoreState(boolean)
     */
    @Override
    public void getStayDataMoreState(boolean moreState) {
        // The flag from the query layer decides whether pull-to-load-more is offered.
        mServeAuditStayListView.setPullLoadEnable(moreState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
     * android.view.View, int, long)
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // the list header occupies position 0
        ServeBase serveBase = mServeAuditStayAdapter.getServeBase(position - 1);

        bundle.putString("patientid", mPatientid);
        bundle.putString("doctorid",
                MedicalDoctorApplication.getLoginUserId(this));
        bundle.putString("serveid", serveBase.ServeId);
        // The service name is passed so the details screen can use it as its header title.
        bundle.putString("servename", serveBase.ServeName);

        intent.putExtras(bundle);
        intent.setClass(this, ServeAuditStayDetailsActivity.class);
        startActivity(intent);
    }

}
