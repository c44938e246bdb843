/*
 * Demo screen whose two buttons each play a UC video ad through the shared UCVMobAd singleton,
 * passing a callback that only prints the outcome. Two seconds after creation it also opens the
 * splash ad screen through UCComm.
 */
package com.vellalia.ad.demo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.vellalia.ad.uc.UCComm;
import com.vellalia.ad.uc.UCVMobAd;
import com.vellalia.ad.uc.VideoAdCallback;

public class DemoActivity extends Activity {
	
	static VideoAdCallback adCallback = new VideoAdCallback() {
		@Override
		public void playFinished() {
			System.out.println("Finished, 回调给lua");
		}

		@Override
		public void playFaild(String errMsg) {
			System.out.println(errMsg + ",回调给lua");

		}
	};

	static UCVMobAd ad;
	static DemoActivity activity;

	Button inter_ad_1;
	Button inter_ad_2;
	Button inter_ad_3;
	Button inter_ad_4;
	Button inter_ad_5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int rid = this.getResources().getIdentifier("activity_demo", "layout", this.getPackageName());
		setContentView(rid);

		activity = this;

		ad = UCVMobAd.getInstance();
		// init stores this activity in a static field that loadAd uses to build the ad request, so
		// it must run before any button click.
		ad.init(activity);

		// The activity_demo layout must contain views with these ids, or the setOnClickListener
		// calls below throw NullPointerException.
		inter_ad_1 = findViewById(com.vellalia.lyzt.uc.R.id.inter_ad_1);
		inter_ad_2 = findViewById(com.vellalia.lyzt.uc.R.id.inter_ad_2);

		inter_ad_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ad.showVideoAd(adCallback);
			}
		});
		inter_ad_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ad.showVideoAd(adCallback);
			}
		});

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				UCComm.showSplash(DemoActivity.this);
			}
		}, 2000);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
