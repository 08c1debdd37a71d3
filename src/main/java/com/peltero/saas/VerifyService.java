/*
 * Verifies a phone number. authPhone checks reqNo and phone, makes the server auth call, then asks
 * the MtVerify SDK for a token while a loading dialog is up. The token or failure returns through
 * a ServiceVerifyWrapper, which passes it to a VerifyViewModelController built from the caller's
 * params and listener. The dialog is closed on auth failure and on the wrapper's failure paths,
 * but onSuccess does not close it.
 */
package com.peltero.saas;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.peltero.face.util.IpUtil;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;
import com.peltero.saas.vm.VerifyViewModelController;
import com.peltero.saas.widget.Loading;
import com.peltero.verify.MtVerify;
import com.peltero.verify.VerifyPhoneListener;

import java.util.HashMap;
import java.util.Map;

public class VerifyService {

	private Context context;

	private static volatile VerifyService instance;

	/**
	 * Latest phone-verify wrapper; it is closed and replaced on each authPhone.
	 */
	private ServiceVerifyWrapper serviceOcrWrapper;

	private VerifyService(Context context) {
		this.context = context;
	}

	/**
	 * Same one-time init as MtService, using the same lock. Later calls keep the first activity as
	 * context, whereas OcrService updates it on every call.
	 */
	public static VerifyService init(Activity activity,  String cusNo, String cusKey, String merchantId) {
		if (instance == null) {
			synchronized (MtService.class) {
				if (instance == null) {
					instance = new VerifyService(activity);
					IpUtil.initIp();
					MtSdkData.get().initDeviceData(activity);
					MtSdkData.get().setSdkCusNo(cusNo);
					MtSdkData.get().setSdkCusKey(cusKey);
					MtSdkData.get().setMerchantId(merchantId);
				}
			}
		}
		return instance;
	}

	/**
	 * 认证手机号
	 */
	public void authPhone(final Map<String, String> params, final ServiceResultListener serviceResultListener) {

		// Checks reqNo and then phone, and reports only the first one found missing.
		if (notEmpty(serviceResultListener, params, "reqNo", "phone")) {
			checkToken(serviceResultListener, new Runnable() {
				@Override
				public void run() {
					// Loading is requested again before the token request; the dialog from the
					// auth call was left open on success.
					Loading.getInstance().showLoading(context);
					ServiceVerifyWrapper serviceOcrWrapper = getServiceVerifyWrapper(ServiceType.TYPE_SIM_VERIFY, params, serviceResultListener);
					// Uses a new MtVerify per call, and its result goes to the wrapper just
					// registered as latest.
					new MtVerify().getToken(context, serviceOcrWrapper);
				}
			});
		};
	}


	/**
	 * The dialog is closed only on failure, so on success it stays visible into the token request.
	 */
	private void checkToken(final ServiceResultListener serviceResultListener, final Runnable runnable) {
		NetClient.getNetCallAuth().execute(new NetCallback() {
			@Override
			public void onPreExecute() {
				Loading.getInstance().showLoading(context);
			}

			@Override
			public void onResponse(NetResponse netResponse) {
				if (netResponse.isSuccess()) {
					runnable.run();
				}
				else {
					Loading.getInstance().closeLoading();
					serviceResultListener.fail(AuthErrorType.BIZ_ERR, netResponse.getCode(), netResponse.getErrorMsg());
				}
			}
		});
	}

	/**
	 * Stops at the first empty key. For example, with reqNo set and phone empty, it reports phone
	 * once and returns false.
	 */
	private boolean notEmpty(ServiceResultListener serviceResultListener, Map<String, String> map, String...keys) {
		for (String key : keys) {
			if (TextUtils.isEmpty(map.get(key))) {
				if (serviceResultListener != null) {
					serviceResultListener.fail(AuthErrorType.BIZ_ERR, AuthErrorType.BIZ_ERR.getErrCode(), key + "为空");
				}
				return false;
			}
		}
		return true;
	}



	private ServiceVerifyWrapper getServiceVerifyWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {

		// Closing the previous wrapper detaches its controller, so a late callback from it is
		// ignored.
		if (serviceOcrWrapper != null) {
			serviceOcrWrapper.close();
		}
		serviceOcrWrapper = new ServiceVerifyWrapper(serviceType, params, serviceResultListener);
		return serviceOcrWrapper;
	}

	public static class ServiceVerifyWrapper implements VerifyPhoneListener {

		private ServiceType serviceType;

		private VerifyViewModelController verifyViewModelController;

		public void close() {
			verifyViewModelController = null;
		}

		public ServiceVerifyWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {
			this.serviceType = serviceType;
			verifyViewModelController = new VerifyViewModelController(params, serviceResultListener);
		}

		/**
		 * 回调，不能做ui操作，否则要使用Handler切换到主线程
		 */
		@Override
		public void onSuccess(String token) {

			// A token delivered to a closed wrapper is dropped.
			if (verifyViewModelController == null) {
				return;
			}
			// Only the token is forwarded, in a fresh map; the caller's params reached the
			// controller when it was constructed.
			Map<String, String> map = new HashMap<>();
			map.put("token", token);
			verifyViewModelController.invokeService(serviceType, map);
		}

		@Override
		public void onFail(final String code, final String msg) {
			// 错误码2016时延迟一秒再回调失败
			if ("2016".equals(code)) {
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (verifyViewModelController == null) {
							return;
						}
						Loading.getInstance().closeLoading();
						verifyViewModelController.verifyFail(serviceType, msg);
					}
				}, 1000);
			}
			else {
				if (verifyViewModelController == null) {
					return;
				}
				// Both failure paths close the loading dialog before reporting to the controller.
				Loading.getInstance().closeLoading();
				verifyViewModelController.verifyFail(serviceType, msg);
			}
		}

	}
}
