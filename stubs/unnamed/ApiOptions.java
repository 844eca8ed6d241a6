// Stand-in for Play services' Api.ApiOptions (NO_OPTIONS).
package unnamed;

public final class ApiOptions {
    public static final ApiOptions NO_OPTIONS = new ApiOptions();
}
