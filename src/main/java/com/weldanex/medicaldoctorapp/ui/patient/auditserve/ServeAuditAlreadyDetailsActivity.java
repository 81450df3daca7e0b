/*
 * Shows the read-only details of one audited service. onCreate takes the patient, doctor and
 * service ids from the intent and looks the service up in the ServeAll store. It then runs
 * initHeader, initView and loadData in that order, so the TextViews exist before loadData fills
 * them.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditserve;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.dal.serve.ServeAll;
import com.weldanex.medicaldoctorapp.dal.serve.ServeBase;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 已审核服务详情页面
 */
public class ServeAuditAlreadyDetailsActivity extends BaseActivity {

    public Bundle mBundle;

    public TextView mAuditservetitle;
    public TextView mAuditservedays;
    public TextView mAuditservemoney;
    public TextView mAuditservecontext;

    public String mPatientid;
    public String mDoctorid;
    public String mServeid;

    /**
     * Set once in onCreate from ServeAll, and left null when the intent carries no extras.
     */
    public ServeBase mServeBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditserve_already_details);
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mPatientid = mBundle.getString("patientid");
            mDoctorid = mBundle.getString("doctorid");
            mServeid = mBundle.getString("serveid");

            // The three lookup keys are the extras sent both by the audited list and by the header
            // button of the pending details screen.
            mServeBase = ServeAll.getServeAll().getServeBase(mDoctorid,
                    mPatientid, mServeid);

        }

        initHeader();
        initView();
        loadData();
    }

    /**
     * 标题栏点击事件
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        setHeanderTitle("服务内容详情");
        mAuditservetitle = (TextView) findViewById(R.id.auditservetitle);
        mAuditservedays = (TextView) findViewById(R.id.auditservedays);
        mAuditservemoney = (TextView) findViewById(R.id.auditservemoney);
        mAuditservecontext = (TextView) findViewById(R.id.auditservecontext);
        // The scrolling movement method lets a long service description scroll inside its own
        // TextView.
        mAuditservecontext.setMovementMethod(ScrollingMovementMethod
                .getInstance());

    }

    @Override
    public void loadData() {
        // ServeName goes to the title view, ServeNum to the days view, ServeMoney to the money
        // view and ServeMsg to the scrolling content view.
        mAuditservetitle.setText(mServeBase.ServeName);
        mAuditservedays.setText(mServeBase.ServeNum);
        mAuditservemoney.setText(mServeBase.ServeMoney);
        mAuditservecontext.setText(mServeBase.ServeMsg);

    }

}
