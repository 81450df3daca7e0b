/*
 * Runs a doctor's home screen: a three-page banner that advances itself every three seconds, plus
 * entry buttons that open patient, service, self-presentation, contact and more screens. Patient,
 * service and self-presentation entries are gated: until the stored completion flag is true, a
 * click posts the saved mobile and password to the login URL, copies the returned profile into
 * application storage and the shared doctor model, and routes by the returned auditType. The same
 * login request also refreshes the profile when the activity is opened with mFrom "ConfirmInfo",
 * and on creation it checks whether the stored credentials still succeed, offering a re-login
 * dialog if not. The banner position is shared between the timer thread, a main-thread Handler and
 * the pager's selection callback through currentPage.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnPageChangeListener so that user swipes update currentPage, the same field the
 * auto-advance timer increments.
 */
public class MainCastrateActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    RelativeLayout nullLayout;
    RelativeLayout ConnectionusLayout;
    RelativeLayout moreLayout;
    RelativeLayout patientLayout;
    RelativeLayout serviceLayout;
    RelativeLayout showselfLayout;

    View backGroundView;

    private BasicDialog mBasicDialogExit;
    /**
     * Starts false for each new instance and is set true in onPause; onCreate runs the credential
     * check only while it is false.
     */
    private boolean isCheckPassWord;

    /**
     * Holds the most recently created loading dialog. The onFinish of each checking or refresh
     * request dismisses whatever dialog this field refers to at that moment, so it must be
     * assigned before the request is posted.
     */
    private Dialog mDialog;
    /**
     * Audit status taken from the last login response. -5 is the starting value and -100 marks a
     * response whose type was not 1; neither matches any routing branch in onFinish, so in those
     * cases nothing is opened. Because it is a field, a response that never sets it leaves the
     * previous value in place.
     */
    private int auditType = -5;
    private BasicDialog mBasicDialogReLogin;//密码被修改时提示重新登录

    /**
     * Read from the launching intent's "mFrom" extra; the value "ConfirmInfo" triggers a profile
     * refresh.
     */
    String mFrom;//区分从哪里跳转过来
    private LinearLayout pager1, pager2, pager3;
    private ViewpagerAdapter mAdapter;
    private List<View> pagerViews;
    private ViewPager mViewPager;
    /**
     * Index of the banner page to show next; written by onPageSelected on the main thread and by
     * ViewPagerTask on the executor thread.
     */
    private int currentPage = 0;
    /**
     * Single-thread timer that drives the banner; created in init and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are looked up first, loadData may already start the profile refresh
        // with its loading dialog, init builds the pager and starts the timer, and the credential
        // check runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_castrate);

        initView();
        loadData();

        init();

        // On a fresh instance the flag is still false, so this posts a login with the stored
        // credentials to find out whether they still work.
        if (!isCheckPassWord) {
            httpRequestReLogin();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity has gone to the background at least once.
        isCheckPassWord = true;
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops further banner ticks; without it the executor thread would keep
        // sending messages that move a pager belonging to a destroyed activity.
        if (scheduled != null) {
            scheduled.shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Dispatches on the clicked view's id. The first three entries consult the stored completion
     * flag: when it is false, they start a server check with a destination code (0 patient, 1
     * service, 2 self-presentation) instead of opening the screen. Contact and more open without
     * any check.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_service:
                if (!MedicalDoctorApplication.getCompletionInfo(MainCastrateActivity.this)) {
                    showProgressDialog(1);
                } else {
                    startActivity(new Intent(MainCastrateActivity.this, MyServiceCategoryActivity.class));
                }
                break;
            case R.id.main_patient:
                if (!MedicalDoctorApplication.getCompletionInfo(MainCastrateActivity.this)) {
                    showProgressDialog(0);
                } else {
                    startActivity(new Intent(MainCastrateActivity.this, PatientMainActivity.class));
                }
                break;
            case R.id.main_showself:
                if (!MedicalDoctorApplication.getCompletionInfo(MainCastrateActivity.this)) {
                    showProgressDialog(2);
                } else {
                    startActivity(new Intent(MainCastrateActivity.this, ShowSelfActivity.class));
                }
                break;
            case R.id.main_connectionus:
                startActivity(new Intent(MainCastrateActivity.this, CustomerServiceActivity.class));
                break;
            case R.id.main_more:
                startActivity(new Intent(MainCastrateActivity.this, MoreActivity.class));
                break;
        }
    }

    /**
     * Shows a loading dialog, stores it in mDialog, then starts the check; the request's onFinish
     * dismisses it and decides which screen to open for the given type code.
     */
    private void showProgressDialog(int type) {
        mDialog = LoadingDialog.createLoadingDialog(this, "检测中请稍后.....");
        mDialog.show();
        httpRequestCheckInfo(type);
    }

    /**
     * 检测审核信息是否完善
     */
    private void httpRequestCheckInfo(final int type) {
        // Posts the stored mobile and password to the login URL. On type 1, every entry of the
        // content array is copied into application storage and the shared doctor model, so with
        // several entries the last one wins; an empty array copies nothing but still saves the
        // current model. Any other type sets auditType to -100 and shows the server's msg.
        // onFinish then routes by type and auditType after success or failure.
        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainCastrateActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainCastrateActivity.this));

        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject = JSON.parseObject(JsonData);

                    // fastjson's getIntValue yields 0 for a missing key, so a response without
                    // "type" takes the else branch.
                    if (jsonObject.getIntValue("type") == 1) {

                        JSONArray jsonArray = jsonObject.getJSONArray("content");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            auditType = object.getIntValue("auditType");
                            MedicalDoctorApplication.setLoginUserId(MainCastrateActivity.this, object.getString("id"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(object.getString("id"));
                            MedicalDoctorApplication.setLoginTel(MainCastrateActivity.this, object.getString("mobile"));
                            MedicalDoctorApplication.setLoginPassWord(MainCastrateActivity.this, object.getString("password"));
                            MedicalDoctorApplication.setLoginUserProjectInfoId(MainCastrateActivity.this, object.getString("projectInfoId"));
                            // Resets the stored doc-info state to false on every successful
                            // refresh.
                            MedicalDoctorApplication.setDocInfoState(MainCastrateActivity.this, false);

                            // Explicit null writes make a missing picture clear the previously
                            // stored URL rather than leave the old one.
                            if (object.getString("pictureUrl") != null) {
                                MedicalDoctorApplication.setLoginDocPic(MainCastrateActivity.this, object.getString("pictureUrl"));
                            } else {
                                MedicalDoctorApplication.setLoginDocPic(MainCastrateActivity.this, null);
                            }

                            if (object.getString("workEnvirPicture") != null) {
                                MedicalDoctorApplication.setLoginWorkPic(MainCastrateActivity.this, object.getString("workEnvirPicture"));
                            } else {
                                MedicalDoctorApplication.setLoginWorkPic(MainCastrateActivity.this, null);
                            }

                            MedicalDoctorApplication.setLoginLicensedPic(MainCastrateActivity.this, object.getString("licensedPicture"));
                            MedicalDoctorApplication.setLoginPermitPic(MainCastrateActivity.this, object.getString("workPicture"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(object.getString("name"));
                            MedicalDoctorApplication.setLoginUserName(MainCastrateActivity.this, object.getString("name"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(object.getString("birthDate"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(object.getString("sex"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(object.getString("hospital"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(object.getString("department"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(object.getString("jobName"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(object.getString("duty"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(object.getString("resume"));
                            MedicalDoctorApplication.setIntroduce(MainCastrateActivity.this, object.getString("resume"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(object.getString("doctorCode"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(object.getString("mobile"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(object.getString("email"));

                            // Uses getInteger, which keeps null when isBlock is absent, unlike
                            // getIntValue.
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(object.getInteger("isBlock"));

                            // These four optional fields are written only when present, so an
                            // absent value leaves whatever the model already held.
                            if (object.getString("qq") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(object.getString("qq"));
                            }
                            if (object.getString("weixin") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(object.getString("weixin"));
                            }
                            if (object.getString("tel") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(object.getString("tel"));
                            }
                            if (object.getString("researchField") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(object.getString("researchField"));
                            }

                        }
                        // Runs after the loop, once per successful response, passing the filled
                        // shared model back to the factory together with this context.
                        DoctorFactory.getmDoctorAb().setDoctorData(DoctorFactory.getmDoctorAb().mDoctorData, MainCastrateActivity.this);
                    } else {
                        auditType = -100;
                        toast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.onSuccess(statusCode, JsonData);
            }

            @Override
            public void onFailure(Throwable error, String content) {

                super.onFailure(error, content);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Dismisses the loading dialog before routing so it does not sit over the next
                // screen; this runs whether the request succeeded or failed.
                mDialog.dismiss();

                // Worked example: a patient click (type 0) with auditType 0 opens
                // ImprovePatientInfoActivity with extra "type" = "0", and auditType -2 opens it
                // with "-2". With auditType 1, it stores the completion flag so later clicks skip
                // this check, then opens the patient screen. Types 1 and 2 follow the same pattern
                // with their own screens.
                if (type == 0) {
                    if (auditType == 0) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainCastrateActivity.this, ImprovePatientInfoActivity.class);
                        startActivity(intent);

                    } else if (auditType == -2) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainCastrateActivity.this, ImprovePatientInfoActivity.class);
                        startActivity(intent);

                    } else if (auditType == 1) {

                        // Saving the flag here makes the next click on any of the three gated
                        // entries open its screen directly.
                        MedicalDoctorApplication.setCompletionInfo(MainCastrateActivity.this, true);
                        startActivity(new Intent(MainCastrateActivity.this, PatientMainActivity.class));

                    }
                } else if (type == 1) {
                    if (auditType == 0) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainCastrateActivity.this, ImproveServiceInfoActivity.class);
                        startActivity(intent);

                    } else if (auditType == -2) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainCastrateActivity.this, ImproveServiceInfoActivity.class);
                        startActivity(intent);

                    } else if (auditType == 1) {

                        MedicalDoctorApplication.setCompletionInfo(MainCastrateActivity.this, true);
                        startActivity(new Intent(MainCastrateActivity.this, MyServiceCategoryActivity.class));

                    }
                } else if (type == 2) {
                    if (auditType == 0) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "0");
                        intent.setClass(MainCastrateActivity.this, PresentationActivity.class);
                        startActivity(intent);

                    } else if (auditType == -2) {

                        Intent intent = new Intent();
                        intent.putExtra("type", "-2");
                        intent.setClass(MainCastrateActivity.this, PresentationActivity.class);
                        startActivity(intent);

                    } else if (auditType == 1) {

                        MedicalDoctorApplication.setCompletionInfo(MainCastrateActivity.this, true);
                        startActivity(new Intent(MainCastrateActivity.this, ShowSelfActivity.class));

                    }
                }
            }
        }, null);
    }

    @Override
    public void initView() {
        // Looks up the entry layouts by id, which needs setContentView to have run first.
        ConnectionusLayout = (RelativeLayout) findViewById(R.id.connectionus_layout);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        patientLayout = (RelativeLayout) findViewById(R.id.patient_layout);
        serviceLayout = (RelativeLayout) findViewById(R.id.service_layout);
        showselfLayout = (RelativeLayout) findViewById(R.id.showself_layout);
        nullLayout = (RelativeLayout) findViewById(R.id.null_layout);
    }

    @Override
    public void loadData() {
        // 接受跳转过来的intent
        Intent intent = getIntent();
        // Starts the profile refresh only for "ConfirmInfo"; any other value or a missing extra
        // does nothing.
        if (intent != null) {
            mFrom = intent.getStringExtra("mFrom");
            if (mFrom != null && mFrom.equals("ConfirmInfo")) {
                showProgressDialogForData();
            }
        }
    }

    /**
     * 从服务器获取个人信息
     */
    private void showProgressDialogForData() {
        // Uses the same loading text as the gated check; the refresh request's onFinish dismisses
        // it.
        mDialog = LoadingDialog.createLoadingDialog(this, "检测中请稍后.....");
        mDialog.show();
        httpRequestForData();
    }

    /**
     * 从服务器获取个人信息
     */
    private void httpRequestForData() {

        // Sends the same login request and does the same field copying as httpRequestCheckInfo,
        // but it neither records auditType nor shows a message or routes anywhere. It only
        // refreshes the stored profile data and the shared doctor model.
        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainCastrateActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainCastrateActivity.this));

        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject = JSON.parseObject(JsonData);

                    if (jsonObject.getIntValue("type") == 1) {

                        JSONArray jsonArray = jsonObject.getJSONArray("content");

                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);


                            MedicalDoctorApplication.setLoginUserId(MainCastrateActivity.this, object.getString("id"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorId(object.getString("id"));
                            MedicalDoctorApplication.setLoginTel(MainCastrateActivity.this, object.getString("mobile"));
                            MedicalDoctorApplication.setLoginPassWord(MainCastrateActivity.this, object.getString("password"));
                            MedicalDoctorApplication.setLoginUserProjectInfoId(MainCastrateActivity.this, object.getString("projectInfoId"));
                            MedicalDoctorApplication.setDocInfoState(MainCastrateActivity.this, false);

                            if (object.getString("pictureUrl") != null) {
                                MedicalDoctorApplication.setLoginDocPic(MainCastrateActivity.this, object.getString("pictureUrl"));
                            } else {
                                MedicalDoctorApplication.setLoginDocPic(MainCastrateActivity.this, null);
                            }

                            if (object.getString("workEnvirPicture") != null) {
                                MedicalDoctorApplication.setLoginWorkPic(MainCastrateActivity.this, object.getString("workEnvirPicture"));
                            } else {
                                MedicalDoctorApplication.setLoginWorkPic(MainCastrateActivity.this, null);
                            }

                            MedicalDoctorApplication.setLoginLicensedPic(MainCastrateActivity.this, object.getString("licensedPicture"));
                            MedicalDoctorApplication.setLoginPermitPic(MainCastrateActivity.this, object.getString("workPicture"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorName(object.getString("name"));
                            MedicalDoctorApplication.setLoginUserName(MainCastrateActivity.this, object.getString("name"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorBirth(object.getString("birthDate"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSex(object.getString("sex"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorHospital(object.getString("hospital"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDepartmentName(object.getString("department"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorLevelName(object.getString("jobName"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorThesis(object.getString("duty"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDetails(object.getString("resume"));
                            MedicalDoctorApplication.setIntroduce(MainCastrateActivity.this, object.getString("resume"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorCode(object.getString("doctorCode"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorTel(object.getString("mobile"));
                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorEmail(object.getString("email"));

                            DoctorFactory.getmDoctorAb().mDoctorData.setDoctorIsCode(object.getInteger("isBlock"));

                            if (object.getString("qq") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorQQ(object.getString("qq"));
                            }
                            if (object.getString("weixin") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorMicroLetter(object.getString("weixin"));
                            }
                            if (object.getString("tel") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorSpecialPlane(object.getString("tel"));
                            }
                            if (object.getString("researchField") != null) {
                                DoctorFactory.getmDoctorAb().mDoctorData.setDoctorDomain(object.getString("researchField"));
                            }

                        }
                        DoctorFactory.getmDoctorAb().setDoctorData(DoctorFactory.getmDoctorAb().mDoctorData, MainCastrateActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                super.onSuccess(statusCode, JsonData);
            }

            @Override
            public void onFailure(Throwable error, String content) {

                super.onFailure(error, content);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Dismisses after success or failure alike.
                mDialog.dismiss();
            }
        }, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press (repeat count 0) shows the exit dialog, so
        // holding the key does not re-show it. super.onKeyDown is never called and false is
        // returned for every key; leaving goes through the dialog's confirm button, which calls
        // finish().
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Built lazily once and reused on later back presses.
            if (mBasicDialogExit == null) {
                createDialogForExit();
            }

            mBasicDialogExit.show();
        }
        return false;
    }

    /**
     * Builds the exit confirmation: the back button only closes the dialog, while the confirm
     * button closes it and finishes this activity.
     */
    private void createDialogForExit() {
        BasicDialog.Builder builder = new BasicDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认退出？");
        builder.setBackButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setConfirmButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        mBasicDialogExit = builder.create();
    }

    private void init() {
        // pagerViews must be filled before the adapter is created, since the adapter reads this
        // same list for its count and pages.
        pagerViews = new ArrayList<View>();
        initViews();

        mViewPager = (ViewPager) findViewById(R.id.main_view_pager);
        mAdapter = new ViewpagerAdapter(pagerViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);

        /**每3秒切换页面**/
        scheduled = Executors.newSingleThreadScheduledExecutor();

        ViewPagerTask task = new ViewPagerTask();

        // The first tick comes after 3 seconds, then one every 3 seconds at a fixed rate, on the
        // executor's own thread.
        scheduled.scheduleAtFixedRate(task, 3, 3, TimeUnit.SECONDS);
    }

    private void initViews() {
        // Inflated once with no parent; the adapter attaches and detaches these same instances as
        // the pager needs them.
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
        // Keeps the timer in step with manual swipes, so the next tick advances from the page the
        // user chose.
        currentPage = arg0;
    }

    /**
     * Serves a fixed list of prebuilt views; each page's view also acts as its key object.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        // 界面列表
        private List<View> views;

        public ViewpagerAdapter(List<View> views) {
            this.views = views;
        }

        // 销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in the list, so instantiateItem can add the same
            // instance again later.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        //　当前的view是否是有效的view
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return arg0 == arg1;
        }

        // 生成position位置的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view to the pager's container and returns it as the key checked in
            // isViewFromObject.
            container.addView(views.get(position));
            return views.get(position);
        }
    }

    /**
     * Timer task run on the executor thread: it computes the next page index and hands the actual
     * page change to a Handler.
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Wraps around the three pages: with currentPage 2, (2 + 1) % 3 = 0 returns to the
            // first page.
            currentPage = (currentPage + 1) % pagerViews.size();

            // The pager may only be changed on the main thread, so a message is sent instead of
            // calling setCurrentItem here.
            handler.sendEmptyMessage(0);
        }

        /**
         * Created when the task is constructed in init on the main thread, so it is bound to the
         * main looper and handleMessage runs there.
         */
        private Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Reads currentPage when the message is handled, so a swipe between the tick and
                // the message changes which page is shown.
                mViewPager.setCurrentItem(currentPage);
            }
        };
    }

    /**
     * Checks the stored credentials against the login URL; any parsed response whose type is not 1
     * shows the re-login dialog, while onFailure here only calls the base handler.
     */
    private void httpRequestReLogin() {
        RequestParams params = new RequestParams();
        params.put("mobile", MedicalDoctorApplication.getLoginTel(MainCastrateActivity.this));
        params.put("password", MedicalDoctorApplication.getLoginPassword(MainCastrateActivity.this));

        HttpUtils.post(Constant.Url_User_Login, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String JsonData) {
                try {
                    JSONObject jsonObject = JSON.parseObject(JsonData);

                    if (jsonObject.getIntValue("type") != 1) {
                        // Built lazily once and reused.
                        if (mBasicDialogReLogin == null) {
                            createDialogForReLogin();
                        }

                        mBasicDialogReLogin.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(statusCode, JsonData);
            }

            @Override
            public void onFailure(Throwable error, String content) {

                super.onFailure(error, content);
            }
        }, null);
    }

    /**
     * Builds the re-login prompt. Cancel closes it and finishes this activity. Login opens
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing
     * LoginActivity in the task, then finishes this one.
     */
    private void createDialogForReLogin() {
        BasicDialog.Builder builder = new BasicDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您的密码已被修改请重新登陆");
        builder.setBackButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setConfirmButton("登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(MainCastrateActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        mBasicDialogReLogin = builder.create();
    }
}
