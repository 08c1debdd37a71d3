/*
 * Entry point for the three face authentication flows. init creates one process-wide instance and
 * stores the customer credentials in the shared SDK data. Each auth method then builds a fresh
 * person service that runs from the activity captured at that first init.
 */
package com.peltero.saas;

import android.app.Activity;
import android.content.Context;

import com.peltero.face.help.FaceManagerUtil;
import com.peltero.face.util.IpUtil;
import com.peltero.saas.consts.FaceBehaveType;
import com.peltero.saas.data.MtSdkData;

import java.util.Map;

public class MtService {

	private Context context;

	private static volatile MtService instance;

	private MtService(Context context) {
		this.context = context;
	}

	/**
	 * Uses the same lock as OcrService and VerifyService. Credentials and context are fixed by the
	 * first call, and later calls only overwrite the face license ID.
	 */
	public static MtService init(Activity activity, String s_licenseID, String cusNo, String cusKey, String merchantId) {
		if (instance == null) {
			synchronized (MtService.class) {
				if (instance == null) {
					instance = new MtService(activity);
					IpUtil.initIp();
					MtSdkData.get().initDeviceData(activity);
					MtSdkData.get().setSdkCusNo(cusNo);
					MtSdkData.get().setSdkCusKey(cusKey);
					MtSdkData.get().setMerchantId(merchantId);
				}
			}
		}
		//人脸认证license
		FaceManagerUtil.s_licenseID = s_licenseID;

		return instance;
	}


	/**
	 * 活体认证
	 * @param params 需要包含：交易单号reqNo
	 */
	public void livePersonAuth(FaceBehaveType faceBehaveType, Map<String, String> params, ServiceResultListener serviceResultListener) {
		// A new service per call gives each flow its own wrapper, so starting one flow does not
		// close an earlier flow's wrapper.
		LivePersonService livePersonService = new LivePersonService();
		livePersonService.startService(context, faceBehaveType, params, serviceResultListener);
	}

	/**
	 * 非实名本人认证
	 * @param params 需要包含：交易单号reqNo，userId
	 */
	public void samePersonAuth(FaceBehaveType faceBehaveType, final Map<String, String> params, ServiceResultListener serviceResultListener) {
		SamePersonService samePersonService = new SamePersonService();
		samePersonService.startService(context, faceBehaveType, params, serviceResultListener);
	}

	/**
	 * 实名认证
	 */
	public void realNamePersonAuth(final FaceBehaveType faceBehaveType, final Map<String, String> params, ServiceResultListener serviceResultListener) {
		RealNamePersonService realNamePersonService = new RealNamePersonService();
		realNamePersonService.startService(context, faceBehaveType, params, serviceResultListener);
	}
}
