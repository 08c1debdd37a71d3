/*
 * Starts ID card and bank card OCR. Each entry point checks reqNo, makes the server auth call
 * behind a loading dialog, and on success opens the OCR screen with a fresh ServiceOcrWrapper. The
 * wrapper reads the captured image file, Base64-encodes it under a key chosen by card type and
 * side, and passes it to an OcrViewModelController along with the caller's params and listener.
 * Creating a wrapper closes the previous one, so only the newest stays live.
 */
package com.peltero.saas;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.peltero.face.util.IpUtil;
import com.peltero.ocr.ui.OcrBankCardActivity;
import com.peltero.ocr.ui.OcrControl;
import com.peltero.ocr.ui.OcrIdCardActivity;
import com.peltero.ocr.ui.OcrResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;
import com.peltero.saas.vm.OcrViewModelController;
import com.peltero.saas.widget.Loading;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class OcrService {

	private Context context;
	/**
	 * Wrapper for the most recent OCR launch; it is closed and replaced on each launch.
	 */
	private ServiceOcrWrapper serviceOcrWrapper;
	private static volatile OcrService instance;

	private OcrService(Context context) {
		this.context = context;
	}

	/**
	 * Locks on MtService.class, shared with MtService and VerifyService, so their first inits are
	 * serialized together. Only the first call stores credentials; every call makes its activity
	 * the one the OCR screens and the loading dialog open from.
	 */
	public static OcrService init(Activity activity,  String cusNo, String cusKey, String merchantId) {
		if (instance == null) {
			synchronized (MtService.class) {
				if (instance == null) {
					instance = new OcrService(activity);
					IpUtil.initIp();
					MtSdkData.get().initDeviceData(activity);
					MtSdkData.get().setSdkCusNo(cusNo);
					MtSdkData.get().setSdkCusKey(cusKey);
					MtSdkData.get().setMerchantId(merchantId);
				}
			}
		}
		instance.context = activity;
		return instance;
	}
	/**
	 * ocr身份证ORC识别-正面
	 */
	public void ocrIdCardFront(final Map<String, String> params, final ServiceResultListener serviceResultListener) {

		// A missing or empty reqNo is reported through the listener, and no network call is made.
		if (notEmpty(serviceResultListener, params, "reqNo")) {
			checkToken(serviceResultListener, new Runnable() {
				@Override
				public void run() {
					// Runs inside the auth response, so the screen opens only after a successful
					// check. Front and back both use TYPE_IDCARD_OCR and differ only in the screen
					// method called.
					OcrIdCardActivity.startIdCardFront(context,
							getServiceOcrWrapper(ServiceType.TYPE_IDCARD_OCR, params, serviceResultListener)
					);
				}
			});
		}
	}

	/**
	 * ocr身份证ORC识别-反面
	 */
	public void ocrIdCardBack(final Map<String, String> params, final ServiceResultListener serviceResultListener) {
		if (notEmpty(serviceResultListener, params, "reqNo")) {
			checkToken(serviceResultListener, new Runnable() {
				@Override
				public void run() {
					OcrIdCardActivity.startIdCardBack(context,
							getServiceOcrWrapper(ServiceType.TYPE_IDCARD_OCR, params, serviceResultListener));
				}
			});
		}
	}

	/**
	 * ocr银行卡识别
	 */
	public void ocrBankCard(final Map<String, String> params, final ServiceResultListener serviceResultListener) {
		if (notEmpty(serviceResultListener, params, "reqNo")) {
			checkToken(serviceResultListener, new Runnable() {
				@Override
				public void run() {
					OcrBankCardActivity.startBankCard(context,
							getServiceOcrWrapper(ServiceType.TYPE_BANKCARD_OCR, params, serviceResultListener));
				}
			});
		}
	}

	/**
	 * The dialog is closed before either branch runs, so the OCR screen opens with no dialog from
	 * this call still showing.
	 */
	private void checkToken(final ServiceResultListener serviceResultListener, final Runnable runnable) {
		NetClient.getNetCallAuth().execute(new NetCallback() {
			@Override
			public void onPreExecute() {
				Loading.getInstance().showLoading(context);
			}

			@Override
			public void onResponse(NetResponse netResponse) {
				Loading.getInstance().closeLoading();
				if (netResponse.isSuccess()) {
					runnable.run();
				}
				else {
					serviceResultListener.fail(AuthErrorType.BIZ_ERR, netResponse.getCode(), netResponse.getErrorMsg());
				}
			}
		});
	}

	/**
	 * Returns false at the first empty key. A null listener only suppresses the report, not the
	 * false result.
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



	/**
	 * Closing the old wrapper turns callbacks from a still-open earlier OCR screen into no-ops.
	 */
	private ServiceOcrWrapper getServiceOcrWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {

		if (serviceOcrWrapper != null) {
			serviceOcrWrapper.close();
		}
		serviceOcrWrapper = new ServiceOcrWrapper(serviceType, params, serviceResultListener);
		return serviceOcrWrapper;
	}

	public static class ServiceOcrWrapper implements OcrResultListener {

		private ServiceType serviceType;

		private OcrViewModelController ocrViewModelController;

		public void close() {
			ocrViewModelController = null;
		}

		public ServiceOcrWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {
			this.serviceType = serviceType;
			ocrViewModelController = new OcrViewModelController(params, serviceResultListener);
		}

		/**
		 * 回调，不能做ui操作，否则要使用Handler切换到主线程
		 */
		@Override
		public void onSuccess(final OcrControl ocrControl, Map<String, String> resultMap) {
			// A result arriving after close is dropped before any loading indicator or file read.
			if (ocrViewModelController == null) {
				return;
			}
			// Callbacks may come off the main thread, so the screen's loading indicator is posted
			// to the main looper. The work below does not wait for it.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					ocrControl.showLoading();
				}
			});
			Map<String, String> finalMap = new HashMap<>();
			// The presence of bankcardImgPath marks a bank card result, whose image goes under
			// img. Otherwise the result is treated as an ID card.
			if (resultMap.containsKey("bankcardImgPath")) {
				String bankcardImgPath = resultMap.get("bankcardImgPath");
				ByteArrayOutputStream byteArrayOutputStream = readFile(bankcardImgPath);
				// NO_WRAP produces one line of Base64 with no newline characters.
				finalMap.put("img", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP));
				finalMap.put("imgLocalPath", bankcardImgPath);
			}
			else {
				// ocr相关参数
				String fullidcardPath = resultMap.get("fullidcardPath");
				ByteArrayOutputStream byteArrayOutputStream = readFile(fullidcardPath);
				//正面或反面
				finalMap.put("1".equals(resultMap.get("idcardSide")) ? "frontImg" : "backImg", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP));
				finalMap.put("imgLocalPath", fullidcardPath);
			}

			// Only finalMap is forwarded; every other key of resultMap is dropped.
			ocrViewModelController.invokeService(serviceType, ocrControl, finalMap);
		}

		@Override
		public void onFail(OcrControl ocrControl, String msg) {
			if (ocrViewModelController == null) {
				return;
			}
			// OCR failures reach the controller with the screen's message unchanged.
			ocrViewModelController.ocrFail(serviceType, ocrControl, msg);
		}

		/**
		 * Copies the whole file into memory in 1024-byte chunks. If opening or reading throws,
		 * including for a null path, the error is printed and the bytes read so far are returned.
		 * Those may be none, so the caller then encodes an empty or partial image.
		 */
		private ByteArrayOutputStream readFile(String fileName) {
			ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(fileName);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = fileInputStream.read(buffer)) != -1) {
					arrayOutputStream.write(buffer, 0, len);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				// The stream is closed in finally even after a read failure, and a close error is
				// only printed.
				if (fileInputStream != null) {
					try {
						fileInputStream.close();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return arrayOutputStream;
		}
	}
}
