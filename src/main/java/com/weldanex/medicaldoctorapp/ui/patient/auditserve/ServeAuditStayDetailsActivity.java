/*
 * Shows a pending service's questionnaire in a WebView and lets the doctor pass or reject the
 * request. onCreate reads the ids and service name and builds the header and WebView. When
 * connected, it shows a loading dialog and requests the questionnaire URL with this activity as
 * the callback. serveQusetUrl loads that URL, and the WebViewClient dismisses the dialog when the
 * page finishes or fails. The pass and reject buttons send "1" or "-1" and open a new dialog,
 * which relationshipSecondAuditResult dismisses before returning to ServeAuditActivity on success.
 */
package com.weldanex.medicaldoctorapp.ui.patient.auditserve;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.relationship.RelationshipFactory;
import com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.RelationshipSecondAuditInface;
import com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;

/**
 * 待审核服务详情页面
 */
public class ServeAuditStayDetailsActivity extends BaseActivity implements
        RelationshipSecondAuditInface {

    public Bundle mBundle;
    public Button mAuditPass;
    public Button mAuditReject;
    public WebView mWebView;
    /**
     * Holds only the latest dialog from showProgressDialog, and the WebView client and callback
     * methods dismiss whichever one is current.
     */
    private Dialog mDialog;

    public RelativeLayout mHttpEroor;
    public ImageView mHttpButton;

    public String mPatientid;
    public String mDoctorid;
    public String mServeid;
    public String mServename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditserve_stay_details);
        // The header title comes from servename, so it must be read before initView runs.
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mPatientid = mBundle.getString("patientid");
            mDoctorid = mBundle.getString("doctorid");
            mServeid = mBundle.getString("serveid");
            mServename = mBundle.getString("servename");
        }
        initHeader();
        initView();

        // When offline, the error layout is the only feedback: no request is sent and no dialog is
        // shown.
        if (CheckNetWork.isConnect(this)) {
            showProgressDialog("加载中...");
            RelationshipFactory.getRelationshipAb()
                    .FindRelationshipSecondServeQuest(mDoctorid, mPatientid,
                            mServeid, this);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.ui.main.BaseActivity#loadData()
     */
    @Override
    public void loadData() {

    }

    /**
     * Pass button handler: it sends result "1" with the patient, doctor and service ids, and its
     * dialog stays up until relationshipSecondAuditResult dismisses it.
     */
    public void auditserveyes(View v) {
        if (CheckNetWork.isConnect(this)) {
            showProgressDialog("审核中...");
            RelationshipFactory.getRelationshipAb()
                    .setRelationshipSecondResult("1", mPatientid, mDoctorid,
                            mServeid);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reject counterpart of auditserveyes, sending "-1" instead of "1".
     */
    public void auditserveno(View v) {
        if (CheckNetWork.isConnect(this)) {
            showProgressDialog("审核中...");
            RelationshipFactory.getRelationshipAb()
                    .setRelationshipSecondResult("-1", mPatientid, mDoctorid,
                            mServeid);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 标题栏点击事件
     */
    @Override
    public void onClick(View v) {

        // Only the header's right option button responds; it opens the read-only details screen
        // with the three ids that screen uses for its lookup.
        if (v.getId() == R.id.ib_header_right) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();

            bundle.putString("patientid", mPatientid);
            bundle.putString("doctorid", mDoctorid);
            bundle.putString("serveid", mServeid);

            intent.putExtras(bundle);
            intent.setClass(this, ServeAuditAlreadyDetailsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Each call creates a new dialog and overwrites mDialog, so only the newest one can be reached
     * for dismissal.
     */
    private void showProgressDialog(String progressTitle) {
        mDialog = LoadingDialog.createLoadingDialog(this, progressTitle);
        mDialog.show();
    }

    /**
     * Retry from the error layout hides the layout first, then repeats onCreate's questionnaire
     * request.
     */
    public void HttpError(View v) {
        if (CheckNetWork.isConnect(this)) {
            mHttpEroor.setVisibility(View.GONE);
            showProgressDialog("加载中...");
            RelationshipFactory.getRelationshipAb()
                    .FindRelationshipSecondServeQuest(mDoctorid, mPatientid,
                            mServeid, this);
        } else {
            mHttpEroor.setVisibility(View.VISIBLE);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.ui.main.BaseActivity#initView()
     */
    @Override
    public void initView() {
        setHeanderTitle(mServename);
        // The right header option is the details button handled in onClick.
        setHeaderOption(R.drawable.details_button);
        mHttpEroor = (RelativeLayout) findViewById(R.id.httpLayout);
        mHttpButton = (ImageView) findViewById(R.id.http_errorimg);

        mAuditPass = (Button) findViewById(R.id.auditserve_stay_yes);
        mAuditReject = (Button) findViewById(R.id.auditserve_stay_no);
        mWebView = (WebView) findViewById(R.id.auditserve_webview);
        // JavaScript is turned on for the questionnaire page.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Finishing the page load is what closes the loading dialog opened before the URL
                // request.
                mDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the failed page with an empty HTML document so the WebView's own error
                // content is not shown, then sets its background to colour 0, which is
                // transparent.
                mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                        null);
                mWebView.setBackgroundColor(0);
                mDialog.dismiss();
                mHttpEroor.setVisibility(View.VISIBLE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link inside this WebView, and returning true tells the
                // WebView the URL has been handled here.
                view.loadUrl(url);

                return true;
            }

        });
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.
     * RelationshipSecondAuditInface
     * #serveQusetUrl(com.weldanex.medicaldoctorapp.dal.questionnaire.ServeQusetionnaire,
     * boolean)
     */
    @Override
    public void serveQusetUrl(final ServeQusetionnaire serveQusetionnaire,
            boolean type) {

        // A false type means the request failed; a true type with an empty URL means there is no
        // basic questionnaire, which closes the dialog and shows a toast.
        if (type) {

            if (serveQusetionnaire.getQusetionnaireUrl().length() > 0) {

                // Posting through a new Handler queues the load on the Looper of the current
                // thread instead of running it inline; the dialog stays open until onPageFinished
                // or onReceivedError runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(serveQusetionnaire
                                .getQusetionnaireUrl());

                    }
                });
            } else {
                mDialog.dismiss();
                toast("没有基本问卷");
            }

        } else {

            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    mDialog.dismiss();
                    mHttpEroor.setVisibility(View.VISIBLE);
                    toast("网络未连接,请检查网络.");
                }
            });
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.weldanex.medicaldoctorapp.bal.relationship.relationshipab.relationshipsecondab.inface.
     * RelationshipSecondAuditInface
     * #relationshipSecondAuditResult(java.lang.String, int, boolean)
     */
    @Override
    public void relationshipSecondAuditResult(String type, int rusult,
            boolean finish) {
        // Dismissed first, so the dialog closes whether the outcome is success, failure or a
        // result other than 1.
        mDialog.dismiss();

        if (finish) {
            // type repeats the "1" or "-1" sent by auditserveyes or auditserveno; only rusult 1
            // counts as success, and any other value just leaves the screen with the dialog
            // closed.
            if ("1".equals(type)) {

                if (rusult == 1) {

                    toast("您已通过该用户的服务申请");

                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", "one");
                    mBundle.putString("doctorid", mDoctorid);
                    mBundle.putString("patientid", mPatientid);
                    intent.putExtras(mBundle);
                    // If ServeAuditActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes
                    // the activities above it, and finish removes this screen as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(this, ServeAuditActivity.class);
                    startActivity(intent);
                    finish();
                }

            } else if ("-1".equals(type)) {

                if (rusult == 1) {

                    toast("您已拒绝该用户的服务申请");

                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("name", "one");
                    mBundle.putString("doctorid", mDoctorid);
                    mBundle.putString("patientid", mPatientid);
                    intent.putExtras(mBundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(this, ServeAuditActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            // When finish is false, only a network toast is shown, because the dialog was already
            // dismissed above.
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    toast("网络未连接,请检查网络.");
                }
            });
        }

    }

}
