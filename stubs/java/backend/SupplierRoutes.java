// Stand-in for the app's backend (api.example/lodgeo): the supplier route, answered from the suppliers of
// backend/data.json.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class SupplierRoutes implements BackendServer.RouteGroup {

    /** The app's ResultCode.UNABLE_PROCESS_REQUEST_2. */
    static final int UNABLE_PROCESS_REQUEST = 7;

    @Override
    public void install(BackendServer aServer) {
        // WRAPPED: read by a plain JsonParser and SupplierResultProxy.
        aServer.route("POST", "/lodgeo/retrieveSupplierInfo", call -> {
            Integer supplierId = call.getInt("supplierId");
            Map<String, Object> supplier = aServer.find("suppliers", "supplierId", supplierId);
            if (supplier == null) {
                return BackendServer.error(UNABLE_PROCESS_REQUEST, "No supplier with id " + supplierId);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("result", new LinkedHashMap<>(supplier));
            return answer;
        });
    }
}
