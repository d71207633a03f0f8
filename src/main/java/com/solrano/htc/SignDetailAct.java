/*
 * Lists, one per row, the sign-in days handed over in the signdetail extra.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到详情: the days the user signed in, as the sign-in dialog handed them on.
 */
public class SignDetailAct extends BaseActivity {

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htc_sign_detail);
		initViews();
		setTitleText("签到详情");
		// The extra is a serialized list, hence the unchecked cast. A missing extra gives null,
		// and the list then shows empty instead of failing.
		List<String> days = (List<String>) getIntent().getSerializableExtra("signdetail");
		((ListView) findViewById(R.id.htc_list)).setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, days == null ? new ArrayList<String>() : days));
	}
}
