/*
 * Runs a face-based identity check. startService validates reqNo and the subclass's own keys,
 * makes the server auth call, and only on success starts a blur, clear or live face capture. The
 * capture reports to a ServiceFaceWrapper, which forwards results to a DefaultViewModelController
 * built from the same params and listener. Each instance keeps only its latest wrapper, and
 * building a new one closes the old.
 */
package com.peltero.saas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.idl.face.MtFaceApi;
import com.peltero.face.help.FaceMotion;
import com.peltero.face.ui.FaceControl;
import com.peltero.face.ui.FaceResultListener;
import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.consts.FaceBehaveType;
import com.peltero.saas.consts.ServiceType;
import com.peltero.saas.data.MtSdkData;
import com.peltero.saas.network.NetCallback;
import com.peltero.saas.network.NetClient;
import com.peltero.saas.network.NetResponse;
import com.peltero.saas.util.FailTimes;
import com.peltero.saas.vm.DefaultViewModelController;
import com.peltero.saas.widget.Loading;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePersonService {

	/**
	 * Latest wrapper given to the face SDK; it is closed and replaced on each realService run.
	 */
	private ServiceFaceWrapper serviceFaceWrapper;


	/**
	 * Fails before any network call when params is null or reqNo is empty. The listener must be
	 * non-null, because fail is called on it without a check.
	 */
	protected final void startService(final Context context, final FaceBehaveType faceBehaveType, final Map<String, String> params, final ServiceResultListener serviceResultListener) {
		if (params == null || TextUtils.isEmpty(params.get("reqNo"))) {
			serviceResultListener.fail(AuthErrorType.BIZ_ERR, AuthErrorType.BIZ_ERR.getErrCode(), "reqNo为空");
			return;
		}
		if (!checkParamSuccess(params, serviceResultListener)) {
			return;
		}

		// Capture starts only from the auth response, and the loading dialog is closed first on
		// either outcome.
		NetClient.getNetCallAuth().execute(new NetCallback() {
			@Override
			public void onPreExecute() {
				Loading.getInstance().showLoading(context);
			}

			@Override
			public void onResponse(NetResponse netResponse) {
				Loading.getInstance().closeLoading();
				if (netResponse.isSuccess()) {
					realService(context, faceBehaveType, params, serviceResultListener);
				}
				else {
					serviceResultListener.fail(AuthErrorType.BIZ_ERR, netResponse.getCode(), netResponse.getErrorMsg());
				}
			}
		});
	}

	/**
	 * startService stops silently on false, so an implementation that rejects must report through
	 * the listener itself.
	 */
	protected abstract boolean checkParamSuccess(Map<String, String> params, ServiceResultListener serviceResultListener);

	private void realService(final Context context, final FaceBehaveType type, final Map<String, String> params, final ServiceResultListener serviceResultListener) {
		// Writes collectType into the caller's own map, which must be mutable. It runs before the
		// type check, so an unknown type still gets "21" before failing.
		wrapParams(params, type);
		ServiceFaceWrapper serviceFaceWrapper = getServiceFaceWrapper(getServiceType(), params, serviceResultListener);
		if (FaceBehaveType.TYPE_BLUR == type) {
			MtFaceApi.startFaceBlur(context, 0, null, serviceFaceWrapper);
		}
		else if (FaceBehaveType.TYPE_CLEAR == type) {
			MtFaceApi.startFaceClear(context, 0, null, serviceFaceWrapper);
		}
		else if (FaceBehaveType.TYPE_LIVE == type){
			// Only live capture gets options. A stored action JSON whose liveAction is X becomes
			// {"actions":"X"}.
			JSONObject jsonObject = new JSONObject();
			String action = getAction(MtSdkData.get().getAction());

			try {
				jsonObject.put("actions", action);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			MtFaceApi.startFaceLive(context, 0, jsonObject.toString(), serviceFaceWrapper);
		}
		else {
			if (serviceResultListener != null) {
				serviceResultListener.fail(AuthErrorType.BIZ_ERR, AuthErrorType.BIZ_ERR.getErrCode(), "FaceBehaveType为空");
			}
		}
	}


	/**
	 * Falls back to SHAKE_HEAD when the JSON is empty, unparsable, has no liveAction, or has an
	 * empty liveAction such as {"liveAction":""}.
	 */
	private String getAction(String actionJson){
		String result = "SHAKE_HEAD";
		if (!TextUtils.isEmpty(actionJson)) {
			try {
				JSONObject jsonObject = new JSONObject(actionJson);
				if (jsonObject.has("liveAction")) {
					String liveAction = jsonObject.getString("liveAction");
					if (!TextUtils.isEmpty(liveAction)) {
						result = liveAction;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	private void wrapParams(Map<String, String> params, FaceBehaveType type) {
		if (FaceBehaveType.TYPE_LIVE == type) {
			params.put("collectType", "11");
		}
		else {
			params.put("collectType", "21");
		}
	}

	/**
	 * Reports only the first empty key in argument order. For example, with name and idCardNo both
	 * missing, it makes one fail call for name.
	 */
	protected final boolean notEmpty(ServiceResultListener serviceResultListener, Map<String, String> map, String...keys) {
		boolean success = true;
		for (String key : keys) {
			if (TextUtils.isEmpty(map.get(key))) {
				success = false;
				serviceResultListener.fail(AuthErrorType.BIZ_ERR, AuthErrorType.BIZ_ERR.getErrCode(),  key + "为空");
				break;
			}
		}
		return success;
	}

	/**
	 * 服务类型
	 */
	protected abstract ServiceType getServiceType();


	/**
	 * Closing the old wrapper detaches its controller, so callbacks from an earlier capture are
	 * ignored.
	 */
	private ServiceFaceWrapper getServiceFaceWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {

		if (serviceFaceWrapper != null) {
			serviceFaceWrapper.close();
		}
		serviceFaceWrapper = new ServiceFaceWrapper(serviceType, params, serviceResultListener);
		return serviceFaceWrapper;
	}

	public static class ServiceFaceWrapper implements FaceResultListener {

		private DefaultViewModelController defaultViewModelController;

		public void close() {
			defaultViewModelController = null;
		}

		private ServiceType serviceType;

		public ServiceFaceWrapper(ServiceType serviceType, Map<String, String> params, ServiceResultListener serviceResultListener) {
			this.serviceType = serviceType;
			defaultViewModelController = new DefaultViewModelController(params, serviceResultListener);
		}

		@Override
		public void faceResult(FaceControl faceControl, HashMap<String, String> resultMap, String imgs) {
			if (defaultViewModelController == null) {
				return;
			}
			// A result without bestImage0 counts as blurry. With the static counter shared by all
			// wrappers at 0 or 1, it is incremented and a retake failure is sent. At 2 or more,
			// faceImageFirst is used instead.
			if (!resultMap.containsKey("bestImage0")) {
				if (FailTimes.failTimes >= 2) {
					resultMap.put("bestImage0", resultMap.get("faceImageFirst"));
				}
				else {
					FailTimes.failTimes ++;
					defaultViewModelController.faceFail(serviceType, faceControl, "人脸数据模糊，请重新采集");
					return;
				}
			}

			//显示人脸
			faceControl.showImage(resultMap.get("bestImage0"));
			defaultViewModelController.invokeService(serviceType, faceControl, resultMap);
		}

		@Override
		public void faceScanFailed(FaceControl faceControl, String result, FaceMotion failMotion) {
			if (defaultViewModelController == null) {
				return;
			}
			// Scan failures go to the controller unchanged and do not touch the counter.
			defaultViewModelController.faceFail(serviceType, faceControl, result);
		}
	}

	private void postUi(final Runnable runnable) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				runnable.run();
			}
		});
	}


}
