/*
 * Shows one patient's base questionnaire in a WebView and lets the doctor approve or reject that
 * patient's pending relationship. onCreate reads the patient id and name from the intent, builds
 * the header and views, and when connected shows a loading dialog and calls FindQuestBase with
 * this activity as callback. qusetUinrl loads the returned questionnaire URL, and the WebView
 * client dismisses the dialog when the page finishes or fails. AuditPass and AuditReject send "1"
 * or "-1" through setRelationshipFirstResult, and relationshipFirstAuditResult handles the outcome
 * by returning to PatientAuditRelationActivity. mDialog is shared: each network step creates it,
 * and the callbacks dismiss it.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditrelation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.relationship.RelationshipFactory;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipfirstab.inface.RelationshipFirstAuditInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.QusetionnaireBase;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

public class PatientAuditStayDetailsActivity extends BaseActivity implements
        RelationshipFirstAuditInface {
    public Bundle mBundle;
    // webView
    public WebView mWebView;
    // 提交审核 拒绝审核
    public Button mAuditPass, mAuditReject;
    // 没网络不可用请求网络
    public RelativeLayout mHttpEroor;
    // 重新获取数据
    public ImageView mHttpButton;
    /**
     * Replaced on each showProgressDialog call; the callbacks dismiss whichever dialog was shown
     * last.
     */
    private Dialog mDialog;
    public String mPatientName;
    public String mPatientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientauditstaydetails);
        // Without extras, the id and name stay null and are passed on as null to the header title
        // and the request.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mPatientId = mBundle.getString("patientid");
            mPatientName = mBundle.getString("patientname");
        }
        // The extras are read first because initView sets the header title from mPatientName.
        initHeader();
        initView();
        if (CheckNetWork.isConnect(PatientAuditStayDetailsActivity.this)) {
            showProgressDialog("加载中...");
            RelationshipFactory.getRelationshipAb().FindQuestBase(
                    MedicalDoctorApplication.getLoginUserId(PatientAuditStayDetailsActivity.this),
                    mPatientId, PatientAuditStayDetailsActivity.this);
        } else {
            // Offline, no dialog is shown and no request is sent; only the retry layout appears.
            mHttpEroor.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        
    }
    @Override
    public void initView() {
        setHeanderTitle(mPatientName);
        mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
        mHttpButton = (ImageView) findViewById(R.id.http_errorimg);
        mAuditPass = (Button) findViewById(R.id.patientauditstay_yes);
        mAuditReject = (Button) findViewById(R.id.patientauditstay_no);
        mAuditPass.setVisibility(View.VISIBLE);
        mAuditReject.setVisibility(View.VISIBLE);
        mWebView = (WebView) findViewById(R.id.auditstaybasewebview);
        WebSettings setting = mWebView.getSettings();
        // JavaScript is turned on for the questionnaire page loaded from the server URL.
        setting.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the point where a successful questionnaire load ends the loading dialog.
                mDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                  // The error page is replaced with empty HTML on a fully transparent background
                  // (color 0), and the retry layout is shown instead.
                  mWebView.loadDataWithBaseURL(null, "", "text/html","utf-8", null);
                  mWebView.setBackgroundColor(0);
                  mDialog.dismiss();
                  mHttpEroor.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView.
                view.loadUrl(url);
                return true;
            }
        });

    }

    // 审核通过
    public void AuditPass(View v) {
        if (CheckNetWork.isConnect(PatientAuditStayDetailsActivity.this)) {
            // "1" is the approve code; the dialog is shown after the request is sent.
            RelationshipFactory.getRelationshipAb().setRelationshipFirstResult("1", mPatientId,
                    MedicalDoctorApplication.getLoginUserId(PatientAuditStayDetailsActivity.this));
            showProgressDialog("审核中...");
            // The return skips the following plain block, so the toast is shown only when offline.
            return;
        }
        {
            Toast.makeText(PatientAuditStayDetailsActivity.this, "网络未连接,请检查网络.", 1000).show();
        }

    }

    // 拒绝审核
    public void AuditReject(View v) {
        if (CheckNetWork.isConnect(PatientAuditStayDetailsActivity.this)) {
            // "-1" is the reject code; the rest mirrors AuditPass.
            RelationshipFactory.getRelationshipAb().setRelationshipFirstResult("-1", mPatientId,
                    MedicalDoctorApplication.getLoginUserId(PatientAuditStayDetailsActivity.this));
            showProgressDialog("审核中...");
            return;
        }
        {
            Toast.makeText(PatientAuditStayDetailsActivity.this, "网络未连接,请检查网络.", 1000).show();
        }
    }

    /**
     * 
     * @功能:等待加载框
     */
    private void showProgressDialog(String msg) {
        // A new dialog is created on every call rather than reusing the old one.
        mDialog = LoadingDialog.createLoadingDialog(PatientAuditStayDetailsActivity.this, msg);
        mDialog.show();
    }

    // 重新获取数据
    public void HttpError(View v) {
        // Retry hides the error layout and repeats the same questionnaire request as onCreate.
        if (CheckNetWork.isConnect(PatientAuditStayDetailsActivity.this)) {
            mHttpEroor.setVisibility(View.GONE);
            showProgressDialog("加载中...");
            RelationshipFactory.getRelationshipAb().FindQuestBase(
                    MedicalDoctorApplication.getLoginUserId(PatientAuditStayDetailsActivity.this),
                    mPatientId, PatientAuditStayDetailsActivity.this);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void qusetUinrl(final QusetionnaireBase qusetionnaireBase, boolean type) {
        if (type) {
            // An empty URL means the patient has no base questionnaire; the dialog is dismissed at
            // once and a message is shown.
            if (qusetionnaireBase.getQusetionnaireUrl().length() > 0) {
                // The load is posted through a Handler created on the calling thread, so it runs
                // later on that thread's looper.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog stays open here until onPageFinished or onReceivedError
                        // dismisses it.
                        mWebView.loadUrl(qusetionnaireBase.getQusetionnaireUrl());
                    }
                });

            } else {
                mDialog.dismiss();
                toast("没有基本问卷");
            }
        } else {
            // On failure, the dialog is closed and the retry layout is shown along with a network
            // message.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    mHttpEroor.setVisibility(View.VISIBLE);
                    toast("网络未连接,请检查网络.");
                }
            });
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void relationshipFirstAuditResult(String type, int rusult, boolean finish) {
        // The dialog is dismissed first, whatever the outcome.
        mDialog.dismiss();
        if (finish) {
            // type echoes the code sent by AuditPass or AuditReject, and rusult 1 means success.
            // Any other rusult leaves this screen open with no message. On success, both branches
            // open PatientAuditRelationActivity with CLEAR_TOP and the extra name "one", then
            // finish this screen.
            if ("1".equals(type)) {
                if (rusult == 1) {
                    toast("已通过审核");
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", "one");
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(PatientAuditStayDetailsActivity.this,
                            PatientAuditRelationActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if ("-1".equals(type)) {
                if (rusult == 1) {
                    toast("已拒绝审核");
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", "one");
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(PatientAuditStayDetailsActivity.this,
                            PatientAuditRelationActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            // finish false is reported to the user as a network failure.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    toast("网络未连接,请检查网络.");
                }
            });

        }
    }

}
