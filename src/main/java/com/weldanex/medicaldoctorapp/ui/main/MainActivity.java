/*
 * Serves as the doctor's home screen: a three-page banner that turns every three seconds, a set of
 * entry points to other screens, and server checks that reuse the login endpoint with the stored
 * mobile number and password. On creation it binds views, refreshes the cached doctor profile when
 * launched with the ConfirmInfo extra, builds the pager and its scheduler, then asks whether the
 * stored credentials are still accepted and offers a re-login dialog if not. The patient, service
 * and self-presentation entries are gated by a stored completion flag; while it is false, a login
 * request fetches the audit state and its finish callback routes to a profile-completion screen or
 * to the requested screen. The scheduler thread and the main thread share currentPage, and the
 * auditType and mDialog fields carry state from each request into its finish callback.
 */
package com.weldanex.medicaldoctorapp.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.doctor.DoctorFactory;
import com.weldanex.medicaldoctorapp.tools.Constant;
import com.weldanex.medicaldoctorapp.tools.network.HttpUtils;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImprovePatientInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.ImproveServiceInfoActivity;
import com.weldanex.medicaldoctorapp.ui.completeinfo.PresentationActivity;
import com.weldanex.medicaldoctorapp.ui.customerservice.CustomerServiceActivity;
import com.weldanex.medicaldoctorapp.ui.login.LoginActivity;
import com.weldanex.medicaldoctorapp.ui.more.MoreActivity;
import com.weldanex.medicaldoctorapp.ui.patient.PatientMainActivity;
import com.weldanex.medicaldoctorapp.ui.service.MyServiceCategoryActivity;
import com.weldanex.medicaldoctorapp.ui.showself.ShowSelfActivity;
import com.weldanex.medicaldoctorapp.ui.treatment.TreatmentMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements the page-change listener so that manual swipes update currentPage, which the
 * auto-advance task then continues from.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;

    /**
     * The three inflated banner pages; they are created once in initViews and kept for the
     * activity's lifetime, so the adapter never inflates again.
     */
    private LinearLayout pager1, pager2, pager3;
    /**
     * Backing list handed to ViewpagerAdapter by reference; its size is also the modulus NextTask
     * uses to wrap the page index.
     */
    private List<View> pagerViews;
    private ViewpagerAdapter mAdapter;

    /**
     * Bound in initView; none of these is read again in the methods shown here.
     */
    RelativeLayout moreLayout,serviceLayout,nullLayout,patientLayout,ConnectionusLayout,showselfLayout;
    View backGroundView;

    /**
     * Both dialogs are built lazily on first use and then reused, so each is constructed at most
     * once per activity instance.
     */
    private BasicDialog mBasicDialogExit,mBasicDialogReLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: initView and loadData run before init, so a profile refresh
        // started by loadData is already in flight while the pager is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        loadData();

        init();
        // isCheckPassWord is only set to true in onPause, and the field starts false, so a fresh
        // instance always runs the credential check here.
        if (isCheckPassWord==false)
        {
            httpRequestReLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records that the activity has been paused; onCreate is the only reader of this flag.
        isCheckPassWord=true;
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops the fixed-rate NextTask; without it the executor thread would keep
        // posting page changes to a pager whose activity is gone.
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Entries that need a completed profile consult the stored completion flag first; an
        // unfinished profile goes through showProgressDialog with a code (0 patient, 1 service, 2
        // self-presentation) that httpRequestCheckInfo's onFinish uses to pick the destination.
        switch (v.getId())
        {
            case R.id.main_more:
                startActivity(new Intent(MainActivity.this,MoreActivity.class));
                break;
            case R.id.main_treatment:
                startActivity(new Intent(MainActivity.this,TreatmentMainActivity.class));
                break;
            case R.id.main_service:
                // Once a server check has seen auditType 1, the completion flag is stored as true,
                // so later taps open the screen directly with no network call.
                if (MedicalDoctorApplication.getCompletionInfo(MainActivity.this)==false)
                {
                    showProgressDialog(1);
                }
                else
                {
                    startActivity(new Intent(MainActivity.this,MyServiceCategoryActivity.class));
                }
                break;
            case R.id.main_patient:
                if(MedicalDoctorApplication.getCompletionInfo(MainActivity.this)==false){
                    showProgressDialog(0);
                }
                else{
                    startActivity(new Intent(MainActivity.this,PatientMainActivity.class));
                }
                break;
            case R.id.main_connectionus:
                startActivity(new Intent(MainActivity.this,CustomerServiceActivity.class));
                break;
            case R.id.main_showself:
                if(MedicalDoctorApplication.getCompletionInfo(MainActivity.this)==false){
                    showProgressDialog(2);
                }
                else{
                    startActivity(new Intent(MainActivity.this,ShowSelfActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the loading dialog in the shared mDialog field before the request starts, because the
     * request's onFinish dismisses whatever mDialog refers to at that time.
     */
    private void showProgressDialog(int type) {
        mDialog = LoadingDialog.createLoadingDialog(MainActivity.this,"检测中请稍后.....");
        mDialog.show();
        httpRequestCheckInfo(type);
    }

    /**
     * Re-posts the stored credentials to the login endpoint to learn the current audit state; type
     * is captured in the anonymous handler and only read in onFinish, after onSuccess or onFailure
     * has run.
     */
    private void httpRequestCheckInfo(final int type) {

        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainActivity.this));
        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // A response type of 1 means accepted; anything else sets auditType to -100,
                    // which matches none of the routing branches, and shows the server's msg text.
                    if (jsonObject.getIntValue("type") == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        // Each element of content overwrites the same cached fields, so with
                        // several elements the last one wins, including its auditType; an empty
                        // array leaves auditType at its previous value.
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject o = jsonArray.getJSONObject(j);
                            auditType=o.getIntValue("auditType");
                            MedicalDoctorApplication.setLoginUserId(MainActivity.this, o.getString("id"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(o.getString("id"));
                            MedicalDoctorApplication.setLoginTel(MainActivity.this, o.getString("mobile"));
                            MedicalDoctorApplication.setLoginPassWord(MainActivity.this, o.getString("password"));
                            MedicalDoctorApplication.setLoginUserProjectInfoId(MainActivity.this, o.getString("projectInfoId"));
                            // Each accepted response resets the stored doc-info state to false
                            // before the profile fields are copied in.
                            MedicalDoctorApplication.setDocInfoState(MainActivity.this, false);

                            // When pictureUrl is absent the stored doctor picture is cleared to
                            // null rather than kept from an earlier login; the work-environment
                            // picture below is handled the same way.
                            if (o.getString("pictureUrl") != null) {
                                MedicalDoctorApplication.setLoginDocPic(MainActivity.this, o.getString("pictureUrl"));
                            } else {
                                MedicalDoctorApplication.setLoginDocPic(MainActivity.this, null);
                            }
                            if (o.getString("workEnvirPicture") != null) {
                                MedicalDoctorApplication.setLoginWorkPic(MainActivity.this, o.getString("workEnvirPicture"));
                            } else {
                                MedicalDoctorApplication.setLoginWorkPic(MainActivity.this, null);
                            }
                            // The licensed and permit pictures are written as returned, so a
                            // missing key stores null.
                            MedicalDoctorApplication.setLoginLicensedPic(MainActivity.this, o.getString("licensedPicture"));
                            MedicalDoctorApplication.setLoginPermitPic(MainActivity.this, o.getString("workPicture"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(o.getString("name"));
                            MedicalDoctorApplication.setLoginUserName(MainActivity.this, o.getString("name"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(o.getString("birthDate"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(o.getString("sex"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(o.getString("hospital"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(o.getString("department"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(o.getString("jobName"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(o.getString("duty"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(o.getString("resume"));
                            MedicalDoctorApplication.setIntroduce(MainActivity.this, o.getString("resume"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(o.getString("doctorCode"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(o.getString("mobile"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(o.getString("email"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(o.getInteger("isBlock"));
                            // The optional contact and research fields are only written when
                            // present, so a missing key keeps whatever the cached doctor data
                            // already held.
                            if (o.getString("qq") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(o.getString("qq"));
                            }
                            if (o.getString("weixin") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(o.getString("weixin"));
                            }
                            if (o.getString("tel") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(o.getString("tel"));
                            }
                            if (o.getString("researchField") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(o.getString("researchField"));
                            }
                        }

                        // Persists the in-memory doctor data once, after all elements have been
                        // copied into it.
                        DoctorFactory.getmDoctorAb().setDoctorData(DoctorFactory.getmDoctorAb().mDoctorData, MainActivity.this);

                    } else {
                         auditType=-100;
                        toast(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.onSuccess(i, s);
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mDialog.dismiss();
                // Routing by audit state: 0 and -2 open the completion screen for the tapped entry
                // with the code passed as a string extra "type"; 1 stores the completion flag and
                // opens the real screen; any other value, e.g. -100 after a rejected login, opens
                // nothing.
                if (type==0){
                    // Example: tapping the patient entry gives type 0; a response with auditType
                    // -2 starts ImprovePatientInfoActivity with extra "type" = "-2".
                    if (auditType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainActivity.this, ImprovePatientInfoActivity.class);
                        startActivity(intent);
                    } else if (auditType == -2) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainActivity.this, ImprovePatientInfoActivity.class);
                        startActivity(intent);
                    } else if(auditType ==1) {
                        MedicalDoctorApplication.setCompletionInfo(MainActivity.this,true);
                        startActivity(new Intent(MainActivity.this,PatientMainActivity.class));
                    }
                }
                else if(type==1){
                    if (auditType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainActivity.this, ImproveServiceInfoActivity.class);
                        startActivity(intent);
                    } else if (auditType == -2) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainActivity.this, ImproveServiceInfoActivity.class);
                        startActivity(intent);
                    } else if(auditType ==1) {
                        MedicalDoctorApplication.setCompletionInfo(MainActivity.this,true);
                        startActivity(new Intent(MainActivity.this,MyServiceCategoryActivity.class));
                    }
                }
                else if(type==2){
                    if (auditType == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainActivity.this, PresentationActivity.class);
                        startActivity(intent);
                    } else if (auditType == -2) {
                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainActivity.this, PresentationActivity.class);
                        startActivity(intent);
                    } else if(auditType ==1) {
                        MedicalDoctorApplication.setCompletionInfo(MainActivity.this,true);
                        startActivity(new Intent(MainActivity.this,ShowSelfActivity.class));
                    }
                }

            }
        }, null);
    }

    @Override
    public void initView() {
        // Binds the container layouts; the clickable entries handled in onClick are matched by
        // separate IDs.
        ConnectionusLayout = (RelativeLayout) findViewById(R.id.connectionus_layout);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        patientLayout = (RelativeLayout)findViewById(R.id.patient_layout);
        serviceLayout = (RelativeLayout) findViewById(R.id.service_layout);
        showselfLayout = (RelativeLayout) findViewById(R.id.showself_layout);
        nullLayout = (RelativeLayout) findViewById(R.id.null_layout);
    }

    @Override
    public void loadData() {
        // A non-null mFrom equal to "ConfirmInfo" triggers a profile refresh; any other value, or
        // a missing extra, loads nothing here.
        Intent intent = getIntent();
        if (intent != null) {
            mFrom = intent.getStringExtra("mFrom");
            if (mFrom != null && mFrom.equals("ConfirmInfo")) {
                showProgressDialogForData();
            }
        }
    }

    /**
     * Shares the mDialog field with showProgressDialog, so if both flows overlap, the earlier
     * dialog reference is replaced and only the newer one is dismissed by reference.
     */
    private void showProgressDialogForData() {
        mDialog = LoadingDialog.createLoadingDialog(MainActivity.this, "检测中请稍后.....");
        mDialog.show();
        httpRequestForData();
    }


    /**
     * Same login request and field copying as httpRequestCheckInfo, but it neither reads auditType
     * nor navigates; it only refreshes the cached profile, and a rejected response is ignored
     * silently.
     */
    private void httpRequestForData() {

        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainActivity.this));
        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("type") == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject o = jsonArray.getJSONObject(j);
                            MedicalDoctorApplication.setLoginUserId(MainActivity.this, o.getString("id"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(o.getString("id"));
                            MedicalDoctorApplication.setLoginTel(MainActivity.this, o.getString("mobile"));
                            MedicalDoctorApplication.setLoginPassWord(MainActivity.this, o.getString("password"));
                            MedicalDoctorApplication.setLoginUserProjectInfoId(MainActivity.this, o.getString("projectInfoId"));
                            MedicalDoctorApplication.setDocInfoState(MainActivity.this, false);

                            if (o.getString("pictureUrl") != null) {
                                MedicalDoctorApplication.setLoginDocPic(MainActivity.this, o.getString("pictureUrl"));
                            } else {
                                MedicalDoctorApplication.setLoginDocPic(MainActivity.this, null);
                            }
                            if (o.getString("workEnvirPicture") != null) {
                                MedicalDoctorApplication.setLoginWorkPic(MainActivity.this, o.getString("workEnvirPicture"));
                            } else {
                                MedicalDoctorApplication.setLoginWorkPic(MainActivity.this, null);
                            }
                            MedicalDoctorApplication.setLoginLicensedPic(MainActivity.this, o.getString("licensedPicture"));
                            MedicalDoctorApplication.setLoginPermitPic(MainActivity.this, o.getString("workPicture"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(o.getString("name"));
                            MedicalDoctorApplication.setLoginUserName(MainActivity.this, o.getString("name"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(o.getString("birthDate"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(o.getString("sex"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(o.getString("hospital"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(o.getString("department"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(o.getString("jobName"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(o.getString("duty"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(o.getString("resume"));
                            MedicalDoctorApplication.setIntroduce(MainActivity.this, o.getString("resume"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(o.getString("doctorCode"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(o.getString("mobile"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(o.getString("email"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(o.getInteger("isBlock"));
                            if (o.getString("qq") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(o.getString("qq"));
                            }
                            if (o.getString("weixin") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(o.getString("weixin"));
                            }
                            if (o.getString("tel") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(o.getString("tel"));
                            }
                            if (o.getString("researchField") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(o.getString("researchField"));
                            }
                        }

                        DoctorFactory.getmDoctorAb().setDoctorData(DoctorFactory.getmDoctorAb().mDoctorData, MainActivity.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(i, s);
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog whether the refresh succeeded, failed or threw a parse
                // error.
                mDialog.dismiss();

            }
        }, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first down event of a held back key, so holding
        // it does not stack show calls.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mBasicDialogExit == null) {
                createDialogForExit();
            }
            mBasicDialogExit.show();
        }
        // super.onKeyDown is never called and false is returned for every key, so the activity's
        // default handling in this method does not run and leaving depends on the dialog's confirm
        // button.
        return false;
    }

    /**
     * The cancel button only dismisses; the confirm button dismisses and then finishes this
     * activity.
     */
    private void createDialogForExit() {
        BasicDialog.Builder builder = new BasicDialog.Builder(MainActivity.this);
        builder.setTitle("提示");
        builder.setMessage("确认退出？");
        builder.setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        mBasicDialogExit = builder.create();
    }

    /**
     * pagerViews must be filled by initViews before the adapter is built, since the adapter keeps
     * the same list and reports its size as the page count.
     */
    private void init() {
        pagerViews = new ArrayList<View>();
        initViews();
        mViewPager = (ViewPager) findViewById(R.id.main_view_pager);
        mAdapter = new ViewpagerAdapter(pagerViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);

        // A single-thread scheduler runs NextTask first after 3 seconds and then every 3 seconds;
        // the tasks run off the main thread, so page changes are posted back through NextTask's
        // handler.
        scheduled = Executors.newSingleThreadScheduledExecutor();
        NextTask nextTask = new NextTask();
        scheduled.scheduleAtFixedRate(nextTask, 3, 3, TimeUnit.SECONDS);

    }

    private void initViews() {
        pager1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_pager_item1, null);
        pager2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_pager_item2, null);
        pager3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.main_pager_item3, null);

        pagerViews.add(pager1);
        pagerViews.add(pager2);
        pagerViews.add(pager3);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the shared index in step with swipes; e.g. a swipe to page 1 makes the next tick
        // move to page 2 rather than continue from the old index.
        currentPage = arg0;
    }

    /**
     * Serves a fixed list of prebuilt views: each page object is the view itself, added to the
     * container when instantiated and removed when destroyed.
     */
    public class ViewpagerAdapter extends PagerAdapter {

        private List<View> views;

        public ViewpagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same instance that instantiateItem added, so the view can be added again
            // when the page comes back into range.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check suffices because instantiateItem returns the page view itself as
            // the key object.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is reused rather than inflated; it must not still have a parent here, which
            // holds because destroyItem detaches it first.
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    // Advances the pager to the next page, posting the UI update to the main thread.
    private class NextTask implements Runnable {
        /**
         * Created when NextTask is constructed in init on the main thread, so this no-argument
         * Handler is bound to the main looper and handleMessage runs where the ViewPager may be
         * touched.
         */
        private final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Reads currentPage when the message is handled, so a swipe between the tick and
                // this call wins over the computed value.
                mViewPager.setCurrentItem(currentPage);
            }
        };

        /**
         * Runs on the scheduler thread; the index wraps by page count, e.g. with three pages index
         * 2 gives (2 + 1) % 3 = 0, back to the first page.
         */
        public void run() {
            currentPage = (currentPage + 1) % pagerViews.size();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Checks whether the stored credentials are still accepted; any response whose type is not 1
     * shows the re-login dialog, while a network failure or a parse error shows nothing.
     */
    private void httpRequestReLogin() {
        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainActivity.this));
        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, String s) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getIntValue("type") != 1) {
                        if (mBasicDialogReLogin == null) {
                            createDialogForReLogin();
                        }
                        mBasicDialogReLogin.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(i, s);
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
            }
        }, null);
    }

    /**
     * Both buttons close this activity: cancel just finishes it, while login first starts
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing LoginActivity in the
     * task to the top and closes the activities above it.
     */
    private void createDialogForReLogin() {
        BasicDialog.Builder builder = new BasicDialog.Builder(MainActivity.this);
        builder.setTitle("提示");
        builder.setMessage("您的密码已被修改请重新登陆");
        builder.setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setConfirmButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mBasicDialogReLogin = builder.create();
    }

    /**
     * Launch-source extra read in loadData; only "ConfirmInfo" has an effect.
     */
    String mFrom;
    /**
     * Written on the main thread by onPageSelected and on the scheduler thread by NextTask, then
     * read in the handler; it is a plain field with no synchronization.
     */
    private int currentPage = 0;
    private boolean isCheckPassWord;
    private Dialog mDialog;
    /**
     * Starts at -5, which matches no routing branch, so a check that fails before any successful
     * response navigates nowhere.
     */
    private int auditType=-5;
    /**
     * Created in init and shut down in onDestroy; onDestroy's null check covers the case where
     * init never ran.
     */
    private ScheduledExecutorService scheduled;
}
