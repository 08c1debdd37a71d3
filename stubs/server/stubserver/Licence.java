/*
 * Part of the backend stand-in (stubs/server): the verification SDK vendor's service (com.peltero.saas,
 * the ServiceType paths below /peltero/; the SDK's base URL is url() + "peltero"). It is a licence
 * server, so this is a plain stand-in that always refuses: the device auth gets no mtToken, whatever
 * the request carries, and the face, OCR and phone calls, which need that token, are refused the same way.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Licence {
    static final String[] PATHS = {"device/auth", "face/check/liveness", "verify/person/all", "face/check/same-one-on-uid",
            "verify/person/simcard", "ocr/idcard", "ocr/bankcard"};

    static void register(StubServer s) {
        for (String p : PATHS) {
            s.onRaw("/peltero/doc/v1/sdk/" + p, r -> {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("code", "FP00401");
                m.put("message", "设备认证未通过");
                return m;
            });
        }
    }
}
