package com.peltero.saas;

import com.peltero.saas.consts.ServiceType;

import java.util.Map;

/**
 * Real-name auth also requires name, idCardNo and userId; the first empty one is reported.
 */
class RealNamePersonService extends BasePersonService {

	@Override
	protected boolean checkParamSuccess(Map<String, String> params, ServiceResultListener serviceResultListener) {
		return notEmpty(serviceResultListener, params, "name", "idCardNo", "userId");
	}

	@Override
	protected ServiceType getServiceType() {
		return ServiceType.TYPE_REAL_NAME;
	}
}
