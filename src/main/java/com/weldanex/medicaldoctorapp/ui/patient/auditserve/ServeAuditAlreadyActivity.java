/*
 * Shows a paginated list of the services already audited for one patient, with an XListView that
 * requests pages of ten through RelationshipFactory.getRelationshipAb(). onCreate reads the
 * patient id from the intent and binds the views in init. When connected it starts a refresh;
 * otherwise it shows the network-error layout. The refresh and load-more listeners send the query
 * with this activity as the callback. getRelationshipSecondPassData fills the adapter or switches
 * to the empty or error layout, getPassDataStopState ends the spinners, and getPassDataMoreState
 * turns paging on or off; tapping a row opens ServeAuditAlreadyDetailsActivity for that service.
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
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondPassInface;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;
import com.weldanex.medicaldoctorapp.tools.customelistview.XListView;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.ui.patient.adapter.auditserve.ServeAuditAlreadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已审核服务列表界面
 */
public class ServeAuditAlreadyActivity extends Activity implements
        AdapterView.OnItemClickListener, RelationshipSecondPassInface {

    public XListView mServeAuditListView;
    public ServeAuditAlreadAdapter mServeAuditAlreadAdapter;

    /**
     * Every branch in this class that changes visibility makes exactly one of the list, this
     * empty-state layout or mHttpEroor visible and hides the other two.
     */
    public RelativeLayout mNoMsg;
    public RelativeLayout mHttpEroor;
    public ImageView mHttpButton;
    public ImageView mMsgImageView;

    /**
     * Page size and offset are kept as strings because they go straight into the query call;
     * mBegin is reset to "0" on refresh and set to the current item count on load more.
     */
    public String mPageSize = "10";
    public String mBegin = "0";
    public Bundle mBundle;
    public String mPatientid;

    /**
     * Holds the last non-empty page delivered by the callback, and its size becomes the offset for
     * the next load-more request.
     */
    public List<ServeBase> mServeData = new ArrayList<ServeBase>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_xlistview layout holds the list, the empty-state view and the error
        // view that init looks up.
        setContentView(R.layout.activity_xlistview);

        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            // Without extras, mPatientid stays null, and that null is passed into every query.
            mPatientid = mBundle.getString("patientid");
        }
        // init must run before the visibility switches below, because it binds the views they
        // touch.
        init();
        // A request is started only when CheckNetWork reports a connection; offline, the error
        // layout replaces the list and nothing is sent.
        if (CheckNetWork.isConnect(this)) {
            mServeAuditListView.setVisibility(View.VISIBLE);
            mHttpEroor.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditListView.startRefresh();
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditListView.setVisibility(View.GONE);
        }

    }

    /**
     * Takes a View so it can act as a layout click handler; it repeats onCreate's connectivity
     * check and also shows a toast when the device is still offline.
     */
    public void HttpError(View v) {

        if (CheckNetWork.isConnect(this)) {
            mServeAuditListView.setVisibility(View.VISIBLE);
            mHttpEroor.setVisibility(View.GONE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditListView.startRefresh();
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
            mServeAuditListView.setVisibility(View.GONE);
            Toast.makeText(this, "当前网络不可用，请稍后再试", 1000).show();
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

        mServeAuditListView = (XListView) findViewById(R.id.All_XListView);
        // The adapter starts with no data, and rows appear only after refresh(list) in the data
        // callback.
        mServeAuditAlreadAdapter = new ServeAuditAlreadAdapter(this, null);
        // Load-more stays disabled until getPassDataMoreState enables it.
        mServeAuditListView.setPullLoadEnable(false);
        mServeAuditListView.setAdapter(mServeAuditAlreadAdapter);
        mServeAuditListView.setOnItemClickListener(this);
        mServeAuditListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // Refresh always restarts from offset "0"; the literal "1" selects this audited
                // list, while ServeAuditStayActivity sends "0" to its matching query.
                mBegin = "0";
                RelationshipFactory.getRelationshipAb()
                        .FindRelationshipSecondPassData(
                                mBegin,
                                mPageSize,
                                MedicalDoctorApplication
                                        .getLoginUserId(ServeAuditAlreadyActivity.this),
                                mPatientid, "1",
                                ServeAuditAlreadyActivity.this);

            }

            @Override
            public void onLoadMore() {
                // The offset is the number of items held, so after a first page of 10 items the
                // next request asks for items from "10".
                int begin = mServeData.size();
                mBegin = begin + "";
                RelationshipFactory.getRelationshipAb()
                        .FindRelationshipSecondPassData(
                                mBegin,
                                mPageSize,
                                MedicalDoctorApplication
                                        .getLoginUserId(ServeAuditAlreadyActivity.this),
                                mPatientid, "1",
                                ServeAuditAlreadyActivity.this);

            }
        });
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
        ServeBase serveBase = mServeAuditAlreadAdapter.getServeBase(position - 1);

        bundle.putString("patientid", mPatientid);
        // The details screen looks the service up by doctor, patient and service id, so all three
        // are passed.
        bundle.putString("doctorid",
                MedicalDoctorApplication.getLoginUserId(this));
        bundle.putString("serveid", serveBase.ServeId);
        intent.putExtras(bundle);
        intent.setClass(this, ServeAuditAlreadyDetailsActivity.class);
        startActivity(intent);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab
     * .inface.RelationshipSecondPassInface#getRelationshipSecondPassData(java.util.List, boolean)
     */
    @Override
    public void getRelationshipSecondPassData(List<ServeBase> list, boolean msg) {

        // Prints the page size, which dereferences list before msg is checked, so this callback
        // needs a non-null list even when the request fails.
        System.out.println("--------===" + list.size());
        if (msg) {

            // A non-empty page replaces both mServeData and the adapter contents; an empty page
            // hides the list and shows the empty-state image for audited services.
            if (list.size() > 0) {
                mServeData = list;
                mServeAuditAlreadAdapter.refresh(list);
            } else {
                mServeAuditListView.setVisibility(View.GONE);
                mHttpEroor.setVisibility(View.GONE);
                mMsgImageView.setBackgroundResource(R.drawable.nomsgauditalreadyserve);
                mNoMsg.setVisibility(View.VISIBLE);
            }
        } else {
            // When msg is false the request is treated as failed, and the error layout is shown.
            mServeAuditListView.setVisibility(View.GONE);
            mHttpEroor.setVisibility(View.VISIBLE);
            mNoMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both the refresh and load-more indicators, whichever was running, and sets the refresh
     * time to the current epoch milliseconds as a string.
     */
    private void stopXListRefresh() {
        mServeAuditListView.stopLoadMore();
        mServeAuditListView.stopRefresh();
        mServeAuditListView.setRefreshTime(System.currentTimeMillis() + "");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab
     * .inface.RelationshipSecondPassInface#getPassDataStopState(boolean)
     */
    @Override
    public void getPassDataStopState(boolean stopState) {
        // The stopState flag is ignored, so every call ends the indicators.
        stopXListRefresh();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab
     * .inface.RelationshipSecondPassInface#getPassDataMoreState(boolean)
     */
    @Override
    public void getPassDataMoreState(boolean moreState) {
        // The flag from the query layer decides whether pull-to-load-more is offered.
        mServeAuditListView.setPullLoadEnable(moreState);
    }
}
