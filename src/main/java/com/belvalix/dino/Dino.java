/*
 * Android activity that starts the game and hosts the native views layered over it. onCreate
 * stores the ad views, scene-switch scroller, image buttons, help panel and the activity itself in
 * static fields, so RedAdListener and the game classes can reach them. It then builds a Handler
 * through which other threads open or close the scene switcher and show help. The three ad views
 * share one RedAdListener, which chooses which of them is visible. Lifecycle hooks pair session
 * calls for Mobclick (pause/resume) and Flurry (start/stop), and the game begins on a
 * LoadingScreen.
 */
package com.belvalix.dino;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.millennialmedia.android.MMAdView;
import com.mobclick.android.MobclickAgent;
import com.belvalix.ads.RedAdListener;
import com.belvalix.framework.Screen;
import com.belvalix.framework.impl.AndroidGame;

/**
 * 入口类.
 * 
 */
public class Dino extends AndroidGame {
	/**
	 * Built in onCreate on the UI thread, so messages sent from the game loop carry out their view
	 * changes there: what 0 closes the scene switcher, 1 opens it and 3 shows help.
	 */
	public static Handler mHandler;
	public static AdView adMobView;
	public static MMAdView adMMView;
	public static IMAdView adIMView;
	public static IMAdRequest mAdRequest;
	public static ScrollView scrollView;
	public static ScrollView helpView;
	public static RelativeLayout scrollRelative;
	public static AppCircle appCircle;
	public static ViewGroup contentView;
	/**
	 * One listener serves all three ad views, because its callbacks compare their visibility.
	 */
	private RedAdListener redListener = new RedAdListener();
	public static Context context;
	public static ImageButton imageButton0;
	public static ImageButton imageButton1;
	public static ImageButton imageButton2;
	public static ImageButton imageButton3;
	public static ImageButton imageButton4;
	public static ImageButton quitButton;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The findViewById calls below need the content view to be in place once the superclass
		// onCreate returns.
		super.onCreate(savedInstanceState);
		context = this;
		// 崩溃分析
		MobclickAgent.onError(this);
		// 在线更新检查
		MobclickAgent.update(this);
		// ad init
		initAdsView();

		scrollView = (ScrollView) this.findViewById(R.id.scroll_view);
		contentView = (ViewGroup) this.findViewById(R.id.content);
		scrollRelative = (RelativeLayout) this.findViewById(R.id.scrollRelative);

		// A pager is attached to the scroll view and to each background button, so a drag that
		// starts on a button still pages the list.
		scrollView.setOnTouchListener(new ScrollPager(scrollView, contentView));
		scrollRelative.setVisibility(View.GONE);
		imageButton0 = (ImageButton) findViewById(R.id.bg0);
		imageButton1 = (ImageButton) findViewById(R.id.bg1);
		imageButton2 = (ImageButton) findViewById(R.id.bg2);
		imageButton3 = (ImageButton) findViewById(R.id.bg3);
		imageButton4 = (ImageButton) findViewById(R.id.bg4);
		imageButton0.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton1.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton2.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton3.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton4.setOnTouchListener(new ScrollPager(scrollView, contentView));

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					GameScreen.isScenceSwitchOpen = false;
					scrollRelative.setVisibility(View.INVISIBLE);

				} else if (msg.what == 1) {
					GameScreen.isScenceSwitchOpen = true;
					scrollRelative.setVisibility(View.VISIBLE);
					// The scroll is posted so it runs after the panel, just made visible, has been
					// laid out; it lands at the content's top padding.
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							scrollView.scrollTo(0, contentView.getPaddingTop());
						}
					});
				} else if (msg.what == 3) {
					// Help is shown only if the game is still in the Help state when the message
					// arrives.
					if (GameScreen.state == GameScreen.GameState.Help) {
						quitButton.setVisibility(View.VISIBLE);
						helpView.setVisibility(View.VISIBLE);
					}
				}
			}
		};
	}

	private void initAdsView() {
		adMobView = (AdView) findViewById(R.id.adView);
		// AdMob
		adMobView.setAdListener(redListener);
		// AdMob starts loading at once and stays visible; the other two views start hidden and are
		// shown only by the listener's fallbacks.
		adMobView.loadAd(new AdRequest());

		// Millennial Media
		adMMView = (MMAdView) findViewById(R.id.mmadView);
		adMMView.setListener(redListener);
		adMMView.setVisibility(View.INVISIBLE);
		
		// InMobi
		adIMView = (IMAdView) findViewById(R.id.imAdview);
		adIMView.setIMAdListener(redListener);
		mAdRequest = new IMAdRequest();
		// now let's disable test mode
		mAdRequest.setTestMode(false);
		adIMView.setIMAdRequest(mAdRequest);
		adIMView.setVisibility(View.INVISIBLE);

		helpView = (ScrollView) findViewById(R.id.help);
		helpView.setVisibility(View.GONE);
		quitButton = (ImageButton) findViewById(R.id.quit);
		quitButton.setVisibility(View.GONE);
		quitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				quitButton.setVisibility(View.GONE);
				helpView.setVisibility(View.GONE);
				// Leaving Help lets AudioThread resume listening, since it sleeps while the state
				// is Help.
				GameScreen.state = GameScreen.GameState.Running;
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 启动 AppCircle
		FlurryAgent.enableAppCircle();
		// Call FlurryAgent.onStartSession to initialize Flurry SDK
		FlurryAgent.onStartSession(this, Consts.FLURRY_ID);
		// Get the AppCircle instance
		appCircle = FlurryAgent.getAppCircle();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Call FlurryAgent.onEndSession to complete session
		FlurryAgent.onEndSession(this);
	}

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this, this);
	}

	Bitmap bp;
}
