/*
 * Lists the doctor's saved library entries and lets the user open or delete them. loadData and
 * HttpError both ask the collect control for the logged-in doctor's list, and the answer comes
 * back through getDataBankFavoriteList and UiState. A tap opens CollectDetailActivity with the
 * entry's column id and name. A long press asks for confirmation, then removes the row at once and
 * sends the delete; on success the entry is also removed from the local CollectDao store by its
 * message id. One Dialog field holds whichever loading dialog is current.
 */
package com.weldanex.medicaldoctorapp.ui.showself;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldanex.medicaldoctorapp.MedicalDoctorApplication;
import com.weldanex.medicaldoctorapp.R;
import com.weldanex.medicaldoctorapp.bal.personal.PersonalControl;
import com.weldanex.medicaldoctorapp.bal.personal.collect.inface.AllCollectInface;
import com.weldanex.medicaldoctorapp.dal.sql.collectsql.CollectDao;
import com.weldanex.medicaldoctorapp.entity.DataBankFavorite;
import com.weldanex.medicaldoctorapp.tools.network.CheckNetWork;
import com.weldanex.medicaldoctorapp.tools.rewrite.BasicDialog;
import com.weldanex.medicaldoctorapp.tools.rewrite.LoadingDialog;
import com.weldanex.medicaldoctorapp.ui.main.BaseActivity;
import com.weldanex.medicaldoctorapp.ui.showself.adapter.CollectAdatper;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements AllCollectInface {

	private ListView					mListView;
	private List<DataBankFavorite>		mData;
	private CollectAdatper				mAdatper;
	DataBankFavorite					mDataBankFavorite;
	Dialog								mDialog;
	/**
	 * Message id of the entry chosen for deletion, kept until getDeleteResult removes it from the
	 * local store.
	 */
	private int							mDataid;
	ImageView							mNoneBg;
	RelativeLayout						mLayoutNone, mLayoutHttpError;

	BasicDialog							mBasicDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		initHeader();
		initView();
		loadData();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
		setHeaderTitle(R.string.show_self_collect);
		mNoneBg = (ImageView) findViewById(R.id.none_data_image);
		mLayoutNone = (RelativeLayout) findViewById(R.id.none_data_layout);
		mLayoutHttpError = (RelativeLayout) findViewById(R.id.httpLayout);
		mListView = (ListView) findViewById(R.id.collect_list);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// CollectDetailActivity.initView reads the extras under these two keys.
				DataBankFavorite mDataBankFavorite = (DataBankFavorite) mAdatper.getItem(position);
				int mFavofiteId = mDataBankFavorite.getDataBankMsgDataBankColumnId();
				String mFavofiteTitle = mDataBankFavorite.getDataBankColumnName();
				Intent intent = new Intent();
				intent.putExtra("mFavofiteId", mFavofiteId);
				intent.putExtra("mFavofiteName", mFavofiteTitle);
				intent.setClass(MyCollectActivity.this, CollectDetailActivity.class);
				startActivity(intent);

			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				DataBankFavorite mBankFavorite = (DataBankFavorite) mAdatper.getItem(position);
				final int deleteId = mBankFavorite.getId();
				// Stored in a field because the server reply handled in getDeleteResult arrives
				// later and needs this id.
				mDataid = mBankFavorite.getDataBankMsgId();
				final int position1 = position;
				// the dialog captures the item, so it is rebuilt for every long click
				createDialog(deleteId, position1);
				mBasicDialog.show();

				// Returning true consumes the long press, so the click listener doesn't react too.
				return true;
			}
		});

	}

	@Override
	public void loadData() {
		mData = new ArrayList<DataBankFavorite>();
		mAdatper = new CollectAdatper(this, mData);
		mListView.setAdapter(mAdatper);
		// Without a connection the error layout is shown and no request is made; HttpError retries
		// from there.
		if (CheckNetWork.isConnect(this)) {
			showProgressDialogForData(0);
			mDataBankFavorite = new DataBankFavorite();
			mDataBankFavorite.setDoctorInfoId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
			PersonalControl.getPersonalControl().getCollectControl().getDataBankFavoriteList(mDataBankFavorite, this,
					PersonalControl.getPersonalControl().getCollectControl());
		} else {
			mLayoutHttpError.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Takes a View so it can serve as a click handler for the error layout. It hides that layout
	 * and repeats the list request made by loadData, or shows a toast when the device is still
	 * offline.
	 */
	public void HttpError(View v) {
		if (CheckNetWork.isConnect(this)) {
			if (mLayoutHttpError.getVisibility() == View.VISIBLE) {
				mLayoutHttpError.setVisibility(View.GONE);
			}
			showProgressDialogForData(0);
			mDataBankFavorite = new DataBankFavorite();
			mDataBankFavorite.setDoctorInfoId(Integer.parseInt(MedicalDoctorApplication.getLoginUserId(this)));
			PersonalControl.getPersonalControl().getCollectControl().getDataBankFavoriteList(mDataBankFavorite, this,
					PersonalControl.getPersonalControl().getCollectControl());
		} else {
			toast("当前没有网络接入,请稍后再试");
		}

	}

	@Override
	public void getDataBankFavoriteList(List<DataBankFavorite> dataBankFavoritelist) {
		// A non-empty reply replaces mData, so later removals act on the returned list. An empty
		// reply shows the empty-state layout with the collect background.
		if (!dataBankFavoritelist.isEmpty()) {
			mData = dataBankFavoritelist;
			mAdatper.refresh(mData);
		} else {
			mLayoutNone.setVisibility(View.VISIBLE);
			mNoneBg.setBackgroundResource(R.drawable.none_collect_bg);
		}
	}

	@Override
	public void UiState(int num, String message) {
		// Closes the loading dialog for the list request. A num of 1 means success and shows
		// nothing; any other value toasts the message.
		mDialog.dismiss();
		if (num != 1) {
			toast(message);
		}
	}

	@Override
	public void getDeleteResult(int num, String message) {
		mDialog.dismiss();
		if (num == 1) {
			toast("删除成功");
			CollectDao collectDao = new CollectDao(this);
			collectDao.delete(mDataid);
		} else {
			toast("删除失败");
		}
	}

	private void showProgressDialogForData(int num) {
		// A value of 0 selects the loading message and 1 selects the deleting message.
		if (num == 0) {
			mDialog = LoadingDialog.createLoadingDialog(MyCollectActivity.this, "加载数据中请稍后.....");
		} else if (num == 1) {
			mDialog = LoadingDialog.createLoadingDialog(MyCollectActivity.this, "删除中请稍后.....");
		}
		mDialog.show();
	}

	private void createDialog(final int deleteId, final int position1) {
		BasicDialog.Builder builder = new BasicDialog.Builder(MyCollectActivity.this);
		builder.setTitle("提示");
		builder.setMessage("确定删除此条收藏?");
		builder.setBackButton("返回", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("删除", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The row leaves the list before the server answers, using the position captured
				// when the dialog was built.
				mData.remove(position1);
				mAdatper.refresh(mData);
				dialog.dismiss();
				showProgressDialogForData(1);
				// The request reuses the object built in loadData, with its id set to the
				// favorite's own id rather than to the message id.
				mDataBankFavorite.setId(deleteId);
				PersonalControl.getPersonalControl().getCollectControl().getDeleteRusult(mDataBankFavorite,
						MyCollectActivity.this);

			}
		});
		mBasicDialog = builder.create();
	}

}
