/*
 * Unity host activity that picks a graphics API override before Unity starts, sets up billing,
 * Firebase, tracking and a bound CommonMessageService, and reacts to ad-related intents. onCreate
 * runs CheckVkQuality before super.onCreate, so apiOverride is already set when the Unity base
 * class asks updateUnityCommandLineArguments for its command line. onStart binds the service at
 * most once per connection. The resulting ISDKController is shared by onNewIntent, onDestroy and
 * getISDKController, and stays null until onServiceConnected runs. When the activity pauses while
 * finishing, it calls the native Lua exit and then ends the process half a second later.
 */
package com.branozo;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.games.vkquality.VKQuality;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalrotix.gossipharbor.SplashActivity;
import com.branozo.onesdk.ASAAManager;
import com.branozo.onesdk.BillingManager;
import com.branozo.onesdk.GoogleLoginClient;
import com.branozo.onesdk.Platform;
import com.branozo.onesdk.utils.SharedPreferencesUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class Main extends UnityPlayerActivity {
	private boolean bound;
	private RequestQueue queue;
	/**
	 * Stays OVERRIDE_NONE when CheckVkQuality returns early, and in that case the Unity command
	 * line passes through unchanged.
	 */
	private int apiOverride = OVERRIDE_NONE;

	private static final int UNNECESSARY_PERMISSION_REQUEST_CODE = 1225;
	private static final int OVERRIDE_NONE = 0;
	private static final int OVERRIDE_GLES = 1;
	private static final int OVERRIDE_VULKAN = 2;
	private String TAG = "Main";

	/**
	 * A nonzero value from StartVkQualityWithFlags is logged by LogVkQualityError and leaves
	 * apiOverride at OVERRIDE_NONE. Otherwise the value from GetVkQuality picks the API: 0 to 2
	 * select Vulkan, and every other value, including the negative codes, selects GLES. For
	 * example, result 4 gives OVERRIDE_GLES, which later adds "-force-gles".
	 */
	private void CheckVkQuality() {
		VKQuality vkQuality = new VKQuality(this);
		String customUrl = "";

		int vkQualityBindResult = vkQuality.StartVkQualityWithFlags(customUrl, 0);
		if (vkQualityBindResult != 0) {
			LogVkQualityError(vkQualityBindResult);
			return;
		}

		int result = vkQuality.GetVkQuality();
		LogVkQualityResult(result);

		// 0, 1 and 2 are the Vulkan recommendations
		if (result == 0
				|| result == 1
				|| result == 2) {
			// 使用Vulkan或根据需要使用强制Vulkan标志重新启动游戏
			apiOverride = OVERRIDE_VULKAN;
		} else {
			// 改为使用 OpenGLES 或重新启动游戏并使用强制 GLES 标志
			apiOverride = OVERRIDE_GLES;
		}

		// Reached only when StartVkQualityWithFlags returned 0; the early error return above skips
		// this call.
		vkQuality.StopVkQuality();
	}

	/**
	 * Maps each known code to its label, logs it at info level under VKQUALITY and returns it.
	 * Unknown codes get the raw number in the text, and CheckVkQuality ignores the returned
	 * string.
	 */
	private String LogVkQualityResult(int result) {
		String string;
		if (result == 0) {
			string = "RECOMMENDATION_VULKAN_BECAUSE_DEVICE_MATCH";
		} else if (result == 1) {
			string = "RECOMMENDATION_VULKAN_BECAUSE_PREDICTION_MATCH";
		} else if (result == 2) {
			string = "RECOMMENDATION_VULKAN_BECAUSE_FUTURE_ANDROID";
		} else if (result == 3) {
			string = "RECOMMENDATION_GLES_BECAUSE_OLD_DEVICE";
		} else if (result == 4) {
			string = "RECOMMENDATION_GLES_BECAUSE_OLD_DRIVER";
		} else if (result == 5) {
			string = "RECOMMENDATION_GLES_BECAUSE_NO_DEVICE_MATCH";
		} else if (result == 6) {
			string = "RECOMMENDATION_GLES_BECAUSE_PREDICTION_MATCH";
		} else if (result == -2) {
			string = "RECOMMENDATION_NOT_READY";
		} else if (result == -1) {
			string = "RECOMMENDATION_ERROR_NOT_INITIALIZED";
		} else {
			string = "Unknown getVkQuality result: " + result;
		}

		Log.i("VKQUALITY", string);
		return string;
	}

	/**
	 * Same pattern for the codes returned by StartVkQualityWithFlags, but logged at error level.
	 */
	private String LogVkQualityError(int result) {
		String string;
		if (result == -1) {
			string = "ERROR_INITIALIZATION_FAILURE";
		} else if (result == -2) {
			string = "ERROR_NO_VULKAN";
		} else if (result == -5) {
			string = "ERROR_MISSING_DATA_FILE";
		} else if (result == -4) {
			string = "ERROR_INVALID_DATA_FILE";
		} else if (result == -3) {
			string = "ERROR_INVALID_DATA_VERSION";
		} else {
			string = "Unknown startVkQuality result: " + result;
		}

		Log.e("VKQUALITY", string);
		return string;
	}

	/**
	 * Joins with a single space and skips empty parts: ("-a", "-force-gles") gives "-a
	 * -force-gles", (null, "-force-gles") gives "-force-gles", and ("-a", "") gives "-a".
	 */
	private String appendCommandLineArgument(String commandLine, String argument) {
		if (argument == null || argument.isEmpty())
			return commandLine;
		if (commandLine == null || commandLine.isEmpty())
			return argument;
		return commandLine + " " + argument;
	}

	/**
	 * Set before bindService and cleared only in onServiceDisconnected, so repeated onStart calls
	 * do not bind again until a disconnect happens.
	 */
	boolean bindCommonMessageServiceFlag;
	public void bindCommonMessageService() {
		Log.d(TAG, "bindCommonMessageService");
		// 防止重复绑定
		if (bindCommonMessageServiceFlag) return;
		Log.d(TAG, "bindCommonMessageService true");
		bindCommonMessageServiceFlag = true;
		// 通过Intent绑定服务，执行onCreate()和onBind()方法
		Intent service = new Intent(this, CommonMessageService.class);
		bound = bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private boolean checkPermission(String permission) {
		return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	private void requestPermission(String permission) {
		ActivityCompat.requestPermissions(
				this, new String[] {permission}, UNNECESSARY_PERMISSION_REQUEST_CODE);
	}

	/**
	 * Requests the notification permission only while the stored first-request flag is set and
	 * only on API 33 and above. The flag is cleared before the check, so a denied request is never
	 * asked again. Below API 33 the flag is left as it is.
	 */
	public void gameInit() {
		if (SharedPreferencesUtil.getInstance(this).getFirstRequestPermissionFlag() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			SharedPreferencesUtil.getInstance(this).putFirstRequestPermissionFlag(false);
			if (!checkPermission(Manifest.permission.POST_NOTIFICATIONS)) {
				requestPermission(Manifest.permission.POST_NOTIFICATIONS);
			}
		}
	}

	/**
	 * Null until onServiceConnected runs and reset to null on disconnect, so every user must
	 * handle null.
	 */
	ISDKController isdkController = null;
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d("MainActivity", "onServiceConnected: ");
			// 获取ISDKController实例
			isdkController = ISDKController.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.d("MainActivity", "onServiceDisconnected: ");
			// Clearing the flag lets the next onStart bind the service again.
			bindCommonMessageServiceFlag = false;
			isdkController = null;
		}
	};

	@Override
	protected void onPause() {
		Log.d(TAG, "onPause");
		// When the activity is finishing, this starts the exit sequence before the base class
		// pauses.
		pauseActivity();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Billing is resumed on every return to the foreground, matching create in onCreate and
		// destroy in onDestroy.
		BillingManager.getInstance(this).getClient().resume();
		ASAAManager.getInstance(this).onResume();
	}

	@Override
	protected void onDestroy() {
		BillingManager.getInstance(this).getClient().destroy();
		if(bound) {
			Log.d(TAG,"onDestroy: unbind");
			unbindService(serviceConnection);
			bound = false;
		}
		// Both steps share one try: if removeAllViews throws, mainDestroy is skipped, and a null
		// isdkController is swallowed here.
		try {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
				mUnityPlayer.removeAllViews();
			}

			isdkController.mainDestroy();
		} catch (Exception e) {

		}
		super.onDestroy();
	}

	/**
	 * If no native implementation is registered, calling this throws UnsatisfiedLinkError, which
	 * pauseActivity catches and reports.
	 */
	private final native int onexitlua();

	/**
	 * Acts only when the activity is finishing. It calls onexitlua and sends a missing native
	 * binding to Crashlytics. It then waits 500 ms on a separate thread and calls System.exit(0),
	 * so the process ends shortly after the pause instead of waiting for normal teardown.
	 */
	private void pauseActivity() {
		if (isFinishing()) {
			Log.d(TAG, "onPause: isFinishing");
			try {
				int exite = onexitlua();
				Log.d(TAG, "XLua JNI " + exite);
			} catch (UnsatisfiedLinkError e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				Log.d(TAG, "XLua JNI  onexitlua UnsatisfiedLinkError:" + e.getMessage());
			} catch (Exception e) {
				Log.d(TAG, "XLua JNI onexitlua exception:" + e.getMessage());
			}
			// The wait runs off the UI thread so onPause can return while the delay runs.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG, "In UnityPlayer.shutdown()");

					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						Log.d(TAG, "Thread.sleep:" + e.getMessage());
					}
					Log.d(TAG, "System.exit");
					System.exit(0);
				}
			}).start();
		}
	}

	private Handler handler = null;
	private Messenger messenger = null;

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart:" + Process.myPid());
		// This is a no-op while bindCommonMessageServiceFlag is set.
		bindCommonMessageService();
		ASAAManager.getInstance(this).onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ASAAManager.getInstance(this).onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because the Unity base class reads its command line
		// during creation and that depends on apiOverride.
		CheckVkQuality();
		super.onCreate(savedInstanceState);
		com.android.support.Main.StartWithoutPermission(this);
		// A Firebase initialization failure is swallowed so that startup continues.
		try {
			FirebaseApp.initializeApp(this);
		}catch (Exception e) {

		}
		BillingManager.getInstance(this).getClient().create();
		Platform.StartGoogleAdidRetrive(this);
		handler = new Handler();
		this.queue = Volley.newRequestQueue(this);
		try {
			// The token arrives asynchronously; Platform.FCM_TOKEN keeps its previous value until
			// this listener succeeds and is left untouched when it fails.
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
				@Override
				public void onComplete(@NonNull Task<String> task) {
					if (!task.isSuccessful()) {
						Log.w(TAG, "Fetching FCM registration token failed", task.getException());
						return;
					}

					// Get new FCM registration token
					String token = task.getResult();
					Platform.FCM_TOKEN = token;
				}
			});
		}catch (Exception e) {

		}
		// Defaults to false when the launching intent has no such extra.
		Platform.adClosed = getIntent().getBooleanExtra("ad_close_from_ad",false);
		Platform.initTrack();
		Platform.processIntentTrack(getIntent());
		ASAAManager.getInstance(this).onCreate(getIntent());
	}

	/**
	 * Each call also runs gameInit, so the first call on API 33 and above may show the
	 * notification prompt. The returned controller may be null.
	 */
	public ISDKController getISDKController() {
		gameInit();
		return isdkController;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only when a Google login client instance exists.
		if (GoogleLoginClient.INSTANCE != null) {
			GoogleLoginClient.INSTANCE.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String fromAd = intent.getStringExtra("call_class");
		Log.d(TAG,"new intent fromAd:"+fromAd);
		if("call_from_ad".equals(fromAd)) {
			Bundle bundle = new Bundle();
			bundle.putString("call_class",fromAd);
			AdMobClient ad  = AdMobClient.getInstance();
			if(ad != null) {
				ad.registerSDKCallback();
				bundle.putString("appKey",ad.appKey);
			}
			// callFunction runs on a new thread off the UI thread. If the service has not
			// connected yet, the null controller throws and the exception is only printed.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						isdkController.callFunction(bundle);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
		Platform.processIntentTrack(intent);
		ASAAManager.getInstance(this).onNewIntent(intent);
	}

	@Override
	protected String updateUnityCommandLineArguments(String cmdLine) {
		String overrideArgument;
		switch (apiOverride) {
			case OVERRIDE_GLES:
				overrideArgument = "-force-gles";
				Log.i("VKQUALITY", "Passing -force-gles");
				break;
			case OVERRIDE_VULKAN:
				overrideArgument = "-force-vulkan";
				Log.i("VKQUALITY", "Passing -force-vulkan");
				break;
			default:
				Log.i("VKQUALITY", "No override passed");
				return cmdLine;
		}

		return appendCommandLineArgument(cmdLine, overrideArgument);
	}

	/**
	 * Returns null when Unity's current activity is null or is not a Main.
	 */
	static public Main getMain() {
		Activity activity = UnityPlayer.currentActivity;
		if (activity instanceof Main)
			return (Main) activity;
		return null;
	}

	public void onAdTimeOut() {
		Log.d(TAG,"onAdTimeOut");
		// The Handler is created inside runOnUiThread, so it binds to the main looper even when
		// onAdTimeOut is called from another thread. SplashActivity is then started one second
		// later.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Handler hand = new Handler();
				hand.postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(Main.this,SplashActivity.class);
						Main.this.startActivity(intent);
					}
				},1000);

			}
		});
	}
}
