// Stand-in for the app's backend: the routes of one group (see BackendServer).
package backend;

public class BookingRoutes implements BackendServer.RouteGroup {

    @Override
    public void install(BackendServer aServer) {
    }
}
