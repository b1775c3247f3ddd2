/*
 * Shows a contact-support screen: initEvent sets the title, a click on the call control opens the
 * phone dialer with a fixed number, and the back control closes the screen.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;

public class CallCustomerActivity  extends BaseActivity{

	@BindView(R.id.tv_title_center)
	TextView tvTitleCenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact_customer;
	}

	@Override
	protected void initEvent() {
		tvTitleCenter.setText("联系客服");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	@OnClick({R.id.call_customer, R.id.iv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.call_customer:
				try {
					// ACTION_DIAL only fills the number into the dialer and places no call, so no
					// call permission is needed; any exception from startActivity, such as no app
					// handling the intent, is caught and the tap does nothing.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + "4000000000"));
					startActivity(intent);
				} catch (Exception e) {
				}

				break;
		}
	}
}
