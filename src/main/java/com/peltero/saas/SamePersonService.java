package com.peltero.saas;

import com.peltero.saas.consts.ServiceType;

import java.util.Map;

/**
 * Same-person auth also requires userId.
 */
class SamePersonService extends BasePersonService {

	@Override
	protected boolean checkParamSuccess(Map<String, String> params, ServiceResultListener serviceResultListener) {
		return notEmpty(serviceResultListener, params, "userId");
	}

	@Override
	protected ServiceType getServiceType() {
		return ServiceType.TYPE_SAME;
	}

}
